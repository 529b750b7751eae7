/*
 * Collects and edits the signed-in user's profile: first and last name, mobile number, email, date
 * of birth, gender and marital status. Each onStart reads the shared user record and the "Profile"
 * workflow state from the hosting MainActivity, fills the views, then wires listeners. Edits are
 * copied back into that record on pause and on a successful isAllFieldsFilled, stored locally
 * under "DB_USER" and handed back to the activity. Mobile, email and Facebook linking run as a
 * "linkUserLogin" background task, with linkType recording which link is pending. Results arrive
 * through onEvent, which uses linkType to lock or reset the matching field; Aadhaar scan results
 * arrive through onActivityResult.
 */
package com.lanvitro.customer.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsLogger;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.databinding.LayoutPersonalInfoBinding;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.FetchResponse;
import com.lanvitro.customer.model.LinkInput;
import com.lanvitro.customer.model.LinkOutput;
import com.lanvitro.customer.model.LoginOutputModel;
import com.lanvitro.customer.model.OutputModel;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.AnimationUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.LogEntry;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.bellanix.Models.FaceBookRes;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;

/**
 * Implementing OnClickListener lets the date-of-birth views and both verify links share onClick.
 * Members used here but not declared, such as mTracker, onEvent and dismissProgressDialog, are
 * inherited from SuperFragment.
 */
public class PersonalInfoFragment extends SuperFragment implements View.OnClickListener {
    
    private final String tag = PersonalInfoFragment.class.getName();
    private DBUser user;
    private CheckBox maleCheckBox, femaleCheckBox, marriedCheckBox, unmarriedCheckBox;
    private EditText dobEditText, aadhaarEditText;
    private RelativeLayout aadhaarLayout, dobLayout;
    private View rootView;
    /**
     * Set to true only when an email link starts; cleared on an "error" event and in onStop.
     */
    boolean linkInProgress;
    private ImageView scanImage, emailTickImage;
    /**
     * Token of the current Facebook session, refreshed in onStart and on "facebookConnect". It is
     * passed into every LinkInput and stays null when there is no session.
     */
    private String facebookToken = null;
    private ScrollView scrollView;
    /**
     * Says which link is pending: 1 is mobile, 2 is email, 3 is Facebook, and 0 means nothing has
     * been linked yet. It must be set before linkUser because LinkInput copies it at construction,
     * and onEvent reads it later to decide which field to update.
     */
    private int linkType;
    /**
     * The "Profile" step of the activity's workflow. Its status decides whether saveUserData
     * writes anything and whether lockFieldsIfCompleted disables the form.
     */
    private DBWorkFlowState workFlowState;
    TextView verifyMobileText;
    LayoutPersonalInfoBinding binding;
    ImageView mobileTickImage;
    EditText emailEditText;
    TextView verifyEmailText;
    /**
     * Both watchers are kept so addTextWatchers can detach the old ones before attaching new ones
     * on each onStart.
     */
    private TextWatcher mobileTextWatcher;
    private TextWatcher emailTextWatcher;

    public PersonalInfoFragment() {
    }

