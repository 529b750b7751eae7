package com.torvenor.in.esign2sdk;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * A fragment with no view: adding it starts the signing activity from onCreate, and it removes
 * itself once the result arrives.
 */
public final class Torvenor extends Fragment {
    private Activity activity;
    private String aadhaarId;
    private String baseUrl;
    private String callerClassName;
    private String documentId;
    private TorvenorEnvironment environment;
    private String email;
    private Boolean initialized;
    private TorvenorServiceMode serviceMode;
    private String logoUrl;
    private String virtualId;


    public Torvenor() {}

    public final void esign(String documentId, String email) throws TorvenorException {
        // reset leaves initialized null, so Boolean.TRUE.equals treats both null and false as not
        // initialized.
        if (!Boolean.TRUE.equals(initialized)) {
            throw new TorvenorException(TorvenorException.TorvenorSdkErrorCode.INIT_NOT_CALLED);
        }
        this.documentId = documentId;
        this.email = email;
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        ft.add(this, null);
        ft.commit();
    }

    public final void init(Activity activity, TorvenorConfig config) throws TorvenorException {
        // Clears values from any earlier init so an unset logo or id is not carried over.
        reset();
        // A null environment or any value other than STAGE or PRODUCTION throws INVALID_INPUT
        // before the new config is stored.
        if (config.getEnvironment() == null || !config.getEnvironment().equals(TorvenorEnvironment.STAGE)) {
            if (config.getEnvironment() == null || !config.getEnvironment().equals(TorvenorEnvironment.PRODUCTION)) {
                throw new TorvenorException(TorvenorException.TorvenorSdkErrorCode.INVALID_INPUT, "Invalid value for Torvenor environmet");
            }
            this.baseUrl = "https://app.torvenor.in";
        } else {
            this.baseUrl = "https://ext.torvenor.in";
        }
        this.serviceMode = config.getServiceMode();
        this.environment = config.getEnvironment();
        this.logoUrl = config.getLogo();
        this.aadhaarId = config.getAadhaarId();
        this.virtualId = config.getVirtualId();
        this.initialized = true;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Taken from the current host rather than the one passed to init; the callbacks are looked
        // up on this activity's runtime class.
        this.activity = getActivity();
        this.callerClassName = this.activity.getClass().getName();
        String message = null;
        Bundle extras;
        String documentId = null;
        if (!(data == null || (extras = data.getExtras()) == null)) {
            message = extras.getString("MESSAGE");
            documentId = extras.getString("DOCUMENT_ID");
        }
        // Only code 1 counts as success; any other code, including RESULT_OK (-1) and
        // RESULT_CANCELED (0), is reported as failure.
        if (resultCode == 1) {
            onSignSuccess(documentId);
        } else {
            // With no message from the signing screen, a JSON stub with an empty txn_id is sent
            // instead; a JSON error leaves message null.
            if (message == null) {
                try {
                    JSONObject errorObject = new JSONObject();
                    errorObject.put("txn_id", "");
                    errorObject.put("torvenor_doc_id", documentId);
                    JSONObject lastState = new JSONObject();
                    lastState.put("screen", "starting_torvenor");
                    lastState.put("state_code", "starting_torvenor");
                    errorObject.put("last_state", lastState);
                    message = errorObject.toString();
                } catch (Exception e) {
                }
            }
            onSignFailure(documentId, resultCode, message);
        }
        // If removal fails, the toast asks the user to go back by hand.
        try {
            FragmentTransaction ft2 = getActivity().getFragmentManager().beginTransaction();
            ft2.remove(this);
            ft2.commit();
        } catch (Exception e2) {
            Toast.makeText(this.activity, "Press back to go to original screen.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment is rebuilt with no fields set (it saves no state, so
        // savedInstanceState may be null too); the signing activity is already running.
        if (savedInstanceState != null || this.environment == null) {
            return;
        }
        Intent mainIntent = new Intent(getActivity(), TorvenorEsignActivity.class);
        mainIntent.putExtra("EMAIL_ID", this.email);
        mainIntent.putExtra("DOCUMENT_ID", this.documentId);
        mainIntent.putExtra("BASE_URL", this.baseUrl);
        // toString is called on serviceMode and environment, so both must be non-null.
        mainIntent.putExtra("MODE", this.serviceMode.toString());
        mainIntent.putExtra("ENV", this.environment.toString());
        // Optional extras are added only when set.
        if (this.logoUrl != null) {
            mainIntent.putExtra("LOGO", this.logoUrl);
        }
        if (this.aadhaarId != null) {
            mainIntent.putExtra("AADHAAR_ID", this.aadhaarId);
        }
        if (this.virtualId != null) {
            mainIntent.putExtra("VIRTUAL_ID", this.virtualId);
        }
        // Started from the fragment, so request code 1 returns to this fragment's
        // onActivityResult.
        startActivityForResult(mainIntent, 1);
    }

    /**
     * Calls public onSigningFailure(String, int, String) on the host activity by reflection; a
     * missing or throwing method only shows a toast.
     */
    public void onSignFailure(String documentId, int code, String message) {
        Class<?>[] paramTypes = {String.class, Integer.TYPE, String.class};
        Object[] params = {documentId, code, message};
        try {
            Method method = Class.forName(this.callerClassName).getMethod("onSigningFailure", paramTypes);
            try {
                method.invoke(this.activity, params);
            } catch (Exception e) {
                Toast.makeText(this.activity, "function onSigningFailure is throwing error.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e2) {
            Toast.makeText(this.activity, "function onSigningFailure not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same lookup for public onSigningSuccess(String); errors become toasts and are never thrown.
     */
    public void onSignSuccess(String documentId) {
        Class<?>[] paramTypes = {String.class};
        Object[] params = {documentId};
        try {
            Method method = Class.forName(this.callerClassName).getMethod("onSigningSuccess", paramTypes);
            try {
                method.invoke(this.activity, params);
            } catch (Exception e) {
                Toast.makeText(this.activity, "function onSigningSuccess is throwing error.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e2) {
            Toast.makeText(this.activity, "function onSigningSuccess not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Afterwards esign refuses until init runs again; baseUrl, serviceMode and environment stay
     * until the next init overwrites them.
     */
    public void reset() {
        this.initialized = false;
        this.documentId = null;
        this.logoUrl = null;
        this.email = null;
        this.initialized = null;
        this.activity = null;
        this.aadhaarId = null;
        this.virtualId = null;
    }
}
