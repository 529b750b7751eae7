/*
 * Shows the settings screen, where the user switches push notifications and SMS on or off, opens
 * web pages, changes language or PIN, and asks for account deletion. Each start of the fragment
 * binds the views, reads the user record from the hosting MainActivity, and sets the two switches
 * from its stored preference JSON. Only after that are the switch listeners attached, and each
 * switch change sends an update through a BackgroundTask. The answers come back through onEvent
 * for preference updates, and through onSuccess and onError for deletion; each of these dismisses
 * the activity's progress dialog.
 */
package com.lanvitro.customer.fragments;

import android.arch.persistence.room.EmptyResultSetException;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.model.DeleteAccountInput;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.ReceiveNotificationOrSMSInput;
import com.lanvitro.customer.model.ReceiveNotificationOrSMSOutput;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Assumes the host activity is MainActivity: several methods cast getActivity() to it for the
 * progress dialog, the navigation drawer, the user record and fragment transactions.
 */
public class SettingsFragment extends SuperFragment {

    private View rootView;
    private RelativeLayout layoutChangePin, layoutNotification;
    private RelativeLayout layoutSms, layoutTermsAndConditions, layoutPrivacyPolicy;
    RelativeLayout layoutDeleteAccount;
    private RelativeLayout layoutAboutUs;
    private TextView textChangePin;
    private TextView textAppVersion;
    private SwitchCompat switchNotification, switchSms;
    private DBUser dbUser;
    /**
     * Reset to false each time the delete row is tapped and set to true on each submit tap inside
     * the dialog; nothing else in this class reads it.
     */
    boolean deleteRequested;
    private RelativeLayout layoutChangeLanguage;
    private TextView textCurrentLanguage;
    private int selectedPosition = -1;

    /**
     * Attached after the switches have been set from stored preferences, so restoring their state
     * does not send updates to the server.
     */
    private void setupNotificationSwitch() {
        switchNotification.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                NiraFirebase.shared.logEvent("Receive Notification");
            } else {
                NiraFirebase.shared.logEvent("Disable Notification");
            }