    /**
     * Copies the screen into user only while the Profile step is in progress, meaning its status
     * is non-empty and is neither "Completed" nor "Verified". Text fields overwrite only when
     * non-empty, so clearing a field on screen keeps the stored value. Gender and marital status
     * are written only when a box is checked. Any exception is logged and swallowed, so onPause
     * always continues.
     */
    private void saveUserData() {
        try {
            NiraLog.d("ON_PAUSE", "" + user);
            if (workFlowState != null && CommonUtility.isValidString(workFlowState.getWorkFlowStatus()) && !workFlowState.getWorkFlowStatus().equals("Completed") && !workFlowState.getWorkFlowStatus().equals("Verified")) {
                // The isAdded check keeps binding and the views from being read when the fragment
                // is detached.
                if (user != null && isAdded()) {

                    if (CommonUtility.isValidString(binding.nameEditText.getText().toString())) {
                        user.setFirstName(binding.nameEditText.getText().toString());
                    }

                    if (CommonUtility.isValidString(binding.lnameEditText.getText().toString())) {
                        user.setLastName(binding.lnameEditText.getText().toString());
                    }

                    if (CommonUtility.isValidString(dobEditText.getText().toString())) {
                        user.setDateOfBirth(dobEditText.getText().toString());
                    }

                    if (maleCheckBox.isChecked()) {
                        user.setGender("Male");
                    } else if (femaleCheckBox.isChecked()) {
                        user.setGender("Female");
                    }

                    if (marriedCheckBox.isChecked()) {
                        user.setMaritalStatus("Married");
                    } else if (unmarriedCheckBox.isChecked()) {
                        user.setMaritalStatus("Single");
                    }

                    // Persisting before handing the object to the activity means other screens and
                    // a later launch see the same edits.
                    BackgroundTaskUtility.storeDataLocally("DB_USER", user);

                    if(getActivity() != null) {
                        ((MainActivity)getActivity()).setDbUser(user);
                    }
                }

                if(getActivity() != null) {
                    ((MainActivity)getActivity()).setDbUser(user);
                }

            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Reloads workFlowState and user from the activity. In "syncUserData" the fetched user then
     * replaces the one loaded here.
     */
    private void getData() {
        if (getActivity() != null) {
            if (((MainActivity) getActivity()).getWorkFlow() != null) {
                workFlowState = CommonUtility.getWorkFlowState(((MainActivity) getActivity()).getWorkFlow().getDbWorkFlowStates(), "Profile");
            }
            user = ((MainActivity) getActivity()).getDbUser();
        }
    }

    /**
     * Unchecking a gender box checks the other one, so once a gender is picked exactly one box
     * stays checked and the choice cannot be cleared. CompoundButton fires only on a real change,
     * so the cross-calls stop after one round. For example, checking male unchecks female;
     * female's listener then sets male checked, which it already is, so no further event fires.
     */
    private void setupCheckListeners() {
        maleCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                NiraFirebase.shared.setUserProperty("GENDER", "MALE");
                femaleCheckBox.setChecked(false);
            } else {
                femaleCheckBox.setChecked(true);
            }
        });

        femaleCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                NiraFirebase.shared.setUserProperty("GENDER", "FEMALE");
                maleCheckBox.setChecked(false);
            } else {
                maleCheckBox.setChecked(true);
            }
        });

        // Marital boxes only clear their partner when checked, so both can end up unchecked. Each
        // new selection logs "personal_details_added" to Facebook app events and to NiraFirebase,
        // and records the status as a user property.
        marriedCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                unmarriedCheckBox.setChecked(false);
                AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
                logger.logEvent("personal_details_added");
                NiraFirebase.logAchieveLevelEvent("personal_details_added",getActivity());
                NiraFirebase.shared.logEvent("personal_details_added");
                NiraFirebase.shared.setUserProperty("MARIATAL_SATUS", "Married");
            }

        });

        unmarriedCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {

                marriedCheckBox.setChecked(false);
                AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
                logger.logEvent("personal_details_added");
                NiraFirebase.logAchieveLevelEvent("personal_details_added",getActivity());
                NiraFirebase.shared.logEvent("personal_details_added");
                NiraFirebase.shared.setUserProperty("MARIATAL_SATUS", "Single");
            }

        });

    }

    private void showScanTip() {
        LogEntry.logEvent("Profile Screen", "Scan Aadhaar Card", mTracker, false);
        DialogUtility dialogUtility = new DialogUtility(getActivity(), this, "tipForScanning");
        dialogUtility.showDialog();
    }

    /**
     * Finds the views that are not reached through binding. It must run before setData and the
     * listener setup, and it runs again on "syncUserData".
     */
    private void initializeUI() {
        scanImage = rootView.findViewById(R.id.img_scan);
        femaleCheckBox = rootView.findViewById(R.id.checkbox_female);
        maleCheckBox = rootView.findViewById(R.id.checkbox_male);
        dobEditText = rootView.findViewById(R.id.dob_edit_text);
        aadhaarEditText = rootView.findViewById(R.id.aadhar_edit_text);
        marriedCheckBox = rootView.findViewById(R.id.checkbox_married);
        unmarriedCheckBox = rootView.findViewById(R.id.checkbox_unmarried);
        aadhaarLayout = rootView.findViewById(R.id.adhaar_linear_layout);
        dobLayout = rootView.findViewById(R.id.dob_relative_layout);
        mobileTickImage = rootView.findViewById(R.id.mobile_tick_image_view);
        emailEditText = rootView.findViewById(R.id.edit_text_email);
        emailTickImage = rootView.findViewById(R.id.email_tick_image_view);
        scrollView = rootView.findViewById(R.id.scroll_personal_info);
        verifyEmailText = rootView.findViewById(R.id.verify_email);
        verifyMobileText = rootView.findViewById(R.id.verify_mobile);
    }

    /**
     * Needs a data connection and does nothing if the user already has an email. A well-formed
     * address sets linkType 2 before linkUser, so the LinkInput and the later result handling both
     * treat the request as an email link. A malformed address only shows an error on the field.
     */
    private void verifyEmail() {
        if (CommonUtility.checkDataConnection(getActivity())) {
            emailEditText.setError(null);
            if (!CommonUtility.isValidString(user.getPersonalEmailID())) {
                if (CommonUtility.isValidEmail(emailEditText.getText().toString())) {
                    linkInProgress = true;
                    showProgressBar(getString(R.string.verifying_email));
                    linkType = 2;
                    LogEntry.logEvent("Profile Screen", "Link Email ID", mTracker, false);
                    NiraFirebase.shared.logScreen("Link Email ID");
                    linkUser(null, emailEditText.getText().toString(), null, user.getFacebookID());
                } else {
                    emailEditText.setError(getString(R.string.email_validation_error));
                }
            }
        } else {
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
        }
    }

    /**
     * Sends the current field text with linkType 1 whenever the user has no mobile number yet;
     * onClick clears any saved OTP beforehand.
     */
    private void verifyMobile() {
        if (CommonUtility.checkDataConnection(getActivity())) {
            binding.mobileEditText.setError(null);
            if (!CommonUtility.isValidString(user.getMobileNo())) {
                showProgressBar(getString(R.string.verifying_mobile_no));
                linkType = 1;
                LogEntry.logEvent("Profile Screen", "Link Mobile Number", mTracker, false);
                NiraFirebase.shared.logScreen("Link Mobile Number");
                linkUser(Objects.requireNonNull(binding.mobileEditText.getText()).toString(), null, null, user.getFacebookID());
            }
        } else {
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
        }
    }

    /**
     * Pushes user into the views. A stored mobile number counts as verified: the tick is shown,
     * the verify link is hidden and the field is disabled. A stored email is likewise shown with
     * its verify link hidden and the field disabled. When either value is missing, its field is
     * made editable again.
     */
    private void setData() {
        if (user != null) {
            if (CommonUtility.isValidString(user.getFirstName())) {
                binding.nameEditText.setText(user.getFirstName());
            }
            if (CommonUtility.isValidString(user.getLastName())) {
                binding.lnameEditText.setText(user.getLastName());
            }

            if (CommonUtility.isValidString(user.getDateOfBirth())) {
                dobEditText.setText(user.getDateOfBirth());
            }

            if (CommonUtility.isValidString(user.getMobileNo())) {
                binding.mobileEditText.setText(user.getMobileNo());
                updateFieldLocks();
                mobileTickImage.setVisibility(View.VISIBLE);
                verifyMobileText.setVisibility(View.GONE);
                binding.mobileEditText.setEnabled(false);
            } else {
                binding.mobileEditText.setFocusable(true);
                binding.mobileEditText.setEnabled(true);
                binding.mobileEditText.setFocusableInTouchMode(true);
            }

            if (CommonUtility.isValidString(user.getPersonalEmailID())) {
                emailEditText.setText(user.getPersonalEmailID());
                emailEditText.setVisibility(View.VISIBLE);
                updateFieldLocks();
                verifyEmailText.setVisibility(View.GONE);
                emailEditText.setEnabled(false);
            } else {
                emailEditText.setFocusable(true);
                emailEditText.setEnabled(true);
                emailEditText.setFocusableInTouchMode(true);
            }

            // The gender match is case-sensitive, so values other than exactly "Male" or "Female"
            // leave both boxes as they are.
            if (CommonUtility.isValidString(user.getGender())) {
                String gender = user.getGender();
                switch (gender) {
                    case "Male":
                        maleCheckBox.setChecked(true);
                        break;
                    case "Female":
                        femaleCheckBox.setChecked(true);
                        break;
                }
            }

            // The marital match ignores case, and any other non-empty value clears both boxes.
            if (CommonUtility.isValidString(user.getMaritalStatus())) {
                if (user.getMaritalStatus().equalsIgnoreCase("Married")) {
                    marriedCheckBox.setChecked(true);
                    unmarriedCheckBox.setChecked(false);
                } else if (user.getMaritalStatus().equalsIgnoreCase("Single")) {
                    marriedCheckBox.setChecked(false);
                    unmarriedCheckBox.setChecked(true);
                } else {
                    marriedCheckBox.setChecked(false);
                    unmarriedCheckBox.setChecked(false);
                }
            }
        }
    }

    /**
     * The scan icon opens the scan tip directly; the other four views go through onClick.
     */
    private void setOnClickListeners() {
        scanImage.setOnClickListener(view -> showScanTip());
        dobEditText.setOnClickListener(this);
        dobLayout.setOnClickListener(this);
        verifyMobileText.setOnClickListener(this);
        verifyEmailText.setOnClickListener(this);
    }

    /**
     * Checks, in order, first name, last name, mobile, email, date of birth, gender and marital
     * status. It stops at the first failure by setting an error and focus, or by shaking the
     * group. Each field that passes is written into user straight away, so a failure partway
     * leaves earlier fields updated in memory but not stored. Any exception returns false.
     */
    public boolean isAllFieldsFilled() {
        try {
            if (!CommonUtility.isValidString(binding.nameEditText.getText().toString())) {
                {
                    binding.nameEditText.setError(getString(R.string.name_validation_error));
                    binding.nameEditText.requestFocus();

                }
                return false;
            } else if(!CommonUtility.isValidName(binding.nameEditText.getText().toString().trim())){
                binding.nameEditText.setError(getString(R.string.special_characters_error));
                return false;
            }else {
                binding.nameEditText.setError(null);
                user.setFirstName(binding.nameEditText.getText().toString().trim());
                user.setUpdatedBy(user.getFirstName());
            }

            if (!CommonUtility.isValidString(binding.lnameEditText.getText().toString())) {
                binding.lnameEditText.setError(getString(R.string.last_name_required));
                binding.lnameEditText.requestFocus();
                return false;
            }else if(!CommonUtility.isValidName(binding.lnameEditText.getText().toString().trim())){
                binding.lnameEditText.setError(getString(R.string.special_characters_error));
                return false;
            }   else {
                binding.lnameEditText.setError(null);
                user.setLastName(binding.lnameEditText.getText().toString().trim());

            }

            // An error still set on the field counts as a failure even when text is present.
            if (!CommonUtility.isValidString(binding.mobileEditText.getText().toString()) || binding.mobileEditText.getError() != null) {
                binding.mobileEditText.setError(getString(R.string.verify_mobile));
                binding.mobileEditText.setEnabled(true);
                binding.mobileEditText.requestFocus();
                return false;
            } else {
                binding.mobileEditText.setError(null);
                // Only a visible tick, set after a successful link or a stored number, proves the
                // number was verified; typed text alone is refused.
                if (mobileTickImage.getVisibility() == View.VISIBLE) {
                    user.setMobileNo(binding.mobileEditText.getText().toString());
                } else {
                    binding.mobileEditText.setError(getString(R.string.verify_mobile));
                    binding.mobileEditText.setEnabled(true);
                    binding.mobileEditText.requestFocus();
                    return false;

                }
            }
            // Email passes on a valid format and no pending field error; no tick is required here.
            if (!CommonUtility.isValidEmail(emailEditText.getText().toString()) || emailEditText.getError() != null) {
                emailEditText.setError(getString(R.string.email_validation_error));
                emailEditText.setEnabled(true);
                emailEditText.requestFocus();
                return false;
            } else {
                emailEditText.setError(null);
                user.setPersonalEmailID(emailEditText.getText().toString());
            }

            if (dobEditText.getText() == null || !CommonUtility.isValidString(dobEditText.getText().toString())) {
                dobEditText.setError(getString(R.string.dob_validation_error));
                dobEditText.requestFocus();
                return false;
            } else {
                dobEditText.setError(null);
                user.setDateOfBirth(dobEditText.getText().toString());
            }

            // Scrolling to the bottom brings the unset group into view before it shakes.
            if (!maleCheckBox.isChecked() && !femaleCheckBox.isChecked()) {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                AnimationUtility.shakeView(binding.rlGenderGroup, getActivity());
                return false;
            } else if (maleCheckBox.isChecked()) {
                user.setGender("Male");
            } else {
                user.setGender("Female");
            }

            if (!marriedCheckBox.isChecked() && !unmarriedCheckBox.isChecked()) {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                AnimationUtility.shakeView(binding.rlStatusGroup, getActivity());
                return false;
            } else if (marriedCheckBox.isChecked()) {
                user.setMaritalStatus("Married");
            } else {
                user.setMaritalStatus("Single");
            }

            // This store runs whatever the workflow status is. saveUserData then repeats it, but
            // only while the Profile step is still in progress.
            BackgroundTaskUtility.storeDataLocally("DB_USER", user);
            saveUserData();
            if(getActivity() != null) {
                ((MainActivity)getActivity()).setDbUser(user);
            }

        } catch (Exception e) {
            NiraLog.printStackTrace(e);
            return false;
        }

        return true;
    }

    /**
     * Request code 100 carries a scan result whose "SCAN_RESULT" XML is parsed into a map, filled
     * into the form and posted on the EventBus as an "aadhaar" event. On cancel, any returned text
     * is shown as a toast. Any parsing or filling failure ends in the invalid-barcode toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    NiraLog.e(tag, "" + intent.getStringExtra("SCAN_RESULT"));
                    HashMap aadhaarData = CommonUtility.parseXmlResult(intent.getStringExtra("SCAN_RESULT"));
                    populateFromScan(aadhaarData);
                    EventBus.getDefault().post(new Event("aadhaar", aadhaarData));

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (intent != null) {
                        CommonUtility.showToast(getActivity(), "" + intent.getStringExtra("SCAN_RESULT"));
                    }
                }
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
                CommonUtility.showToast(getActivity(), getString(R.string.not_valid_bar_code));
            }
        }
    }

    /**
     * The date field and its surrounding layout both open the date picker. Clearing the saved OTP
     * before verifying the mobile stops an "error" event from reopening the OTP dialog with an
     * earlier code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dob_edit_text:
                hideKeyboard();
                openDatePicker();
                break;

            case R.id.verify_mobile:
                SharedPrefUtil.saveUserEnteredOTP("");
                verifyMobile();
                break;
            case R.id.verify_email:
                verifyEmail();
                break;
            case R.id.dob_relative_layout:
                openDatePicker();
                hideKeyboard();
                break;

            default:
                break;
        }
    }

    /**
     * On API 23 and above, camera and both location permissions are requested together, but only
     * when camera is not yet granted. Request code 200 is matched in onRequestPermissionsResult.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                requestPermissions(permissions, 200);
            }
        }
    }

    /**
     * Only inflates the layout. All lookups and listeners are set up in onStart through the
     * rootView kept here.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_personal_info, parent, false);
        rootView = binding.getRoot();
        return rootView;
    }

    /**
     * Handles background-task and bus results. "linkingOTP" returns before dismissProgressDialog,
     * so the progress dialog stays up while the OTP step runs; every other event dismisses it
     * first. Any exception, including a wrong object type in a cast, is logged and ignored.
     */
    @Override
    public void onEvent(Event event) {

        try {
            if (event != null && CommonUtility.isValidString(event.getKey()) && event.getKey().equals("linkingOTP")) {
                return;
            }

            dismissProgressDialog();
            if (event != null && CommonUtility.isValidString(event.getKey())) {

                switch (event.getKey()) {

                    // A Facebook login result starts a Facebook link (linkType 3) using the
                    // returned ID and the current access token.
                    case "facebookConnect":
                        if (event.getObject() != null) {
                            FaceBookRes faceBookRes = (FaceBookRes) event.getObject();
                            if (faceBookRes != null) {
                                linkType = 3;
                                if (AccessToken.getCurrentAccessToken() != null) {
                                    facebookToken = AccessToken.getCurrentAccessToken().getToken();
                                }
                                linkUser(null, null, null, faceBookRes.getId());
                            } else {
                                CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));
                            }
                        } else {
                            CommonUtility.showToast(getActivity(), getString(R.string.facebook_error));
                        }

                        break;

                    // Rebuilds the screen from synced data: views are looked up again, the
                    // activity's record is loaded, and then the fetched user is preferred when
                    // present.
                    case "syncUserData":
                        FetchResponse fetchResponse = (FetchResponse) event.getObject();

                        initializeUI();
                        getData();
                        if (fetchResponse != null && fetchResponse.getDbUser() != null) {
                            user = fetchResponse.getDbUser();
                        }
                        setData();

                        break;

                    // Undoes the pending link according to linkType. Facebook is logged out, and a
                    // mobile or email link has its value, tick and lock removed. A failed mobile
                    // link with an OTP already entered reopens the OTP dialog so the code can be
                    // retried. The server message or a connection message is then shown.
                    case "error":
                        linkInProgress = false;
                        if (event.getObject() != null) {
                            if (linkType == 3) {
                                CommonUtility.logoutFB();
                            } else if (linkType == 1) {
                                user.setMobileNo(null);
                                mobileTickImage.setVisibility(View.GONE);
                                binding.mobileEditText.setEnabled(true);

                                if (CommonUtility.isValidString(SharedPrefUtil.getUserEnteredOTP())) {
                                    DialogUtility.showOtpDialog(getActivity(), this, linkType, binding.mobileEditText.getText().toString(), null);
                                }
                            } else if (linkType == 2) {
                                user.setPersonalEmailID(null);
                                emailTickImage.setVisibility(View.GONE);
                                emailEditText.setEnabled(true);
                            }

                            if (event.getObject() instanceof LinkOutput) {
                                CommonUtility.showToast(getActivity(), ((LinkOutput) event.getObject()).getStatus().getResMessage());
                            } else if (event.getObject() instanceof String && event.getObject().toString().equalsIgnoreCase("cannot connect")) {
                                CommonUtility.showToast(getActivity(), getString(R.string.cannot_connect));
                            }

                        } else {
                            CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));
                        }

                        break;

                    // The OTP dialog gets both the mobile and the email text, with linkType
                    // telling it which one is being confirmed.
                    case "otpSentSuccessfully":
                        DialogUtility.showOtpDialog(getActivity(), this, linkType, binding.mobileEditText.getText().toString(), binding.editTextEmail.getText().toString());
                        break;

                    // Any link other than mobile, including Facebook, takes the email branch. The
                    // server's user then replaces the local one and its authentication output is
                    // saved to preferences.
                    case "linkUserLogin":
                        if (isAdded()) {

                            CommonUtility.hideSoftKeyboard(rootView, getActivity());
                            SharedPrefUtil.saveUserEnteredOTP("");
                            if (linkType == 1) {
                                mobileTickImage.setVisibility(View.VISIBLE);
                                verifyMobileText.setVisibility(View.GONE);
                                binding.mobileEditText.setEnabled(false);
                            } else {
                                verifyEmailText.setVisibility(View.GONE);
                                emailEditText.setEnabled(false);
                            }
                            updateFieldLocks();
                            dismissProgressDialog();
                            if (event.getObject() != null) {
                                LoginOutputModel loginOutputModel = ((LinkOutput) event.getObject()).getLoginOutputModel();
                                if (loginOutputModel != null) {
                                    user = loginOutputModel.getDbUser();
                                    if(getActivity() != null) {
                                        ((MainActivity)getActivity()).setDbUser(user);
                                    }
                                }
                                if (loginOutputModel != null && loginOutputModel.getAuthenticationOutput() != null) {
                                    SharedPrefUtil.saveToSharedPreference(loginOutputModel.getAuthenticationOutput());
                                }
                            }
                        }
                        break;

                    default:
                        break;
                }

            }

            // Any event carrying an OutputModel with a user also refreshes the activity's copy,
            // whatever its key.
            if (event != null && event.getObject() != null && event.getObject() instanceof OutputModel) {
                OutputModel outputModel = (OutputModel) event.getObject();
                if (outputModel.getDbUser() != null) {
                    ((MainActivity)getActivity()).setDbUser(outputModel.getDbUser());
                }
            }

        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }

    }

    /**
     * Saving runs before super.onPause so the views are still attached while they are read.
     */
    @Override
    public void onPause() {
        saveUserData();
        super.onPause();
    }

    /**
     * Camera is the first permission requested, so grantResults[0] is its result; a denial is only
     * logged. A "location" event is posted once for each location permission granted, so granting
     * both posts two events.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 200) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                NiraLog.d("CAMERA_PERMISSION ", Arrays.toString(grantResults) + " != 0(Granted)");
            }

            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED ||
                        permissions[i].equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    EventBus.getDefault().post(new Event("location"));
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        hideKeyboard();
    }

    /**
     * Runs the full setup each time the fragment starts. setData runs before the check listeners
     * are attached, so restoring saved choices on the first start fires no analytics.
     * lockFieldsIfCompleted runs last so its disabling overrides the enabling done by setData.
     * Exceptions are logged and the screen stays partly set up.
     */
    @Override
    public void onStart() {
        super.onStart();

        try {
            if(getActivity() != null) {
                ((MainActivity)getActivity()).toolbar.setTitle(getString(R.string.profile));
                if (((MainActivity) getActivity()).getWorkFlow() != null) {
                    workFlowState = CommonUtility.getWorkFlowState(((MainActivity) getActivity()).getWorkFlow().getDbWorkFlowStates(), "Profile");
                }
            }
            user = ((MainActivity) getActivity()).getDbUser();



            if (AccessToken.getCurrentAccessToken() != null) {
                facebookToken = AccessToken.getCurrentAccessToken().getToken();
            }

            initializeUI();
            if (SharedPrefUtil.getBooleanPrefs("FACEBOOK_NEWLOGIN_REFRRAL")) {
                showReferralDialog();
            }
            setData();
            setOnClickListeners();
            addTextWatchers();
            setupFocusListener();
            setupCheckListeners();
            hideKeyboard();
            lockFieldsIfCompleted();
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        linkInProgress = false;
    }

    /**
     * The latest selectable date is today minus 18 years, and it is also the default selection. A
     * date already in the field, read as dd-MM-yyyy, becomes the selection instead. An unparseable
     * date shows the valid-date toast.
     */
    public void openDatePicker() {
        try {

            // Users must be at least 18 years old; this date is both the default and the latest selectable one
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.add(Calendar.YEAR, -18);
            // The limit is read before the calendar is moved to the saved date; reading it later
            // would make the saved date the maximum.
            long aminDate = calendar.getTimeInMillis();

            int year = calendar.get(Calendar.YEAR);
            int monthOfYear = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            if (dobEditText.getText() != null && CommonUtility.isValidString(dobEditText.getText().toString())) {
                calendar.setTime(CommonUtility.getDate(dobEditText.getText().toString(), "dd-MM-yyyy"));
                year = calendar.get(Calendar.YEAR);
                monthOfYear = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            }

            if(getActivity() != null) {
                View dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_date_picker, null, false);
                DatePicker datePicker = dialogView.findViewById(R.id.date_picker);
                datePicker.updateDate(year, monthOfYear, dayOfMonth);
                datePicker.setMaxDate(aminDate);
                datePicker.setCalendarViewShown(false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                builder.setView(dialogView);
                builder.setCancelable(true);
                builder.setPositiveButton("Done", (dialogInterface, i) -> {
                    // DatePicker months start at zero, hence the +1, and no zero padding is added.
                    // For example, 5 March 2000 is written as "5-3-2000".
                    String datetopass = datePicker.getDayOfMonth() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getYear();
                    dobEditText.setText(datetopass);
                    NiraLog.e(tag, "DATE SELECTED " + datePicker.getDayOfMonth() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getYear());
                });

                if (isAdded()) {
                    builder.show();
                }
            }

        } catch (ParseException e) {
            CommonUtility.showToast(getActivity(), getString(R.string.valid_date));
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Delegates to the activity's progress dialog and does nothing when the fragment is detached.
     */
    public void showProgressBar(String msg) {
        if(getActivity() != null) {
            ((MainActivity) getActivity()).showProgressDialog(msg);
        }

    }

    /**
     * Removing the previous watchers first keeps repeated onStart calls from stacking duplicate
     * watchers on the same fields.
     */
    private void addTextWatchers() {
        if (mobileTextWatcher != null) {
            binding.mobileEditText.removeTextChangedListener(mobileTextWatcher);
        }
        if (emailTextWatcher != null) {
            emailEditText.removeTextChangedListener(emailTextWatcher);
        }
        mobileTextWatcher = new MobileTextWatcher(this);
        emailTextWatcher = new EmailTextWatcher(this);
        binding.mobileEditText.addTextChangedListener(mobileTextWatcher);
        emailEditText.addTextChangedListener(emailTextWatcher);
    }

    /**
     * Offers a referral code after a new Facebook login, prefilled from the saved "referralCode".
     * The dialog cannot be cancelled by back or by tapping outside, only by applying or by the
     * close icon.
     */
    private void showReferralDialog() {
        if(getActivity() != null) {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            View dialogView = getActivity().getLayoutInflater().inflate(R.layout.facebook_referral_popup, null, false);
            dialogBuilder.setView(dialogView);

            EditText referralEditText = dialogView.findViewById(R.id.referral_fb);
            referralEditText.setText(SharedPrefUtil.getStringPrefs("referralCode"));
            Button button = (AppCompatButton) dialogView.findViewById(R.id.apply_fb_referral);
            ImageView close = dialogView.findViewById(R.id.close_fb);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            if (isAdded()) {
                alertDialog.show();
            }

            button.setOnClickListener(view -> {
                // A code must be exactly 6 characters. On apply with a connection, the
                // "FB_REFERRAL" task starts, the flag is cleared so the dialog is not offered on
                // the next start, and the dialog closes. Without a connection the dialog stays
                // open.
                if (referralEditText.getText().length() == 6) {
                    if (CommonUtility.checkDataConnection(getActivity())) {
                        new BackgroundTask(getActivity(), this, "FB_REFERRAL", referralEditText.getText()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                CommonUtility.getSharedPref(getActivity()).edit().putBoolean("FACEBOOK_NEWLOGIN_REFRRAL", false).apply();
                        alertDialog.dismiss();
                    } else {
                        CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
                    }
                } else {
                    referralEditText.setError(getString(R.string.valid_referal_code));
                }
            });

            close.setOnClickListener(new ReferralDismissListener(this, alertDialog));
        }

    }

    private void hideKeyboard() {
        CommonUtility.hideSoftKeyboard(rootView, getActivity());
    }

    /**
     * Focusing the date field opens the picker, so the date comes from the dialog rather than
     * typing. The keyboard that the focus would raise is hidden afterwards.
     */
    private void setupFocusListener() {
        dobEditText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                openDatePicker();
                hideKeyboard();
            }
        });
    }

    /**
     * Splits at the first space only: "A B C" gives first name "A" and last name "B C". A name
     * with no space fills the first-name field on screen but leaves user unchanged.
     */
    private void setFullName(String name) {
        String[] names;
        if (name.contains(" ")) {
            names = name.split(" ", 2);
            if (names.length > 0) {
                binding.nameEditText.setText(names[0]);
                user.setFirstName(names[0]);
                if (names.length > 1) {
                    binding.lnameEditText.setText(names[1]);
                    user.setLastName(names[1]);
                } else {
                    binding.nameEditText.setEnabled(true);
                }
            }
        } else {
            binding.nameEditText.setText(name);
        }
    }

    /**
     * A "Completed" or "Approved" Profile step disables every input, including scan and the check
     * boxes. Nothing here re-enables them, and any other status leaves the fields as earlier code
     * set them.
     */
    private void lockFieldsIfCompleted() {
        if (workFlowState != null && CommonUtility.isValidString(workFlowState.getWorkFlowStatus()) && (workFlowState.getWorkFlowStatus().equals("Completed") || workFlowState.getWorkFlowStatus().equals("Approved"))) {
            aadhaarEditText.setEnabled(false);
            aadhaarEditText.setFocusable(false);

            scanImage.setEnabled(false);
            scanImage.setClickable(false);

            binding.nameEditText.setEnabled(false);
            binding.nameEditText.setFocusable(false);

            binding.lnameEditText.setEnabled(false);
            binding.lnameEditText.setFocusable(false);

            binding.mobileEditText.setEnabled(false);
            binding.mobileEditText.setFocusable(false);

            emailEditText.setEnabled(false);
            emailEditText.setFocusable(false);

            dobEditText.setEnabled(false);
            dobEditText.setFocusable(false);

            scanImage.setEnabled(false);
            scanImage.setFocusable(false);

            maleCheckBox.setEnabled(false);
            maleCheckBox.setFocusable(false);

            femaleCheckBox.setEnabled(false);
            femaleCheckBox.setFocusable(false);

            unmarriedCheckBox.setEnabled(false);
            unmarriedCheckBox.setFocusable(false);

            marriedCheckBox.setEnabled(false);
            marriedCheckBox.setFocusable(false);
        }
    }

    /**
     * Only one field is considered per call: mobile when the app is in mobile-login mode or a
     * mobile link is pending, otherwise email. Either way, that field is locked only if its tick
     * is visible.
     */
    private void updateFieldLocks() {
        if (Constants.IS_MOBILE_LOGIN || linkType == 1) {
            if(mobileTickImage.getVisibility() == View.VISIBLE) {
                binding.mobileEditText.setFocusable(false);
                binding.mobileEditText.setEnabled(false);
            }

        } else {
            if(emailTickImage.getVisibility() == View.VISIBLE) {
                emailEditText.setFocusable(false);
                emailEditText.setEnabled(false);
            }
        }
    }



    /**
     * The task is tagged "linkUserLogin", the key onEvent handles on success. LinkInput bundles
     * the given values with the current linkType, facebookToken, device token and UUID. The shown
     * callers always pass a null OTP.
     */
    private void linkUser(String mobileNumber, String emailId, String oTP, String facebookId) {
        new BackgroundTask(getActivity(), "linkUserLogin", new LinkInput(mobileNumber, emailId, oTP, linkType, facebookId, facebookToken, SharedPrefUtil.getDeviceID(getActivity(), "deviceToken"), CommonUtility.getUUID(getActivity()))).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Accepts either long or short keys ("name" or "n", "dob" or "d", "gender" or "g"). The date
     * of birth is filled only when user has none. A bare year of birth becomes 1 January of that
     * year, so "1990" becomes "01-01-1990".
     */
    private void populateFromScan(HashMap aadhaarData) {
        if (aadhaarData != null) {

            if (aadhaarData.containsKey("name")) {
                setFullName(aadhaarData.get("name").toString());
            } else if (aadhaarData.containsKey("n")) {
                setFullName(aadhaarData.get("n").toString());
            } else {
                binding.nameEditText.setEnabled(true);
            }

            if (!CommonUtility.isValidString(user.getDateOfBirth())) {
                if (aadhaarData.containsKey("dob")) {
                    String dob = aadhaarData.get("dob").toString();
                    user.setDateOfBirth(CommonUtility.formatDate(dob));
                } else if (aadhaarData.containsKey("d")) {
                    String dob = aadhaarData.get("d").toString();
                    user.setDateOfBirth(CommonUtility.formatDate(dob));
                } else if (aadhaarData.containsKey("yob")) {

                    String yob = aadhaarData.get("yob").toString();

                    if (!yob.contains("-") && !yob.contains("/")) {
                        yob = "01-01-" + aadhaarData.get("yob").toString();
                    } else {
                        yob = aadhaarData.get("yob").toString();
                    }
                    user.setDateOfBirth(yob);
                }
                // Age is computed with Joda time from a dd-MM-yyyy date and sent as a user
                // property. A value in another layout makes LocalDate.parse throw, which the catch
                // in onActivityResult turns into the invalid-barcode toast.
                if(user.getDateOfBirth()!=null){
                    LocalDate date = LocalDate.parse(user.getDateOfBirth(), DateTimeFormat.forPattern("dd-MM-yyyy"));
                    LocalDate now = LocalDate.now();
                    NiraLog.d(tag, "age " + Years.yearsBetween(date, now).getYears());
                    NiraFirebase.shared.setUserProperty("AGE",String.valueOf(Years.yearsBetween(date, now).getYears()));
                }
            }

            // The field is always reset to the user's date of birth, whether it was kept or newly
            // taken from the scan.
            dobEditText.setText(user.getDateOfBirth());

            if (aadhaarData.containsKey("gender")) {
                String gender = aadhaarData.get("gender").toString();
                if (gender.contains("")) {
                    applyGenderCode(gender);
                }
            } else if (aadhaarData.containsKey("g")) {
                String gender = aadhaarData.get("g").toString();
                applyGenderCode(gender);
            }


        }
    }

    /**
     * Matches "F" or "M" ignoring case; any other code leaves gender and the boxes unchanged.
     * Checking one box here also fires its listener, which clears the other.
     */
    private void applyGenderCode(String gender) {
        if (gender.equalsIgnoreCase("F")) {
            user.setGender("Female");
            femaleCheckBox.setChecked(true);
            maleCheckBox.setChecked(false);
        } else if (gender.equalsIgnoreCase("M")) {
            user.setGender("Male");
            femaleCheckBox.setChecked(false);
            maleCheckBox.setChecked(true);
        }
    }
}
