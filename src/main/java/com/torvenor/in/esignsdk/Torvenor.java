/*
 * Headless fragment that runs a signing session for a host activity. init validates the config,
 * picks the stage or production base URL and records the host; esign then attaches this fragment,
 * whose onCreate launches the signing activity for a result. When that activity returns,
 * onActivityResult reads the document id and message, calls the host's public onSigningSuccess or
 * onSigningFailure by reflection, and detaches the fragment. esign must follow a successful init
 * or it throws INIT_NOT_CALLED.
 */
package com.torvenor.in.esignsdk;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.lang.reflect.Method;

public final class Torvenor extends Fragment {

    /**
     * Tri-state: only TRUE counts as initialized; reset leaves it null, which esign treats the
     * same as false.
     */
    private Boolean initialized;
    private String baseUrl;
    private String emailId;
    private String documentId;
    private String logo;
    private Activity hostActivity;
    private String callerClassName;

    public final void esign(String documentId, String emailId) throws TorvenorException {
        if(!Boolean.TRUE.equals(this.initialized)) {
            throw new TorvenorException(TorvenorException.TorvenorSdkErrorCode.INIT_NOT_CALLED);
        }

        this.documentId = documentId;
        this.emailId = emailId;
        // Adding the fragment to the host's manager is what triggers onCreate and so the launch of
        // the signing screen.
        FragmentTransaction fragmentTransaction = this.hostActivity.getFragmentManager().beginTransaction();
        fragmentTransaction.add(this, null);
        fragmentTransaction.commit();
    }

    public final void init(Activity hostActivity, TorvenorConfig config) throws TorvenorException {
        // Clears earlier state first, so if the environment check below throws, initialized stays
        // null and esign refuses to run.
        reset();
        // A null environment falls through to INVALID_INPUT; with a default config the stage URL
        // is chosen.
        if(config.getEnvironment()!=null && config.getEnvironment().equals(TorvenorEnvironment.STAGE)) {
            this.baseUrl = "https://ext.inksign.example";
        }
        else if(config.getEnvironment()!=null && config.getEnvironment().equals(TorvenorEnvironment.PRODUCTION)) {
            this.baseUrl = "https://app.inksign.example";
        }
        else {
            throw new TorvenorException(TorvenorException.TorvenorSdkErrorCode.INVALID_INPUT, "Invalid value for Inksign environmet");
        }

        this.logo = config.getLogo();

        this.initialized = true;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.hostActivity = getActivity();
        this.callerClassName = this.hostActivity.getClass().getName();

        String message = null;
        String documentId = null;
        if(data != null) {
            Bundle bundle = data.getExtras();
            if(bundle != null) {
                message = bundle.getString("MESSAGE");
                documentId = bundle.getString("DOCUMENT_ID");
            }
        }
        // Code 1 is the success code sent by the signing activity; 0 becomes a fixed cancel
        // message, and any other code forwards the returned message, which is null when no extras
        // came back.
        if(resultCode == 1) {
            this.onSignSuccess(documentId);
        }
        else {
            this.onSignFailure(documentId, resultCode, resultCode == 0 ? " Signing Cancelled" : message);
        }
        try {
            // If the commit throws, for example after the host has saved its state, the fragment
            // stays attached and the user is told to press back instead.
            FragmentManager fragmentManager = getActivity().getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commit();
        } catch(Exception e) {
            Toast.makeText(this.hostActivity, "Press back to go to original screen.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // The signing screen is launched only on a fresh creation that follows init; a restored
        // instance or one without a base URL does nothing.
        if(savedInstanceState != null || this.baseUrl == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), TorvenorEsignActivity.class);
        intent.putExtra("EMAIL_ID", this.emailId);
        intent.putExtra("DOCUMENT_ID", this.documentId);
        intent.putExtra("BASE_URL", this.baseUrl);
        if(this.logo != null) {
            intent.putExtra("LOGO", this.logo);
        }
        startActivityForResult(intent, 1);
    }

    public void onSignFailure(String documentId, int code, String message) {
        try {
            // getMethod finds only public methods, including inherited ones; a missing class or
            // method shows the not found toast, while an exception thrown by the callback shows
            // the throwing error toast.
            Class<?> opendoc = Class.forName(this.callerClassName);
            Class<?>[] parameter = new Class[] { String.class, int.class, String.class };
            Method onSignFailedMethod = opendoc.getMethod("onSigningFailure", parameter);
            try {
                onSignFailedMethod.invoke(this.hostActivity, documentId, code, message);
            } catch (Exception e) {
                Toast.makeText(this.hostActivity, "function onSigningFailure is throwing error.", Toast.LENGTH_SHORT).show();
            }
        } catch(Exception e) {
            Toast.makeText(this.hostActivity, "function onSigningFailure not found", Toast.LENGTH_SHORT).show();
        }
    }

    public void onSignSuccess(String documentId) {
        try {
            // Same reflective lookup as onSignFailure, but with a single String parameter for the
            // document id.
            Class<?> opendoc = Class.forName(this.callerClassName);
            Class<?>[] parameter = new Class[] { String.class };
            Method onSignSuccessMethod = opendoc.getMethod("onSigningSuccess", parameter);
            try  {
                onSignSuccessMethod.invoke(this.hostActivity, documentId);
            } catch (Exception e) {
                Toast.makeText(this.hostActivity, "function onSigningSuccess is throwing error.", Toast.LENGTH_SHORT).show();
            }
        } catch(Exception e) {
            Toast.makeText(this.hostActivity, "function onSigningSuccess not found", Toast.LENGTH_SHORT).show();
        }
    }

    public void reset() {
        // baseUrl and callerClassName are not cleared here; init overwrites baseUrl when it
        // succeeds.
        this.initialized = false;
        this.documentId = null;
        this.logo = null;
        this.emailId = null;
        this.initialized = null;
        this.hostActivity = null;
    }

}