            // The key "Notification" and the 1/0 value match the keys and values read back by
            // restorePreferences and applyPreferencesToSwitches.
            savePreference(isChecked ? 1 : 0, "Notification");
        });
    }

    /**
     * Each web row opens its page with ACTION_VIEW; when no app can handle it, the user gets a
     * toast, and any other failure is only logged.
     */
    private void setupClickListeners() {
        layoutTermsAndConditions.setOnClickListener(v -> {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lender.example/terms-of-use"));
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                CommonUtility.showToast(getActivity(), getString(R.string.no_browser));
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
            }
        });

        layoutPrivacyPolicy.setOnClickListener(v -> {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lender.example/privacy-policy"));
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                CommonUtility.showToast(getActivity(), getString(R.string.no_browser));
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
            }
        });

        layoutDeleteAccount.setOnClickListener(v -> {
            NiraFirebase.shared.logEvent("Delete Account");
            // Clears the flag before the dialog opens, so every new dialog starts as not yet
            // submitted.
            deleteRequested = false;
            showDeleteAccountDialog();
        });

        layoutAboutUs.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lender.example/about-us"));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                CommonUtility.showToast(getActivity(), getString(R.string.no_browser));
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
            }
        });

        // Passes this fragment and the "settings" tag to the shared language picker.
        layoutChangeLanguage.setOnClickListener(view -> DialogUtility.showDialogForLanguageSelection(getActivity(), this, "settings"));

        // Sets up or changes the local PIN; the PIN screen comes back here once it is saved.
        layoutChangePin.setOnClickListener(view -> {
            SetUpPinFragment fragment = new SetUpPinFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromSetting", true);
            fragment.setArguments(bundle);
            ((MainActivity) getActivity()).fragmentTransaction(fragment, true, true);
        });
    }

    /**
     * The version name and build number are fixed literals here, not read from the package info.
     */
    private void showAppVersion() {
        textAppVersion.setText(String.format("Version - %s(%d)", "6.1.2", 171));
    }

    /**
     * Builds the deletion dialog from a custom layout; no dialog is shown if there is no activity
     * or no inflater.
     */
    private void showDeleteAccountDialog() {

        if (getActivity() == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View viewInflated = null;
        if (inflater != null) {
            viewInflated = inflater.inflate(R.layout.layout_delete_account_request, null, false);
        }

        if (viewInflated == null) return;

        ImageView closeCross = viewInflated.findViewById(R.id.close_cross);
        RelativeLayout relativeButtonSubmit;

        builder.setView(viewInflated);

        final EditText editReason = viewInflated.findViewById(R.id.edit_reason_delete_acc);
        relativeButtonSubmit = viewInflated.findViewById(R.id.relative_submit);

        // The watcher gets this fragment and the reason field; the submit check below also refuses
        // while the field shows an error.
        editReason.addTextChangedListener(new ReasonLengthWatcher(this,editReason));
        final AlertDialog alertDialog = builder.create();

        relativeButtonSubmit.setOnClickListener(v -> {
            deleteRequested = true;
            // The reason must be at least 10 characters after trimming. For example "  too short "
            // trims to 9 characters and is rejected with an error on the field.
            if (editReason.getText() == null || editReason.getText().toString().trim().length() < 10 || editReason.getError() != null){

             editReason.setError(getString(R.string.error_reason));

            }else {

                editReason.setError(null);
                CommonUtility.hideSoftKeyboard(v, getActivity());

                DeleteAccountInput deleteAccountInput = new DeleteAccountInput();
                deleteAccountInput.setReasonToDelete(editReason.getText().toString().trim());

                // The "keyDeleteAccount" reply is expected to come back through onSuccess or
                // onError of this fragment.
                BackgroundTask backgroundTask = new BackgroundTask(getActivity(), this, "keyDeleteAccount", deleteAccountInput);

                backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                // The task is already running at this point; if the activity is gone, no progress
                // dialog is shown and the dialog is left open.
                if(getActivity()==null)return ;

                ((MainActivity) getActivity()).showProgressDialog(null);
                alertDialog.dismiss();
            }
        });

        closeCross.setOnClickListener(v -> alertDialog.dismiss());

        // Shows the dialog only while the fragment is still attached.
        if (isAdded()) {
            alertDialog.show();
        }
    }

    private void setupSmsSwitch() {
        switchSms.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                NiraFirebase.shared.logEvent("Receive SMS");
            } else {
                NiraFirebase.shared.logEvent("Disable SMS");
            }

            savePreference(isChecked ? 1 : 0, "SMS");


        });
    }

    /**
     * Reads the preference JSON and sets each switch only when its key is present: 1 means on and
     * any other number means off. A parse error is logged and leaves the switches as they were.
     */
    private void restorePreferences() {
        try {
            if (dbUser != null && dbUser.getPreferencesString() != null) {
                JSONObject preferenceJSON = new JSONObject(dbUser.getPreferencesString());
                if (preferenceJSON.has("SMS")) {
                    if (preferenceJSON.getInt("SMS") == 1) {
                        switchSms.setChecked(true);
                    } else {
                        switchSms.setChecked(false);
                    }
                }

                if (preferenceJSON.has("Notification")) {
                    if (preferenceJSON.getInt("Notification") == 1) {
                        switchNotification.setChecked(true);
                    } else {
                        switchNotification.setChecked(false);
                    }
                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Must run before the other setup calls in onStart, because they use the views bound here.
     */
    private void initializeUI() {
        layoutChangePin = rootView.findViewById(R.id.relative_change_pin);
        layoutNotification = rootView.findViewById(R.id.relative_receive_notification);
        layoutSms = rootView.findViewById(R.id.relative_receive_sms);
        layoutTermsAndConditions = rootView.findViewById(R.id.relative_terms_and_conditions);
        layoutPrivacyPolicy = rootView.findViewById(R.id.relative_privacy_policy);
        layoutDeleteAccount = rootView.findViewById(R.id.relative_delete_acc);
        layoutAboutUs = rootView.findViewById(R.id.relative_aboutus);
        textChangePin = rootView.findViewById(R.id.text_change_pin);
        switchNotification = rootView.findViewById(R.id.notification_switch);
        switchSms = rootView.findViewById(R.id.sms_switch);
        textAppVersion = rootView.findViewById(R.id.appversionTextView);
        layoutChangeLanguage = rootView.findViewById(R.id.relative_change_language);
        textCurrentLanguage = rootView.findViewById(R.id.tvCurrentlanugage);

        // A null or unknown language code shows as "English" (see getLanguageName).
        textCurrentLanguage.setText(getLanguageName(SharedPrefUtil.getCurrentLanguage()));

        // Looks up open loans on the io scheduler and hands the result to LoanStatusObserver on
        // the main thread. The catch blocks only cover exceptions thrown while the chain is built
        // and subscribed; errors emitted later go to the observer.
        try {
            niraRepository.findLoanByStatus("Open").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoanStatusObserver(this));
        } catch (EmptyResultSetException e) {
            NiraLog.printStackTraceDev(e);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_setting, container, false);
        return rootView;
    }

    /**
     * Handles a failed deletion request. It returns at once when the fragment is detached;
     * otherwise it hides the progress dialog and shows either the connection message or a generic
     * error.
     */
    public void onError(Object object) {
        if(!isAdded() || getActivity()==null) return;

        try {

            hideProgressDialog();
            String msg = getString(R.string.something_went_wrong);
            // The literal "cannot connect" is matched without regard to case; any other object
            // gets the generic message.
            if (object != null && object instanceof String && object.toString().equalsIgnoreCase("cannot connect")) {
                msg = getString(R.string.cannot_connect);
            }

            if (isAdded()) {
                CommonUtility.showToast(getActivity(), msg);
            }

        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    @Subscribe
    public void onEvent(Event event) {
        // The progress dialog is dismissed for every event, even for ones that are ignored below.
        if(getActivity()!=null){
            ((MainActivity) getActivity()).dismissProgressDialog();
        }
        // Null events and events with an invalid key are ignored; of the rest, only the
        // notification/SMS update reply is handled.
        if (event == null || !CommonUtility.isValidString(event.getKey())) {
            return;
        } else if (event.getKey().equals("enableOrDisableNotificationOrSMS")) {
            // Only a reply with result code 10001 counts as a successful update.
            if (event.getObject() instanceof ReceiveNotificationOrSMSOutput
                    && ((ReceiveNotificationOrSMSOutput) event.getObject()).getStatus() != null
                    && ((ReceiveNotificationOrSMSOutput) event.getObject()).getStatus().getResCode() == Constants.SUCCESS_CODE) {
                CommonUtility.showToast(getActivity(), getString(R.string.successfully_updated));
            } else {
                // A failed update shows a toast, but the switch keeps the position the user set.
                String msg = getString(R.string.something_went_wrong);
                if (event.getObject() != null && event.getObject() instanceof String && ((String) event.getObject()).equalsIgnoreCase("cannot connect")) {
                    msg = getString(R.string.cannot_connect);
                }
                CommonUtility.showToast(getActivity(), msg);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "settings", null);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getActivity() != null) {
            ((MainActivity) getActivity()).navigationView.setCheckedItem(R.id.nav_settings);
        }
        // The order matters here: views first, then the user record, then the switch state, and
        // only then the listeners. Because this runs on every start, the views are looked up again
        // and the listeners are attached again each time.
        initializeUI();
        showAppVersion();
        loadDbUser();
        restorePreferences();
        applyPreferencesToSwitches();
        setupNotificationSwitch();
        setupSmsSwitch();


        // The row label depends on whether a local PIN already exists.
        if (CommonUtility.isLocalPinAvailable(getActivity())) {
            textChangePin.setText(getString(R.string.setting_change_pin));
        } else {
            textChangePin.setText(getString(R.string.set_up_pin));
        }

        setupClickListeners();

    }

    /**
     * Handles a successful deletion request by hiding the progress dialog and showing the success
     * message.
     */
    public void onSuccess() {
        try {
            hideProgressDialog();
            CommonUtility.showToast(getActivity(), getString(R.string.delete_account_success));

        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Looks the code up in the language_code array and returns the name at the same index in the
     * languages array. For example, a match at code[2] returns languages[2]. A null code, or one
     * with no match, gives "English".
     */
    private String getLanguageName(String language) {
        String[] languages = getResources().getStringArray(R.array.languages);
        String[] code = getResources().getStringArray(R.array.language_code);

        if (language == null) {
            return "English";
        }

        for (int i = 0; i < code.length; i++) {
            if (code[i].equals(language)) {
                return languages[i];
            }
        }
        return "English";
    }

    /**
     * Copies the user record from MainActivity; if there is no activity, dbUser keeps its earlier
     * value, which may be null.
     */
    private void loadDbUser() {
        if (getActivity() != null) {
            dbUser = ((MainActivity) getActivity()).getDbUser();
        }
    }

    /**
     * Sets the switches a second time from the same JSON, this time through the utility's map
     * parser. It returns without changes when the string is invalid or the parser gives null.
     */
    private void applyPreferencesToSwitches() {
        if (dbUser != null && CommonUtility.isValidString(dbUser.getPreferencesString())) {
            Map<String, Integer> preferenceMap = CommonUtility.getPreferenceMapFromJsonString(dbUser.getPreferencesString());
            if (preferenceMap == null) {
                return;
            }

            Set<String> keys = preferenceMap.keySet();
            for (String key : keys) {
                switch (key) {
                    case "Notification":
                        // Compares the boxed Integer after unboxing, so a null value stored under
                        // a key would throw here.
                        if (preferenceMap.get(key) == 1) {
                            switchNotification.setChecked(true);
                        } else {
                            switchNotification.setChecked(false);
                        }
                        break;

                    case "SMS":
                        if (preferenceMap.get(key) == 1) {
                            switchSms.setChecked(true);
                        } else {
                            switchSms.setChecked(false);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Sends the value (1 or 0) for the given type. When there is no connection it only shows a
     * toast and sends nothing.
     */
    private void savePreference(int value, String type) {
        if (CommonUtility.checkDataConnection(getActivity())) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showProgressDialog(null);
            }
            // The reply is expected to reach onEvent under the key
            // "enableOrDisableNotificationOrSMS".
            BackgroundTask backgroundTask = new BackgroundTask(getActivity(), "enableOrDisableNotificationOrSMS", new ReceiveNotificationOrSMSInput(type, value));
            backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
        }
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private void hideProgressDialog() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).dismissProgressDialog();
        }
    }

}
