/*
 * Shows a PIN entry screen that either sets up a PIN or, when the "PIN_Verification" argument is
 * true, checks an entered PIN against the one stored in shared preferences. On each start it binds
 * views, attaches a PinSetupTextWatcher, chooses the mode and wires the forgot-PIN and
 * privacy-policy links. Forgot PIN sends a background "signOut" request with the stored device
 * token. Its result comes back through onEvent, which on code 0 opens the login screen, clears
 * stored data and finishes the activity.
 */
package com.lanvitro.customer.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.LoginActivity;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.RevokeDeviceTokenInputModel;
import com.lanvitro.customer.model.RevokeDeviceTokenOutputModel;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.LogEntry;
import com.lanvitro.customer.utility.SharedPrefUtil;

import org.greenrobot.eventbus.Subscribe;

public class SetUpPinFragment extends SuperFragment {

    PinEntryEditText pinEditText;
    TextView setUpPinText, errorText, forgotPinText, privacyPolicyText;
    View rootView;
    /**
     * True only in verification mode and false by default.
     */
    boolean pinVerification;
    /**
     * Stays null unless verification mode loads it.
     */
    String savedPin;
    RelativeLayout forgotPinLayout;
    Bundle arguments;
    /**
     * Kept so a watcher added on an earlier start can be removed before a new one is attached.
     */
    private TextWatcher pinWatcher;

    private void navigateNext() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).navigateToNextScreenBasedOnWorkFlow();
        }
    }

    /**
     * Forgot PIN needs a data connection. It shows a progress dialog, which onEvent dismisses,
     * then runs the sign-out task on the thread-pool executor. The privacy link opens
     * HtmlViewFragment with the "pin" and "privacyPolicy" flags.
     */
    private void setupClickListeners() {
        forgotPinText.setOnClickListener(v -> {
            LogEntry.logEvent("Settings", "Forgot PIN", mTracker, false);

            if (CommonUtility.checkDataConnection(getActivity())) {

                if (getActivity() != null) {
                    ((MainActivity) getActivity()).showProgressDialog(null);
                }
                RevokeDeviceTokenInputModel deviceTokenInputModel = new RevokeDeviceTokenInputModel(SharedPrefUtil.getDeviceID(getActivity(), "deviceToken"));
                new BackgroundTask(getActivity(),"signOut",deviceTokenInputModel).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } else {
                CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
            }
        });

        privacyPolicyText.setOnClickListener(v -> {
            Fragment fragment = new HtmlViewFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("pin",true);
            bundle.putBoolean("privacyPolicy", true);
            fragment.setArguments(bundle);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).fragmentTransaction(fragment, true, true);
            }
        });
    }


    private void initializeUI() {
        pinEditText = rootView.findViewById(R.id.pin);
        setUpPinText = rootView.findViewById(R.id.txt_set_up_pin);
        errorText = rootView.findViewById(R.id.txt_error_pin);
        forgotPinText = rootView.findViewById(R.id.txt_forgot_pin);
        privacyPolicyText = rootView.findViewById(R.id.txt_privacy_policy);
        forgotPinLayout = rootView.findViewById(R.id.relative_forgot_pin_privacy_policy);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogEntry.logEvent("Setup PIN", null, mTracker, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_pin, container, false);
        return rootView;
    }

    /**
     * The progress dialog is dismissed for any event. Only a "signOut" event with a non-null
     * result whose code is 0 signs the user out; any other code leaves them on this screen. The
     * login activity is started before data is cleared and the current activity finishes.
     */
    @Subscribe
    @Override
    public void onEvent(Event event) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).dismissProgressDialog();
        }
        if (event!=null && event.getKey().equals("signOut")&&event.getObject()!=null) {
            RevokeDeviceTokenOutputModel deviceTokenOutputModel = (RevokeDeviceTokenOutputModel) event.getObject();
            if (deviceTokenOutputModel!=null&&deviceTokenOutputModel.getCode() == 0) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                CommonUtility.clearData(getActivity());
                getActivity().finish();
            }
        }   }

    /**
     * Views are bound before the watcher, mode check and click listeners use them.
     */
    @Override
    public void onStart() {
        super.onStart();
        arguments = getArguments();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitle(getString(R.string.PIN));
            ((MainActivity) getActivity()).hideNotification();
            ((MainActivity) getActivity()).showBackButton();
        }

        initializeUI();
        addPinWatcher();
        checkVerificationMode();
        setupClickListeners();
    }

    /**
     * Hides the keyboard and restores the settings screen's title, drawer and back button.
     */
    @Override
    public void onStop() {
        super.onStop();
        CommonUtility.hideSoftKeyboard(rootView, getActivity());
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitle(getString(R.string.setting));
            ((MainActivity) getActivity()).setDrawer();
            ((MainActivity) getActivity()).hideBackButton();
        }
    }


    /**
     * Removing the earlier watcher prevents two watchers from firing on the same field when
     * onStart runs again on the same view.
     */
    private void addPinWatcher() {
        if (pinWatcher != null) {
            pinEditText.removeTextChangedListener(pinWatcher);
        }
        pinWatcher = new PinSetupTextWatcher(this);
        pinEditText.addTextChangedListener(pinWatcher);
    }


    /**
     * Null arguments leave the forgot-PIN row as the layout defines it; a missing or false flag
     * selects set-up mode and hides that row.
     */
    private void checkVerificationMode() {
        if (arguments != null) {
            if (arguments.containsKey("PIN_Verification") && arguments.getBoolean("PIN_Verification")) {
                pinVerification = true;
                setUpPinText.setText(getString(R.string.enter_pin));
                savedPin = SharedPrefUtil.getPin(getActivity(), "pin");
                forgotPinLayout.setVisibility(View.VISIBLE);
            } else {
                forgotPinLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Uses exact string equality, so in set-up mode, where savedPin is null, no entered PIN
     * matches. A match moves to the next screen and hides the error.
     */
    final void verifyPin(String pin) {
        if (pin.equals(savedPin)) {
            navigateNext();
            errorText.setVisibility(View.GONE);
        } else {
            errorText.setVisibility(View.VISIBLE);
        }
    }
}
