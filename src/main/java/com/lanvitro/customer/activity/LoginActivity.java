/*
 * Runs a two-stage one-time-code login screen. The form stays hidden behind a permission
 * explanation until every permission that hasAllPermissions checks is granted. A first request
 * sends the phone number or email, and once the code-sent result arrives the layout switches to
 * code entry; a second request then sends the hashed code and an optional referral code. Results
 * arrive through onSuccess, errorCallBack and the main-thread onEvent subscriber, which share
 * loginType, otp, resendRequested and deviceId. onStart must run before any click, because it sets
 * activity and the progress dialog and wires every listener.
 */
package com.lanvitro.customer.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.auth.api.credentials.Credential;
import com.lanvitro.customer.R;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.customView.Pinview;
import com.lanvitro.customer.databinding.ActivityLoginBinding;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.LoginInputModel;
import com.lanvitro.customer.model.LoginOutputModel;
import com.lanvitro.customer.model.UpdateChannelInput;
import com.lanvitro.customer.notification.FCMRegistrationService;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.LogEntry;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SMSUtility;
import com.lanvitro.customer.utility.SharedPrefUtil;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends SuperActivity {
    /**
     * Entered code as read by the submit handler, which sends nothing unless it is non-empty and
     * exactly Constants.OTP_LENGTH characters long.
     */
    String otp;
    private final String TAG = LoginActivity.class.getName();
    /**
     * Set by the resend button so that submitLogin skips the "Login" analytics event for a re-sent
     * code; submitLogin clears it after each accepted submit.
     */
    private boolean resendRequested;
    /**
     * Set by onEvent to "Email_Mobile_Login" or "Facebook_Login" and read by onSuccess for the
     * referral flag and registration analytics; onSuccess fills in a default when it is still
     * null.
     */
    private String loginType;
    private String errorMessage;
    private ProgressDialog progressDialog;
    /**
     * Refreshed from preferences on each accepted first-stage submit; the code submit reuses that
     * value. onResume declares a local of the same name that shadows this field.
     */
    private String deviceId;
    /**
     * Self reference assigned in onStart; initProgressDialog and completeLogin depend on it
     * already being set.
     */
    private LoginActivity activity;
    ActivityLoginBinding binding;

    /**
     * Not cancelable, so back presses and outside taps cannot close it; only dismissProgressBar
     * does.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    /**
     * Shows either the login form or the permission explanation, never both. It also runs after
     * each permission answer, so the layout follows what the user granted.
     */
    private void updatePermissionUi() {
        if (hasAllPermissions()) {
            binding.rlLoginLayout.setVisibility(View.VISIBLE);
            binding.incPermision.rlPermissionExplaination.setVisibility(View.GONE);
        } else {
            binding.incPermision.btnOkGotit.setOnClickListener(v ->
                    requestPermissions());
            binding.rlLoginLayout.setVisibility(View.GONE);
            binding.incPermision.rlPermissionExplaination.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests only the permissions still missing. For example, if both location permissions are
     * granted but contacts, phone state and SMS are not, the request array holds three entries.
     * Request code 100 is the one onRequestPermissionsResult checks.
     */
    private void requestPermissions() {
        if (hasAllPermissions()) {
            binding.rlLoginLayout.setVisibility(View.VISIBLE);
            binding.incPermision.rlPermissionExplaination.setVisibility(View.GONE);
        } else {
            try {
                ArrayList<String> arrayList = new ArrayList<>();

                String[] permissions= new String[]{
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.READ_CONTACTS,
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.READ_SMS
                       };
                for(String permission:permissions)
                {
                    arrayList=addIfPermissionMissing(arrayList,permission);
                }


                // Skips the system dialog when nothing is missing.
                if (!arrayList.isEmpty()) {
                    String[] myArray = new String[arrayList.size()];
                    myArray = arrayList.toArray(myArray);

                    ActivityCompat.requestPermissions(this, myArray, 100);
                }
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
            }
        }
    }

    /**
     * The && binds tighter than ||, so the input passes on a matching email or on a non-empty
     * phone field without an error. When it fails, both fields get an error message.
     */
    private void submitLogin() {
        try {
            if (Patterns.EMAIL_ADDRESS.matcher(binding.editEmail.getText().toString().trim()).matches()
                    || binding.phoneEditText.getText().length() > 0 && binding.phoneEditText.getError() == null) {
                NiraLog.d("PHONE_EMAIL_LOGIN onDone btn click START", CommonUtility.getTime());
                CommonUtility.hideSoftKeyboard(binding.editEmail, LoginActivity.this);
                binding.relativeLayoutDone.setVisibility(View.GONE);
                showProgressBar();
                deviceId = SharedPrefUtil.getDeviceID(this, "deviceToken");
                // First-stage request: the code and referral are null here, while the submit
                // button later sends the same fields with both filled in.
                sendLoginRequest(binding.phoneEditText.getText().toString(), binding.editEmail.getText().toString(), null, null);
                NiraLog.d("PHONE_EMAIL_LOGIN onDone btn click END", CommonUtility.getTime());

                if (!resendRequested) {
                    NiraFirebase.shared.logEvent("Login");
                }
                NiraFirebase.shared.logScreen("Login Send OTP");
                NiraFirebase.shared.logScreen("MOBILE_LOGIN_ATTEMPT");
                // Cleared only on an accepted submit, so a resend whose input is rejected keeps
                // the flag for the next try.
                resendRequested = false;
            } else {
                binding.phoneEditText.setError(getString(R.string.phone_validation_error));
                binding.editEmail.setError(getString(R.string.email_validation_error));
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    private void setupListeners() {
        try {
            binding.otpEditText.setPinViewEventListener(new OtpPinViewListener(this));


            binding.phoneEditText.addTextChangedListener(new PhoneNumberTextWatcher(this));


            binding.editEmail.addTextChangedListener(new EmailTextWatcher(this));
            binding.privacyPolicy.setOnClickListener(v -> {
                LogEntry.logEvent("Login", "Privacy Policy", mTracker, false);
                NiraFirebase.shared.logScreen("Privacy Policy");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://company.example/privacy-policy")));
                } catch (ActivityNotFoundException e) {
                    CommonUtility.showToast(this, getString(R.string.no_browser));
                } catch (Exception e) {
                    NiraLog.printStackTrace(e);
                }
            });
            // Routed through onDoneClicked so that permissions are checked again before any
            // request is sent.
            binding.relativeLayoutDone.setOnClickListener(v -> {
                onDoneClicked();
            });
            binding.otpSubmit.setOnClickListener(v -> {
                // Submit and resend are made unclickable while the request runs. errorCallBack,
                // the "error" result and the offline branch of sendLoginRequest make submit
                // clickable again; dismissProgressBar does the same for resend.
                if (CommonUtility.isValidString(otp) && otp.length() == Constants.OTP_LENGTH) {
                    NiraLog.d("value", "otp entered");
                    binding.otpSubmit.setClickable(false);
                    showProgressBar();
                    sendLoginRequest(binding.phoneEditText.getText().toString(), binding.editEmail.getText().toString(),
                            binding.otpEditText.getValue(), binding.editRefernce.getText().toString().toUpperCase());
                    binding.resendotp.setClickable(false);
                } else {
                    // Shows errorMessage, which onCreate sets to the wrong-code text.
                    showErrorDialog();
                }
            });
            // Enter or the IME Done action acts like tapping Done. Returning false leaves the
            // event unconsumed, so the keyboard still does its default handling.
            binding.editEmail.setOnEditorActionListener((v, actionId, event) -> {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    binding.relativeLayoutDone.performClick();
                }
                return false;
            });

            binding.phoneEditText.setOnEditorActionListener((v, actionId, event) -> {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    binding.relativeLayoutDone.performClick();
                }
                return false;
            });
            // Hiding the code panel first makes showProgressBar, reached through performClick and
            // submitLogin, show the email/phone spinner instead of the code spinner. The first
            // stage then runs again, and the pin view is cleared afterwards.
            binding.resendotp.setOnClickListener(v -> {
                resendRequested = true;
                LogEntry.logEvent("Login", "Resend OTP", mTracker, false);
                NiraFirebase.shared.logScreen("Login Resend OTP");
                binding.relativeOtp.setVisibility(View.GONE);
                binding.relativeLayoutDone.performClick();
                binding.otpEditText.setValue("");
            });
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * The message names mobile number or email id depending on Constants.IS_MOBILE_LOGIN. The
     * dialog is not shown once the activity is finishing.
     */
    private void showOtpSentDialog() {
        try {
            String contactType = Constants.IS_MOBILE_LOGIN ? getString(R.string.Mobile_no) : getString(R.string.email_id);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true).setMessage(String.format(getString(R.string.otp_sent_to), contactType))
                    .setNegativeButton(getString(R.string.ok), (dialogInterface, which) -> dialogInterface.cancel());
            AlertDialog alertDialog = builder.create();
            if (!this.isFinishing()) {
                alertDialog.show();
            }
        } catch (IllegalArgumentException exception) {
            NiraLog.printStackTraceDev(exception);
        }
    }

    private void showErrorDialog() {
        String contactType = "";
        if (Constants.IS_MOBILE_LOGIN) {
            contactType = getString(R.string.Mobile_no);
        } else {
            contactType = getString(R.string.email_id);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true).setMessage(errorMessage)
                .setNegativeButton("OK", (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Each block acts only while its spinner is visible and re-enables the inputs that
     * showProgressBar disabled, so repeated calls change nothing more. The dialog is closed only
     * if it is showing.
     */
    public void dismissProgressBar() {
        if (binding.progressEmailMobile.getVisibility() == View.VISIBLE) {
            binding.progressEmailMobile.setVisibility(View.GONE);
            binding.editEmail.setEnabled(true);
            binding.phoneEditText.setEnabled(true);
        }
        if (binding.progressOtp.getVisibility() == View.VISIBLE) {
            binding.progressOtp.setVisibility(View.GONE);
            binding.otpEditText.setEnabled(true);
            binding.editEmail.setEnabled(true);
            binding.resendotp.setClickable(true);
            binding.nextImageview.setClickable(true);
            binding.relativeLayoutDone.setClickable(true);

        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only a String equal, ignoring case, to "cannot connect" gets the cannot-connect text; any
     * other object, including null, gets the generic error.
     */
    public void errorCallBack(Object o) {
        CommonUtility.logoutFB();
        binding.otpSubmit.setClickable(true);
        binding.relativeLayoutDone.setVisibility(View.VISIBLE);
        dismissProgressBar();
        String message = getString((o instanceof String && o.toString().equalsIgnoreCase("cannot connect")) ? R.string.cannot_connect : R.string.something_went_wrong);
        CommonUtility.showToast(getBaseContext(), message);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Keeps the last ten characters of the picked credential id, so "+15550001234" becomes
            // "5550001234", and then submits automatically. An id shorter than ten characters
            // makes substring throw, and the catch below handles it.
            case Constants.RESOLVE_MOBILE_HINT:
                if (resultCode == RESULT_OK) {
                    final Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    final String cPhone = credential.getId();
                    try {
                        final String phoneNumber = cPhone.substring(cPhone.length() - 10, cPhone.length());
                        //Logging selected device number
                        NiraFirebase.shared.logEvent("SELECTED_DEVICE_NUMBER");
                        binding.phoneEditText.setText(phoneNumber);
                        binding.relativeLayoutDone.performClick();
                    } catch (IndexOutOfBoundsException e) {
                        // Puts the raw id in the crash-report user name before logging the stack
                        // trace.
                        Crashlytics.setUserName(cPhone);
                        NiraLog.printStackTrace(e);
                    }
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every other method works through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        errorMessage = getString(R.string.error_otp);
        try {
            SharedPrefUtil.setIfNotOfFirstTime(this, "ifNotOfFirstTime", true);
            LogEntry.logEvent("Login", null, mTracker, true);
            // A launch that carries DID_USER_LOGOUT set to true clears the stored table data.
            if (getIntent().hasExtra("DID_USER_LOGOUT") && getIntent().getBooleanExtra("DID_USER_LOGOUT", false)) {
                CommonUtility.clearTableData();
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Spinners are dismissed before any key is handled. "loginOTP" fills the pin view from the
     * event's url when it is present, "facebookConnect" shows the dialog, and
     * "otpSentSuccessfully" switches to code entry. Any other key only dismisses the spinners.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        try {
            NiraLog.d(TAG, event + "");
            dismissProgressBar();

            switch (event.getKey()) {
                case "loginOTP":
                    if (event.getUrl() != null)
                        binding.otpEditText.setValue(event.getUrl());
                    loginType = "Email_Mobile_Login";
                    break;
                case "facebookConnect":
                    if (progressDialog != null && !isFinishing()) {
                        progressDialog.show();
                    }
                    loginType = "Facebook_Login";
                    break;

                case "otpSentSuccessfully":
                    uiForOtp();
                    break;
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Any denied entry for request 100 shows the permission toast. Otherwise the SMS retriever
     * starts, which also happens for other request codes or empty result arrays. The layout is
     * refreshed in both cases.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean showAgain = false;
        if (requestCode == 100) {
            for (int i = 0; i < permissions.length; ++i) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    showAgain = true;
                    break;
                }
            }
        }

        if (showAgain) {
            CommonUtility.showToast(this, getString(R.string.alert_sms_and_location_permission));
        } else {
            SMSUtility smsUitlity = new SMSUtility(this);
            smsUitlity.getSmsRetrieverClient();
        }
        updatePermissionUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for a new push token when none is stored; submitLogin later reads the stored token
        // into the deviceId field.
        String deviceId = SharedPrefUtil.getDeviceID(this, "deviceToken");
        if (!CommonUtility.isValidString(deviceId)) {
            FCMRegistrationService.getNewDeviceToken(this);
        }
        NiraFirebase.shared.setCurrentScreenName(this, "login", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Sets activity and the dialog before the listeners, since the click paths use both.
            activity = this;
            initProgressDialog();
            updatePermissionUi();

            Pinview pinview = new Pinview(this);
            setupListeners();

            // Exactly one of the phone and email fields is shown, as Constants.IS_MOBILE_LOGIN
            // selects.
            if (Constants.IS_MOBILE_LOGIN) {
                binding.phoneEditText.setVisibility(View.VISIBLE);

                binding.editEmail.setVisibility(View.GONE);
            } else {
                binding.editEmail.setVisibility(View.VISIBLE);

                binding.phoneEditText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    protected void onStop() {
        // Hides the spinners and the dialog before stopping, so the dialog is not left attached.
        dismissProgressBar();
        super.onStop();
    }

    /**
     * The authentication output is saved for every caller whenever it is present. The caller
     * string then picks the branch, and any unmatched caller only saves.
     */
    public void onSuccess(LoginOutputModel response, String caller) {
        try {
            NiraLog.d(TAG, response + "\n" + caller);

            if (response != null && response.getAuthenticationOutput() != null) {
                SharedPrefUtil.saveToSharedPreference(response.getAuthenticationOutput());
            }

            switch (caller) {
                case "login":
                    hideKeyboard();
                    // The referral flag is written only when a login type is already known; the
                    // default type is set afterwards for analytics alone.
                    if (loginType != null) {
                        saveReferralPref(loginType, response.getFirstTime());
                    }
                    completeLogin(response);
                    if (loginType == null) {
                        loginType = "Email_Mobile_Login";
                    }
                    logRegistrationEvent(loginType);
                    dismissProgressBar();
                    break;


                case "facebookConnect":
                    if (progressDialog != null && !isFinishing()) {
                        progressDialog.show();
                    }
                    if (loginType == null) {
                        loginType = "Facebook_Login";
                    }
                    logRegistrationEvent(loginType);
                    dismissProgressBar();
                    completeLogin(response);
                    break;
                // A first-time user (getFirstTime() == 1) sees a register label and the referral
                // field, prefilled from the stored referralCode. Anyone else sees the login label
                // and no referral field.
                case "otpSentSuccessfully":
                    uiForOtp();
                    binding.editRefernce.setText(SharedPrefUtil.getStringPrefs("referralCode"));
                    if (response.getFirstTime() == 1) {
                        binding.otpSubmit.setText(getString(R.string.register));
                        binding.relativeLayoutReference.setVisibility(View.VISIBLE);
                    } else {
                        binding.otpSubmit.setText(getString(R.string.login));
                        binding.relativeLayoutReference.setVisibility(View.GONE);

                    }
                    dismissProgressBar();
                    break;
                // An expired code resets the layout to the first stage with the server message. A
                // wrong code or a blocked user keeps the layout, shows the message and logs an
                // event; the blocked case is split on whether the message contains "account
                // already exists". A null response shows the generic error. Every path shows Done
                // again.
                case "error":
                    CommonUtility.logoutFB();
                    if (response != null) {
                        binding.otpSubmit.setClickable(true);
                        if (response.getStatus().getResCode() == Constants.CODE_OTP_EXPIRED) {
                            binding.editEmail.setError(null);
                            binding.relativeLayoutDone.setVisibility(View.VISIBLE);
                            binding.relativeLayoutDone.setEnabled(true);

                            binding.otpEditText.setValue("");
                            binding.relativeOtp.setVisibility(View.GONE);
                            binding.progressEmailMobile.setVisibility(View.GONE);
                            binding.nextImageview.setVisibility(View.VISIBLE);
                            binding.nextImageview.setImageResource(R.drawable.ic_arrow_forward_white_24dp);
                            binding.nextImageview.setColorFilter(ContextCompat.getColor(this, R.color.walkthrough_text_color));
                            binding.nextImageview.setClickable(true);

                            CommonUtility.showToast(this, response.getStatus().getResMessage());
                        } else if (response.getStatus().getResCode() == Constants.CODE_WRONG_OTP || response.getStatus().getResCode() == Constants.CODE_ERROR_USER_BLOCKED) {
                            CommonUtility.showToast(this, response.getStatus().getResMessage());
                            if(response.getStatus().getResCode() == Constants.CODE_WRONG_OTP){
                                NiraFirebase.shared.logEvent("LOGIN_CODE_WRONG_OTP");
                            }else if(response.getStatus().getResCode() == Constants.CODE_ERROR_USER_BLOCKED){
                                if(response.getStatus().getResMessage().contains("account already exists"))
                                    NiraFirebase.shared.logEvent("LOGIN_ACCOUNT_ALREADY_EXISTS");
                                else
                                    NiraFirebase.shared.logEvent("LOGIN_USER_BLOCKED");
                            }
                        }
                    } else {
                        CommonUtility.showToast(this, getString(R.string.something_went_wrong));
                    }
                    binding.relativeLayoutDone.setVisibility(View.VISIBLE);
                    dismissProgressBar();
                    break;

            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Restores the first-stage layout: white forward arrow, code panel hidden, Facebook area
     * visible.
     */
    public void resetOtpUI() {
        binding.relativeLayoutDone.setVisibility(View.GONE);
        binding.nextImageview.setVisibility(View.VISIBLE);
        binding.nextImageview.setImageResource(R.drawable.ic_arrow_forward_white_24dp);
        binding.nextImageview.setColorFilter(ContextCompat.getColor(this, R.color.white));
        binding.relativeOtp.setVisibility(View.GONE);
        binding.relativeFb.setVisibility(View.VISIBLE);
        binding.relativeLayoutDone.setEnabled(true);
    }

    /**
     * Picks the spinner from whether the code panel is showing. With the panel hidden, the
     * email/phone spinner shows and the phone field is disabled; with it shown, the code spinner
     * shows and the pin view is disabled. dismissProgressBar reverses whichever spinner is
     * visible.
     */
    public void showProgressBar() {
        try {
            hideKeyboard();
            if (binding.relativeOtp.getVisibility() == View.GONE) {

                binding.progressEmailMobile.setVisibility(View.VISIBLE);

                binding.phoneEditText.setEnabled(false);
            } else {

                binding.progressOtp.setVisibility(View.VISIBLE);

                binding.otpEditText.setEnabled(false);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Switches to the code stage: check icon, code panel visible and Done disabled. The Facebook
     * area is made INVISIBLE rather than GONE, so it still takes up its space.
     */
    public void uiForOtp() {
        showOtpSentDialog();
        binding.otpEditText.requestFocus();
        binding.relativeLayoutDone.setVisibility(View.VISIBLE);
        binding.nextImageview.setVisibility(View.VISIBLE);
        binding.nextImageview.setImageResource(R.drawable.ic_check_white_24dp);
        binding.nextImageview.setColorFilter(ContextCompat.getColor(this, R.color.white));
        binding.relativeOtp.setVisibility(View.VISIBLE);
        binding.relativeFb.setVisibility(View.INVISIBLE);
        binding.relativeLayoutDone.setEnabled(false);
    }

    private boolean hasAllPermissions() {
        // Below API 23, permissions are granted at install, so no check is needed.
        if (Build.VERSION.SDK_INT < 23) return true;
        return checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(android.Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_SMS)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Appends to the list it is given and returns that same list.
     */
    private ArrayList<String> addIfPermissionMissing(ArrayList<String> arrayList, String permission)
    {
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(permission);

        }
        return arrayList;
    }

    /**
     * Used for both stages; the code is passed through CommonUtility.generateHash before it goes
     * into the request.
     */
    private void sendLoginRequest(String phone, String email, String otp, String referralCode) {
        try {
            otp = CommonUtility.generateHash(otp);
        } catch (NoSuchAlgorithmException e) {
            NiraLog.printStackTrace(e);
        }
        if (CommonUtility.checkDataConnection(this)) {
            NiraLog.d("DEVICE ID ==> ", deviceId + "");
            // Uses the stored UUID; when none is valid, it generates one and calls saveUUID.
            String uuid = CommonUtility.getUUID(this);
            if (!CommonUtility.isValidString(uuid)) {
                uuid = CommonUtility.generateUUID();
                CommonUtility.saveUUID(this);
            }

            LoginInputModel inputModel = new LoginInputModel(email, phone, otp, referralCode, deviceId, uuid);
            inputModel.setLanguagePref(SharedPrefUtil.getCurrentLanguage());
            BackgroundTask task = new BackgroundTask(this, "login", inputModel);
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // queuing on the serial default executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            // With no connection, Done and submit are restored and both spinners are hidden
            // directly.
            binding.relativeLayoutDone.setVisibility(View.VISIBLE);
            binding.progressEmailMobile.setVisibility(View.GONE);

            binding.progressOtp.setVisibility(View.GONE);
            binding.otpSubmit.setClickable(true);

            CommonUtility.showToast(this, getString(R.string.no_internet));
        }
    }

    /**
     * updatePermissionUi runs either way. The submit and the SMS retriever start only when every
     * permission is granted.
     */
    private void onDoneClicked() {
        if (!hasAllPermissions()) {
            updatePermissionUi();
        } else {
            updatePermissionUi();
            submitLogin();
            //Initialize SMS receiver api
            SMSUtility smsUtility = new SMSUtility(this);
            smsUtility.getSmsRetrieverClient();

        }
    }

    private void hideKeyboard() {
        CommonUtility.hideSoftKeyboard(getWindow().getDecorView().getRootView(), LoginActivity.this);
    }

    /**
     * Logs "<type>_TYPE" (for example "Facebook_Login_TYPE") and a completed-registration event
     * carrying the method, both to Firebase and to the application logger.
     */
    private void logRegistrationEvent(String loginType){
        NiraFirebase.shared.logEvent(loginType + "_TYPE");
        NiraFirebase.shared.logEventWithSingleParam("EVENT_NAME_COMPLETED_REGISTRATION", "REGISTRATION_METHOD", loginType);

        Bundle bundle = new Bundle();
        bundle.putString("REGISTRATION_METHOD", loginType);
        NiraApplication.logger.logEvent("EVENT_NAME_COMPLETED_REGISTRATION", bundle);
        NiraLog.d("LoginActivity", "Event : EVENT_NAME_COMPLETED_REGISTRATION Param : " + loginType);
    }


    /**
     * The flag is true only for Facebook_Login with getFirstTime() == 1. Every other login writes
     * false, so a stale true never survives a later login.
     */
    private void saveReferralPref(String loginType, int firstTime) {
        if (loginType.equalsIgnoreCase("Facebook_Login") && firstTime == 1) {
            CommonUtility.getSharedPref(getApplicationContext()).edit().putBoolean("FACEBOOK_NEWLOGIN_REFRRAL", true).apply();
        } else
            CommonUtility.getSharedPref(getApplicationContext()).edit().putBoolean("FACEBOOK_NEWLOGIN_REFRRAL", false).apply();
    }


    /**
     * Starts a data sync and a background save of device info. If a channel or campaign is stored,
     * it reports them once, then opens MainActivity and finishes this screen with a slide
     * transition.
     */
    private void completeLogin(LoginOutputModel response) {
        CommonUtility.syncData(true);
        BackgroundTask task = new BackgroundTask(this, "SaveLanguageAndUserDeviceInfo", CommonUtility.getUserDeviceInfo(null));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        if (CommonUtility.isValidString(SharedPrefUtil.getNiraChannel()) || CommonUtility.isValidString(SharedPrefUtil.getNiraCampaign())) {
            // For example, channel "ads" with an empty campaign gives the key "ads__2".
            String key = SharedPrefUtil.getNiraChannel() + "_" + SharedPrefUtil.getNiraCampaign() + "_2";
            NiraFirebase.shared.logEventWithSingleParam(key, "item_id", response.getDbUser().getUserID());
            UpdateChannelInput updateChannelInput = new UpdateChannelInput(SharedPrefUtil.getNiraChannel(), SharedPrefUtil.getNiraCampaign(), "Customer", SharedPrefUtil.getNiraChannelRemarks(), SharedPrefUtil.getNiraPartnerCode(),
                    SharedPrefUtil.getBranchData());
            new BackgroundTask(this, "UpdateNiraChannel", updateChannelInput).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

            // Cleared after reporting, so a later login does not send the same channel and
            // campaign again.
            SharedPrefUtil.saveNiraCampaign("");
            SharedPrefUtil.saveNiraChannel("");
        }

        Intent in = new Intent(getBaseContext(), MainActivity.class);
        startActivity(in);
        activity.finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
