/*
 * Runs an in-principle credit application form: on each start it loads the stored user and the
 * last known location, then the user fills in mobile number, employment, company, designation,
 * salary mode, experience, income, pin code, credit score, liabilities and loan purpose. The
 * mobile number is verified by a linking flow (linkMobileNumber → linkUser → onEvent) whose
 * progress is tracked in linkStep. Submission runs validateInput, then submitInInPrinciple, which
 * copies the form into dbUser, a new DBSalary and a new DBAddress and starts a background task.
 * That task reports back through onSuccess or onFailure, which shows the outcome and opens the
 * profile screen.
 */
package com.lanvitro.customer.fragments;

import android.Manifest;
import android.arch.persistence.room.EmptyResultSetException;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.SplashScreenActivity;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.databinding.FragmentInInPrincipleBinding;
import com.lanvitro.customer.dbModels.DBPinCode;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.GeoAddress;
import com.lanvitro.customer.model.InInPrincipleOutput;
import com.lanvitro.customer.model.LinkInput;
import com.lanvitro.customer.model.LinkOutput;
import com.lanvitro.customer.model.LoginOutputModel;
import com.lanvitro.customer.model.OutputModel;
import com.lanvitro.customer.model.ProfileAndEducationalInput;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.AnimationUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.LogEntry;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SMSUtility;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.bellanix.Models.FaceBookRes;
import com.uxcam.UXCam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

/**
 * Fields such as niraRepository and mTracker, the progress-dialog helpers and the onEvent hook are
 * not declared here, so they are inherited from SuperFragment.
 */
public class InInPrincipleFragment extends SuperFragment {

  /**
   * Used as the log tag when detectLocation logs the location it found.
   */
  static final String TAG = InInPrincipleFragment.class.getSimpleName();

  /**
   * Read by restoreCompany on every onStart; nothing in this class assigns it, so the text is
   * expected to be set from outside, for example after the company search opened by
   * openCompanySearch.
   */
  public String company;
  public String highestEducation;
  public String nationality;
  public String institutionID;
  /**
   * Both hold the digit text accepted by the liabilities dialog and are parsed with Long.parseLong
   * on submit; while null, submitInInPrinciple leaves the matching dbUser values untouched.
   */
  public String amountOutstanding;
  public String monthlyEmi;
  /**
   * Holds the English label from drawdown_array_eng at the chosen row, not the localized text
   * shown in the list; the close icon resets it to null.
   */
  public String loanPurpose;
    /**
     * Passed to the experience picker as its starting values and combined on submit as
     * year*12+month, e.g. 2 years and 3 months become 27.
     */
    public Integer experienceYear = 0;
    public Integer experienceMonth = 0;
  /**
   * Stays 0 until the liabilities dialog accepts a positive count; the dialog pre-fills its count
   * field only when this is above 0.
   */
  private int noOfLoans;
  /**
   * Holds a typed score from the CIBIL dialog or one of its two negative markers; it remains 0 if
   * the dialog never completed a choice.
   */
  private int cibilScore;
  /**
   * Sent inside each LinkInput and read again in onEvent to decide how a link result or error is
   * handled: 1 for the mobile/OTP path, 3 for the Facebook path.
   */
  private int linkStep;
  private View rootView;
  /**
   * Replaced on every submit and read back in onSuccess to compute the approved credit limit, so
   * onSuccess depends on submitInInPrinciple having run first.
   */
  private DBSalary dbSalary;
  /**
   * Set by both pin code lookups: the repository subscription in the pin TextWatcher and the
   * PinCode branch of onSuccess.
   */
  boolean pinCodeVerified = false;
    /**
     * Loaded in setData, replaced by the user returned after a successful link, then changed and
     * stored by submitInInPrinciple.
     */
    DBUser dbUser;
    /**
     * Empty until a Facebook access token exists; the most recent token seen is sent with every
     * link request.
     */
    String facebookToken = "";
    /**
     * The view returned by showOtpDialog; onEvent writes an automatically received OTP into its
     * editTextOtp field and skips that step while this is still null.
     */
    View otpDialogView;

  public InInPrincipleFragment() {
    // Required empty public constructor
  }
    /**
     * Created in onCreateView; every other method reaches the views through it, so none of them
     * may run before the view exists.
     */
    FragmentInInPrincipleBinding binding;


  /**
   * Inflates the layout through data binding and attaches all listeners once for each view
   * creation; loading data is left to onStart.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_in_in_principle, container, false);

      // Kept so onEvent can hide the soft keyboard after a link succeeds.
      rootView = binding.getRoot();
      setOnClickListeners();

      return rootView;

    }


/**
 * Runs each time the fragment becomes visible, including when it comes back from the company
 * search, so user data, location and company text are refreshed on every return.
 */
@Override
  public void onStart() {
    super.onStart();

      NiraFirebase.shared.setCurrentScreenName(getActivity(), "inin_principle", null);
      setData();
      restoreCompany();

  }

  /**
   * Clears the pin code tick, loads the stored user and applies it to the mobile section, then
   * starts location detection; onEvent calls it again for the syncUserData event.
   */
  private void setData() {

      // Clearing first makes sure no tick stays on screen until a typed or detected pin code is
      // looked up again.
      setPinCodeTick(false);

      try {
          // The query runs on an io thread while the subscriber runs on the main thread, because
          // it changes views.
          niraRepository.findUser()
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(dbUser -> {
                      // The result can arrive after the fragment has been detached, and the
                      // MainActivity cast below needs an attached activity.
                      if (dbUser != null && getActivity() != null) {
                          this.dbUser = dbUser;
                          ((MainActivity) getActivity()).setDbUser(dbUser);
                          CommonUtility.uploadFirebaseUserProperties(dbUser);

                          // A user without a valid mobile number gets an empty, editable field
                          // with the verify button; a user who has one sees it locked with the
                          // tick, so only a missing number can be verified here.
                          if (!CommonUtility.isValidString(dbUser.getMobileNo())) {
                              binding.rlMobileLayout.setVisibility(View.VISIBLE);
                              binding.mobileTickImageView.setVisibility(View.GONE);
                              binding.verifyMobile.setVisibility(View.VISIBLE);
                              binding.mobileEditText.setError(null);
                              binding.mobileEditText.setText("");
                              binding.mobileEditText.setEnabled(true);
                          } else {

                              binding.mobileEditText.setText(dbUser.getMobileNo());
                              binding.mobileTickImageView.setVisibility(View.VISIBLE);
                              binding.verifyMobile.setVisibility(View.GONE);
                              binding.mobileEditText.setEnabled(false);
                          }
                          // Focus goes to the mobile field in both cases, whether it is editable
                          // or locked.
                          binding.mobileEditText.requestFocus();
                      }
                  }, throwable -> NiraLog.printStackTrace(throwable));
      } catch (EmptyResultSetException e) {
          NiraLog.printStackTraceDev(e);
      }

    // Runs whether or not the user query above succeeds.
    detectLocation();
  }

  /**
   * When neither fine nor coarse location is granted it requests both and stops;
   * onRequestPermissionsResult calls it again once permission is granted. Otherwise it reads the
   * last known location and reverse-geocodes it into the pin code field.
   */
  private void detectLocation() {
      if(getActivity()==null){
          return;
      }
      try {
      FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(getActivity());
      if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
              != PackageManager.PERMISSION_GRANTED && ContextCompat
              .checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
          requestPermissions(new String[] {
                  Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                  Constants.REQUEST_PERMISSION_LOCATION);
      } else {
          client.getLastLocation().addOnSuccessListener(getActivity(),
                  location -> {
          // Both coordinates must be strictly positive, so any fix with latitude or longitude at
          // or below zero, including 0,0, is ignored and the pin field stays as it was.
          if (location != null && location.getLatitude() > 0 && location.getLongitude() > 0) {
              List<Address> addresses =
                  CommonUtility.getAddressFromLtlng(location, getActivity());
              if (addresses != null && !addresses.isEmpty()) {
                  // Only the first geocoded address is used.
                  String postalCode = addresses.get(0).getPostalCode();
                  // Setting the text fires the pin code TextWatcher, so a six-character postal
                  // code is checked against the repository just like typed input.
                  binding.editPinCode.setText(postalCode);
                  CommonUtility.uploadLocation(location, getActivity());
                  NiraFirebase.shared.logEvent("IN_PINCODE_ADDED_AUTO");
                  NiraLog.d(TAG, "location " + location.toString());
              }
          }
      });

      }
      } catch (Exception e) {
          NiraLog.printStackTrace(e);
      }
  }


  /**
   * Attaches every form listener. The employment checkboxes and the salary-mode checkboxes each
   * behave as a two-choice group, because checking one unchecks its partner.
   */
  private void setOnClickListeners() {

    binding.mobileEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit to the number shows the verify button again, even when the number was already
        // verified.
        binding.verifyMobile.setVisibility(View.VISIBLE);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // Clears any stored OTP and starts the SMS retriever before linking, so an OTP that arrives
    // later can be read in automatically and is not mixed up with an earlier one.
    binding.verifyMobile.setOnClickListener(v -> {
        SharedPrefUtil.saveUserEnteredOTP("");
        SMSUtility smsUtility = new SMSUtility(getActivity());
        smsUtility.getSmsRetrieverClient();
      linkMobileNumber();

    });
    binding.editExperience.setOnClickListener(v -> {
      binding.editExperience.setError(null);
      // Passes the current year and month so the picker opens at the previous choice; the listener
      // is given this fragment.
      DialogUtility.showExperiencePickerDialog(getActivity(),experienceYear,experienceMonth,new InPrincipleExperienceClickListener(this));
                });

    // The "yes" control opens the liabilities dialog; the values it accepts stay in fields until
    // submit.
    binding.loansYes.setOnClickListener(v -> showLiabilitiesDialog());
    binding.editCibilScore.setOnClickListener(v -> {
      binding.editCibilScore.setError(null);
      showCibilScoreDialog();

    });
      binding.editMonthlyIncome.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

              int salary;
              try {
                  // The "0" prefix lets empty text parse as 0 instead of throwing: "" becomes "0"
                  // → 0, and "25000" becomes "025000" → 25000. Text too long for an int throws and
                  // is treated as 0.
                  salary = Integer.parseInt("0" + s.toString());
              } catch (NumberFormatException e) {
                  salary = 0;
              }
              // The apply button is enabled and styled as active only for a positive income.
              if(salary>0) {
                  binding.linearApplyForCL.setBackgroundResource(R.drawable.blue_button_gradient_32dp);
                  binding.linearApplyForCL.setEnabled(true);
              }else{
                  binding.linearApplyForCL.setEnabled(false);
                  binding.linearApplyForCL.setBackgroundResource(R.drawable.button_gradient_inactive_32dp);

              }
          }

          @Override
          public void afterTextChanged(Editable s) {

          }
      });
      binding.editPinCode.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
              // Every edit clears the tick, and only a six-character value starts a lookup; e.g.
              // typing "56003" does nothing, and adding "1" looks up "560031".
              setPinCodeTick(false);

              if(CommonUtility.isValidString(s.toString())&&s.length()==6){

                  niraRepository.getPinCode(s.toString())
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(pinCode -> {
                              if (getActivity() == null) {
                                  return;
                              }
                              getActivity().runOnUiThread(() -> {
                                  if (pinCode != null) {
                                      pinCodeVerified = true;
                                      setPinCodeTick(true);
                                  } else {
                                      NiraFirebase.shared.logEvent("REJECT_PINCODE");
                                      pinCodeVerified = false;
                                      binding.editPinCode.setError(getString(R.string.error_pin_code));
                                      setPinCodeTick(false);

                                  }
                              });

                          }, e -> {
                              // A failed lookup logs INVALID_PINCODE and clears the flag without
                              // setting an error on the field, then logs the stack trace.
                              if (getActivity() == null) {
                                  return;
                              }
                              getActivity().runOnUiThread(() -> {
                                  NiraFirebase.shared.logEvent("INVALID_PINCODE");

                                  pinCodeVerified = false;
                              });

                              NiraLog.printStackTrace(e);
                          });
              }


          }

          @Override
          public void afterTextChanged(Editable s) {

          }
      });
    // validateInput reports only the first problem it finds, so the user fixes fields one by one
    // before submission runs.
    binding.linearNxt.setOnClickListener(v -> {
      if (validateInput()) {
          NiraFirebase.shared.logEvent("ININPRINCIPLE_SUBMIT_CLICKED");
          submitInInPrinciple();
      }

    });
    // This listener fires on unchecking as well as checking, so switching from one employment type
    // to the other logs IN_EMPLOYEMENT_ADDED once from each box.
    binding.chkSalaried.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    NiraFirebase.shared.logEvent("IN_EMPLOYEMENT_ADDED");
      if(isChecked){
        binding.chkSelfEmployed.setChecked(false);
      }
    });
    binding.chkSelfEmployed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            NiraFirebase.shared.logEvent("IN_EMPLOYEMENT_ADDED");

            if(isChecked){
        binding.chkSalaried.setChecked(false);
      }
    });
    // Same two-choice rule for salary mode, with the same double logging when the choice switches.
    binding.checkboxCash.setOnCheckedChangeListener((buttonView, isChecked) -> {
            NiraFirebase.shared.logEvent("IN_SALARY_MODE_ADDED");
      if(isChecked){
        binding.checkboxBank.setChecked(false);
      }
    });
    binding.checkboxBank.setOnCheckedChangeListener((buttonView, isChecked) -> {
            NiraFirebase.shared.logEvent("IN_SALARY_MODE_ADDED");
      if(isChecked){
        binding.checkboxCash.setChecked(false);
      }
    });
    // The search replaces this screen; restoreCompany later copies the company field into this
    // text box on the next onStart.
    binding.editCurrentCompany.setOnClickListener(v -> {
      binding.editCurrentCompany.setError(null);
      openCompanySearch();
    });
    binding.editLoanPurpose.setOnClickListener(view -> {

      binding.editLoanPurpose.setError(null);

      showLoanPurposeOrEmiDateDialog();

    });
    // Typing clears the designation error that validateInput may have set.
    binding.editDesignation.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        binding.editDesignation.setError(null);
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

    /**
     * GONE rather than INVISIBLE, so the tick takes no layout space while hidden.
     */
    private void setPinCodeTick(boolean isVisible) {
        if (isVisible) {
            binding.pincodeTickImageView.setVisibility(View.VISIBLE);
        }else {
            binding.pincodeTickImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Only grantResults[0] is checked, which is the fine-location entry given the order
     * detectLocation requests them in.
     */
    @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == Constants.REQUEST_PERMISSION_LOCATION && grantResults.length > 0 &&
        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      detectLocation();
    }
  }

  /**
   * Callback for background tasks that were given this fragment, told apart by tag; it returns
   * early once the fragment is detached, because every branch touches views or the activity.
   */
  public void onSuccess(Object object, String tag) {
      if(getActivity()==null||!isAdded()){
          return ;
      }
    // A DBPinCode result accepts the pin and a null result rejects it; any other object type
    // matches neither branch and leaves the state as it is.
    if ("PinCode".equalsIgnoreCase(tag)) {
        if (object instanceof DBPinCode) {
            DBPinCode dbPinCode = (DBPinCode) object;
            pinCodeVerified = true;
            binding.editPinCode.setEnabled(true);
            dismissProgressDialog();
            binding.editPinCode.setError(null);
            setPinCodeTick(true);
        } else if (object == null) {
            NiraFirebase.shared.logEvent("REJECT_PINCODE");
            pinCodeVerified = false;
            setPinCodeTick(false);
            binding.editPinCode.setError(getString(R.string.error_pin_code));
            dismissProgressDialog();
            binding.editPinCode.setEnabled(true);
        }
    } else if ("ININPRINCIPLE_DECISION".equalsIgnoreCase(tag)) {
        dismissProgressDialog();
      final AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
      // The cast assumes that an object delivered with this tag is always an InInPrincipleOutput.
      InInPrincipleOutput inInPrincipleOutput = (InInPrincipleOutput) object;
      // Approved shows the credit limit computed from dbUser and the dbSalary built by
      // submitInInPrinciple, and the profile opens from the dialog's button. Any other result ends
      // the UXCam session and opens the profile right away.
      if ("Approved".equalsIgnoreCase(inInPrincipleOutput.getInInPrincipleResult())) {
          NiraFirebase.shared.logEvent("ININPRINCIPLE_SUCCESS");
          NiraFirebase.logSubmitApplicationEvent(getActivity());
        logger.logEvent("ININPRINCIPLE_SUCCESS");

          long inInPrinciple = CommonUtility.getInInPrincipleCreditLimit(dbUser, dbSalary);
        DialogUtility.showInInPrincipleSuccessDialog(getActivity(), this, inInPrinciple,
            v -> openProfile(inInPrincipleOutput.getInInPrincipleResult()));
      } else {

          NiraFirebase.shared.logEvent("ININPRINCIPLE_REJECTED");

        UXCam.cancelCurrentSession();
        UXCam.stopSessionAndUploadData();
        logger.logEvent("ININPRINCIPLE_REJECTED");

          // Only the Rejected result logs its rejection reason, which is used directly as the
          // event name.
          if ("Rejected".equalsIgnoreCase(inInPrincipleOutput.getInInPrincipleResult())) {
              String rejectionReason = inInPrincipleOutput.getRejectionReason();
              NiraFirebase.shared.logEvent(rejectionReason);

          }
        openProfile(inInPrincipleOutput.getInInPrincipleResult());
      }

    }

  }

  /**
   * The progress dialog is dismissed before any branch. PinCode failures show the message and
   * re-enable the field; decision failures show the server's status message.
   */
  public void onFailure(Object object, String tag) {
      if(getActivity()==null||!isAdded()){
          return;
      }
    dismissProgressDialog();
    if ("PinCode".equalsIgnoreCase(tag)) {
        if (object instanceof String) {
            String message = object.toString();
            // The raw "cannot connect" text is replaced by its localized string; any other message
            // is shown as received.
            if (message.equalsIgnoreCase("cannot connect")) {
                message = getString(R.string.cannot_connect);
            }

            if(isAdded()){
                CommonUtility.showToast(getActivity(), message);

            }
        } else {
            CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));

        }
        binding.editPinCode.setEnabled(true);
    } else if ("ININPRINCIPLE_DECISION".equalsIgnoreCase(tag)) {
        InInPrincipleOutput inInPrincipleOutput = (InInPrincipleOutput) object;
        CommonUtility.showToast(getActivity(), inInPrincipleOutput.getStatus().getResMessage());

    }
  }

  /**
   * Checks run in form order and stop at the first failure, which is marked by an error, a shake
   * or a toast; a NumberFormatException from the income parse is caught at the end and reported as
   * an invalid income.
   */
  private boolean validateInput() {
      try {
          // Mobile checks apply only while the mobile layout is visible. A filled number still
          // fails unless the tick is showing, and the tick is set only after a successful
          // linkUserLogin event.
          if (binding.rlMobileLayout.getVisibility() == View.VISIBLE) {
            if (!CommonUtility.isValidString(binding.mobileEditText.getText().toString())) {
                binding.mobileEditText.setError(getString(R.string.phone_validation_error));
                return false;
            } else if ((CommonUtility.isValidString(binding.mobileEditText.getText().toString())) &&
                    (binding.mobileEditText.getError()!=null)) {
                binding.mobileEditText.setError(getString(R.string.verify_mobile));
                binding.verifyMobile.setVisibility(View.VISIBLE);
                binding.mobileEditText.setEnabled(true);
                binding.mobileEditText.requestFocus();
                return false;
            }else{
                binding.mobileEditText.setError(null);
                if(!(binding.mobileTickImageView.getVisibility() == View.VISIBLE)){
                    binding.mobileEditText.setError(getString(R.string.verify_mobile));
                    binding.verifyMobile.setVisibility(View.VISIBLE);
                    binding.mobileEditText.setEnabled(true);
                    binding.mobileEditText.requestFocus();
                    return false;
                }
    }
          }
          if (!binding.chkSalaried.isChecked() && !binding.chkSelfEmployed.isChecked()) {
        AnimationUtility.shakeView(binding.llEmploymentTypeGrp, getActivity());
        return false;
      }
      if (!CommonUtility.isValidString(binding.editCurrentCompany.getText().toString())) {
        AnimationUtility.shakeView(binding.editCurrentCompany, getActivity());
          binding.editCurrentCompany.setError(getString(R.string.current_company_error));
        return false;
      }


      if (!CommonUtility.isValidString(binding.editDesignation.getText().toString())) {
          AnimationUtility.shakeView(binding.editDesignation, getActivity());
        binding.editDesignation.setError(getString(R.string.designation_error));
        return false;
      }
      if (!binding.checkboxCash.isChecked() && !binding.checkboxBank.isChecked()) {
          CommonUtility.showToast(getActivity(), getString(R.string.salary_mode_required));
          return false;
      }

      if (!CommonUtility.isValidString(binding.editExperience.getText().toString())) {
          AnimationUtility.shakeView(binding.editExperience, getActivity());
          return false;
      }

      // Income needs at least five characters and a non-zero value: "9999" fails on length,
      // "00000" passes length but parses to 0 and fails, "150000" passes. Text that is not a
      // number or is too large for an int throws and is caught below.
      if (!CommonUtility.isValidString(binding.editMonthlyIncome.getText().toString()) ||
              binding.editMonthlyIncome.getText().toString().length()<5 ||
              Integer.parseInt(binding.editMonthlyIncome.getText().toString())==0
              ) {
          binding.editMonthlyIncome.setError(getString(R.string.enter_valid_income));
          return false;
      }

      // Only the length is checked here; the result of the pin code lookup is not part of this
      // test.
      if (!CommonUtility.isValidString(binding.editPinCode.getText().toString())||
              binding.editPinCode.getText().toString().length()<6) {
          // The form is scrolled to its end before the shake so the marked field can be seen.
          binding.scrollview.fullScroll(View.FOCUS_DOWN);
          AnimationUtility.shakeView(binding.editPinCode,getActivity());
          binding.editPinCode.setError(getString(R.string.enter_pin_code));
          return false;
      }

      if (!CommonUtility.isValidString(binding.editCibilScore.getText().toString())) {
          binding.scrollview.fullScroll(View.FOCUS_DOWN);
          AnimationUtility.shakeView(binding.editCibilScore,getActivity());
          binding.editCibilScore.setError(getString(R.string.cibil_score_error));
        return false;
      }

      if (!CommonUtility.isValidString(binding.editLoanPurpose.getText().toString())) {
          binding.scrollview.fullScroll(View.FOCUS_DOWN);
          AnimationUtility.shakeView(binding.editLoanPurpose,getActivity());
          binding.editLoanPurpose.setError(getString(R.string.nira_channel_error));
        return false;
      }

    } catch (NumberFormatException nfe) {
        binding.editMonthlyIncome.setError(getString(R.string.enter_valid_income));
        return false;
    }
      return true;
  }

  /**
   * Shows the localized drawdown_array in the list but stores the entry at the same index of
   * drawdown_array_eng, so both arrays must keep the same length and order.
   */
  protected void showLoanPurposeOrEmiDateDialog() {
      if(getActivity()==null) {
          return;
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater inflater = getActivity().getLayoutInflater();
    final View dialogView = inflater.inflate(R.layout.layout_loan_purpose, null, false);

    builder.setView(dialogView);
    final AlertDialog dialog = builder.create();

    ListView listView = dialogView.findViewById(R.id.list_view);
    EditText editLoanPurpose = dialogView.findViewById(R.id.edit_loan_purpose);
    String[] arrayList = getResources().getStringArray(R.array.drawdown_array);
    String[] arrayListEng = getResources().getStringArray(R.array.drawdown_array_eng);
    TextView textContinue = dialogView.findViewById(R.id.text_continue);
    textContinue.setText(getString(R.string.done));

    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(),
        android.R.layout.simple_list_item_single_choice, arrayList);
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    listView.setAdapter(adapter);

      listView.setOnItemClickListener((parent, view, position, id) -> {

          loanPurpose = arrayListEng[position];
          NiraFirebase.shared.setUserProperty("LOAN_PURPOSE",loanPurpose);

          // Choosing "Other" reveals the free-text field and, after 500 ms, scrolls the list so
          // the chosen row stays in view once the field appears.
          if (loanPurpose.equalsIgnoreCase("Other")) {
          editLoanPurpose.setVisibility(View.VISIBLE);

          Runnable runnable = () -> listView.smoothScrollToPosition(position, (int) view.getY());
          new Handler(Looper.getMainLooper()).postDelayed(runnable, 500);
      } else {
          editLoanPurpose.setVisibility(View.GONE);
          // Any other choice hides and clears the free text, so old text can't override the list
          // choice when Done is pressed.
          editLoanPurpose.setText("");
      }

    });

    RelativeLayout doneButton = dialogView.findViewById(R.id.relative_layout_ok);
      doneButton.setOnClickListener(view -> {
          // Free text takes priority over the list choice; with neither one, a toast is shown and
          // the dialog stays open.
          if (CommonUtility.isValidString(editLoanPurpose.getText().toString())) {

              NiraFirebase.shared.logEvent("IN_LOAN_PURPOSE_ADDED_OTHER");
              binding.editLoanPurpose.setText(editLoanPurpose.getText().toString());
              dialog.dismiss();

      } else if (CommonUtility.isValidString(loanPurpose)) {
              NiraFirebase.shared.logEvent("IN_LOAN_PURPOSE_ADDED");
              binding.editLoanPurpose.setText(loanPurpose);
          dialog.dismiss();
      } else {
          CommonUtility.showToast(getActivity(), getString(R.string.loan_purpose));
      }
    });

    ImageView closeButton = dialogView.findViewById(R.id.image_close);
    closeButton.setOnClickListener(view -> {
      dialog.dismiss();
      // Closing discards the list choice but leaves the text already shown in the form unchanged.
      loanPurpose = null;
    });

    dialog.show();
  }

  /**
   * Copies the form into dbUser, a new DBAddress and a new DBSalary, stores all three locally and
   * hands them to MainActivity, then starts the ININPRINCIPLE_DECISION task, whose result comes
   * back to onSuccess or onFailure. Nothing happens until a user with an ID has been loaded.
   */
  private void submitInInPrinciple() {
      if(dbUser==null||dbUser.getUserID()==null){
          return;
      }


    if (binding.chkSalaried.isChecked()) {
        // Any state other than Salaried checked is saved as Self-Employed; validateInput has
        // already made sure one of the two is checked.
        dbUser.setEmploymentType("Salaried");
    } else {
        dbUser.setEmploymentType("Self-Employed");
    }
        NiraFirebase.shared.setUserProperty("EMPLOYEMNT_TYPE",dbUser.getEmploymentType());
        // E.g. 1 year and 6 months are stored as 18.
        dbUser.setExperienceInMonths(experienceYear*12+experienceMonth);
        NiraFirebase.shared.setUserProperty("EXPERIENCE", String.valueOf(dbUser.getExperienceInMonths()));

        // Apostrophes are removed from the company name, e.g. "O'Neil Ltd" becomes "ONeil Ltd".
        dbUser.setOrganizationID(binding.editCurrentCompany.getText().toString().trim().replaceAll("'",""));


        dbUser.setDesignation(binding.editDesignation.getText().toString().trim());


      DBAddress dbAddress = new DBAddress();
      dbAddress.setUserID(dbUser.getUserID());

      GeoAddress currentAddress = new GeoAddress();
      // Only the pin code is set on the address, and it is stored as a JSON string.
      currentAddress.setPinCode(binding.editPinCode.getText().toString());


      dbAddress.setCurrentAddress(new Gson().toJson(currentAddress));



    // Null means the liabilities dialog was never completed, so the earlier dbUser values are
    // kept.
    if (amountOutstanding != null) {
        dbUser.setAmountOutStanding(Long.parseLong(amountOutstanding));
    }
    if (monthlyEmi != null) {
        dbUser.setExpenseOtherEmis(Long.parseLong(monthlyEmi));
    }

      dbSalary = new DBSalary(dbUser.getUserID());

    // The income text already passed the parse in validateInput, so this parse follows the same
    // checked value.
    dbSalary.setMonthlyIncome(Long.parseLong(binding.editMonthlyIncome.getText().toString().trim()));

    NiraFirebase.shared.
        setUserProperty("SALARY",CommonUtility.getSalaryRange(Long.parseLong(binding.editMonthlyIncome.getText().toString())));


    // Bank is the fallback, which is safe because validateInput required one of the two salary
    // modes.
    if (binding.checkboxCash.isChecked()) {
        dbSalary.setSalaryMode("Cash");
        NiraFirebase.shared.logEvent("IN_SALARY_CASH");

    } else  {
        NiraFirebase.shared.logEvent("IN_SALARY_BANK");

        dbSalary.setSalaryMode("Bank");
    }


    // The CIBIL score may be one of the negative markers set by the score dialog.
    dbUser.setNoOfLoans(noOfLoans);
      dbUser.setCibilScore(cibilScore);
      dbUser.setLoanPurpose(binding.editLoanPurpose.getText().toString().trim());

      // The data is stored locally before the connection check, so it is kept even when no request
      // is sent.
      BackgroundTaskUtility.storeDataLocally("DB_USER", dbUser);
      BackgroundTaskUtility.storeDataLocally("DB_SALARY", dbSalary);

      BackgroundTaskUtility.storeDataLocally("DB_ADDRESS", dbAddress);

      if (getActivity() != null) {
          ((MainActivity) getActivity()).setDbUser(dbUser);
          ((MainActivity) getActivity()).setDbAddress(dbAddress);
          ((MainActivity) getActivity()).setDbSalary(dbSalary);
      }

      ProfileAndEducationalInput profileAndEducationalInput = new ProfileAndEducationalInput();

      profileAndEducationalInput.setDbUser(dbUser);

      profileAndEducationalInput.setDbAddress(dbAddress);

      profileAndEducationalInput.setCibilScore(dbUser.getCibilScore());

      profileAndEducationalInput.setMonthlyIncome(dbSalary.getMonthlyIncome());

      profileAndEducationalInput.setSalaryMode(dbSalary.getSalaryMode());

      profileAndEducationalInput.setUpdateProfile(false);
    // The connection check shows its own error; without a connection no request is made and no
    // progress dialog is shown.
    if (CommonUtility.checkDataConnectionAndShowError(getActivity())) {
        ((MainActivity) getActivity()).showProgressDialog("");
            new BackgroundTask(getActivity(), this,
                    "ININPRINCIPLE_DECISION"
                    ,profileAndEducationalInput)
          .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
  }

  /**
   * Opens SearchFragment in company mode through the "search_type" argument; the transaction is
   * skipped when the fragment is detached.
   */
  private void openCompanySearch() {
    Fragment fragment = new SearchFragment();
      Bundle arguments = new Bundle();
      arguments.putString("search_type", "Company");
      fragment.setArguments(arguments);
    if (getActivity() != null) {
        ((MainActivity) getActivity()).fragmentTransaction(fragment, true, true);
    }
  }


  /**
   * Copies a non-empty company into the field and clears its error; an empty company leaves
   * whatever text the field already had.
   */
  private void restoreCompany() {
    if (CommonUtility.isValidString(company)) {
        NiraFirebase.shared.logEvent("IN_COMPANY_ADDED");
        binding.editCurrentCompany.setText(company);
      binding.editCurrentCompany.setError(null);
    }
  }


  /**
   * Offers a typed score or one of two radio options; a typed score always wins over the radios
   * when Done is pressed.
   */
  private void showCibilScoreDialog() {
      if(getActivity()==null) {
          return;
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater inflater = getActivity().getLayoutInflater();
    final View dialogView = inflater.inflate(R.layout.dialog_cibil_score, null, false);
    builder.setView(dialogView);
    AlertDialog dialog;
    ImageView closeButton = dialogView.findViewById(R.id.close_iv);

    EditText editCibilScore = dialogView.findViewById(R.id.dialog_edit_cibil_score);

    RadioButton hasCibilScore = dialogView.findViewById(R.id.rb_dialog_edit_cibil_score);
    RadioButton cibilScoreNotAvailable = dialogView.findViewById(R.id.check_dont_have_cibil_score);
    RadioButton cibilScoreNotKnown = dialogView.findViewById(R.id.dont_know_cibil_score);

    RelativeLayout doneButton = dialogView.findViewById(R.id.relative_cibil_score_done);

    editCibilScore.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Typing any text selects the "has a score" radio automatically.
        if (CommonUtility.isValidString(charSequence.toString())) {
          hasCibilScore.setChecked(true);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {


      }
    });

      hasCibilScore.setOnCheckedChangeListener((buttonView, isChecked) -> {
          if (isChecked) {
              if (CommonUtility.isValidString(editCibilScore.getText().toString())) {
                  editCibilScore.requestFocus();
              }
          }
      });

    dialog = builder.create();

    // IN_CIBIL_ADDED is logged on every press, even when the input is then rejected. A typed score
    // of zero or one that is not a number keeps the dialog open; e.g. "750" sets cibilScore to 750
    // and the field to "750".
    doneButton.setOnClickListener(v -> {
            NiraFirebase.shared.logEvent("IN_CIBIL_ADDED");

      if (CommonUtility.isValidString(editCibilScore.getText().toString())) {
              try {
                  int mScore = Integer.parseInt(editCibilScore.getText().toString());
                  if (mScore == 0) {
                      editCibilScore.setError(getString(R.string.enter_cibil));
                      return;
                  } else {
                      cibilScore = mScore;
                      binding.editCibilScore.setText(String.valueOf(mScore));
                      NiraFirebase.shared.logEvent("IN_CIBIL_KNOW_SCORE");

                  }
              } catch (NumberFormatException e) {
                  editCibilScore.setError(getString(R.string.enter_cibil));
                  return;
              }

        if (dialog != null) {
          dialog.dismiss();
        }

      } else if (cibilScoreNotAvailable.isChecked()) {

          NiraFirebase.shared.logEvent("IN_CIBIL_DONT_HAVE");
        // marker score for "no CIBIL score"
        cibilScore = -999;

        // The form shows the radio's own label, while cibilScore holds the marker.
        binding.editCibilScore.setText(cibilScoreNotAvailable.getText().toString());

        if (dialog != null) {
          dialog.dismiss();
        }
      } else if (cibilScoreNotKnown.isChecked()) {

          NiraFirebase.shared.logEvent("IN_CIBIL_DONT_KNOW");

        // marker score for "CIBIL score not known"
        cibilScore = -888;

          binding.editCibilScore.setText(cibilScoreNotKnown.getText().toString());

        if (dialog != null) {
          dialog.dismiss();
        }
      } else {
        // Done without a score or a radio choice marks the score field and keeps the dialog open.
        editCibilScore.setError(getString(R.string.enter_cibil));
      }

    });

    closeButton.setOnClickListener(v -> {
      if (dialog != null) {
        dialog.dismiss();
      }
    });


    if (dialog != null) {
      dialog.show();
    }
  }


  /**
   * Re-opens with the previously accepted values filled in; Done requires a loan count above 0 and
   * an outstanding amount and monthly EMI of at least 100 each, e.g. an outstanding amount of "99"
   * is rejected and "100" is accepted.
   */
  private void showLiabilitiesDialog() {
      if(getActivity()==null) {
          return;
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    LayoutInflater inflater = getActivity().getLayoutInflater();
      final View dialogView = inflater.inflate(R.layout.fragment_other_liabilities_dialog, null, false);
    builder.setView(dialogView);
    AlertDialog dialog;

    EditText amountOutstandingEditText = dialogView.findViewById(R.id.amount_outstanding_edit_text);
    EditText monthlyEmiEditText = dialogView.findViewById(R.id.monthly_emi_edit_text);
    EditText numbersOfLoans = dialogView.findViewById(R.id.edit_text_no_of_loan);
    CheckBox noDisclosureCheckBox = dialogView.findViewById(R.id.check_no_liabilities);
      // The no-liabilities checkbox is hidden in this dialog.
      noDisclosureCheckBox.setVisibility(View.GONE);
    RelativeLayout doneButton = dialogView.findViewById(R.id.relative_liabilities_done);

    ImageView closeButton = dialogView.findViewById(R.id.close_iv);

    // A stored "0" is not shown in the field, so it appears empty.
    if (CommonUtility.isValidString(amountOutstanding) && !amountOutstanding.equals("0")) {
      amountOutstandingEditText.setText(amountOutstanding);
    }
    if (CommonUtility.isValidString(monthlyEmi) && !amountOutstanding.equals("0")) {
      monthlyEmiEditText.setText(monthlyEmi);
    }

    if (noOfLoans > 0) {
      numbersOfLoans.setText(noOfLoans + "");
    }

    dialog = builder.create();

    doneButton.setOnClickListener(v -> {
            NiraFirebase.shared.logEvent("IN_LIABILITY_ADDED");
        // A parse failure, such as an amount too large for an int, is caught and logged, and the
        // dialog stays open with no error shown.
        try{
        if(getActivity()!=null) {
        if (numbersOfLoans.getText().toString().trim().length() == 0 ||
                Integer.parseInt(numbersOfLoans.getText().toString().trim())==0) {
          numbersOfLoans.setError(getString(R.string.no_of_loans_error));
          return;
        }

        if(amountOutstandingEditText.getText().toString().trim().length()==0
            ||Integer.parseInt(amountOutstandingEditText.getText().toString().trim())<100) {
          amountOutstandingEditText.setError(getString(R.string.amount_outstanding_error));
          return;
        }

        if(monthlyEmiEditText.getText().toString().trim().length()==0
            ||Integer.parseInt(monthlyEmiEditText.getText().toString().trim())<100) {
          monthlyEmiEditText.setError(getString(R.string.monthly_emi_error));
          return;
        }
            CommonUtility.hideSoftKeyboard(v, getActivity());


        // Values are saved only after all three checks pass, so a rejected Done leaves the earlier
        // values in place.
        amountOutstanding = amountOutstandingEditText.getText().toString().trim();
        monthlyEmi = monthlyEmiEditText.getText().toString().trim();
        noOfLoans = Integer.parseInt(numbersOfLoans.getText().toString());

        if (dialog != null) {
          dialog.dismiss();
        }
      }
        }catch (Exception ignore){
            NiraLog.printStackTrace(ignore);

  }
    });
      // When checked, it sets zero liabilities and closes the dialog; these zeros are then parsed
      // on submit like any other values.
      noDisclosureCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
          if (isChecked && isAdded()) {
            amountOutstanding = "0";
            monthlyEmi = "0";
            noOfLoans = 0;

              NiraFirebase.shared.logEvent("IN_LIABILITY_ADDED");

              if (dialog != null) {
              dialog.dismiss();
            }
          }
      });


    closeButton.setOnClickListener(v -> {
      if (dialog != null) {
        dialog.dismiss();
      }
    });


    if (dialog != null && isAdded()) {
      dialog.show();
    }
  }

    /**
     * Needs a data connection and a loaded user who has no mobile number yet; it then shows
     * progress, sets linkStep to 1 and sends the typed number along with the user's Facebook ID.
     */
    private void linkMobileNumber() {

        if (getActivity() == null) {
            return;
        }
        NiraFirebase.shared.logEvent("IN_MOBILE_ADDED");
        if (CommonUtility.checkDataConnectionAndShowError(getActivity())) {
            binding.mobileEditText.setError(null);

            if (dbUser == null || CommonUtility.isValidString(dbUser.getMobileNo())) {
                return;
            }
            ((MainActivity) getActivity()).showProgressDialog(
                    getString(R.string.verifying_mobile_no));
            // link step 1: mobile number / OTP
            linkStep = 1;
            LogEntry.logEvent("Profile Screen", "Link Mobile Number", mTracker, false);
            linkUser(Objects.requireNonNull(binding.mobileEditText.getText()).toString(), null, null,
                    dbUser.getFacebookID());
        }
    }

    /**
     * Locks the field only while the tick is visible and the app is in mobile-login mode or
     * linking is on step 1.
     */
    private void lockMobileField() {
        if((Constants.IS_MOBILE_LOGIN || linkStep == 1)
                && binding.mobileTickImageView.getVisibility() == View.VISIBLE) {
            binding.mobileEditText.setFocusable(false);
            binding.mobileEditText.setEnabled(false);
        }
    }

    /**
     * Refreshes the Facebook token if one exists, then sends the link request with the step,
     * device token and UUID; its tag matches the linkUserLogin case in onEvent.
     */
    private void linkUser(String mobileNo, String otp, String pin, String facebookid) {
        if (AccessToken.getCurrentAccessToken() != null) {
            facebookToken = AccessToken.getCurrentAccessToken().getToken();
        }
        new BackgroundTask(getActivity(),
                "linkUserLogin", new LinkInput(mobileNo, otp, pin,
                        linkStep,
                        facebookid,
                        facebookToken,
                        SharedPrefUtil.getDeviceID(getActivity(),"deviceToken"),
                        CommonUtility.getUUID(getActivity())))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A linkingOTP event only fills the open OTP dialog and leaves the progress dialog up; every
     * other event dismisses progress first and is then handled by its key.
     */
    @Override
    public void onEvent(Event event) {
        try {
            if (event != null && CommonUtility.isValidString(event.getKey())
                    && event.getKey().equals("linkingOTP")) {
                if (event.getUrl() != null && otpDialogView != null) {
                    ((EditText) otpDialogView.findViewById(R.id.editTextOtp)).setText(event.getUrl());
                }
            } else {
                dismissProgressDialog();
                if (event != null && CommonUtility.isValidString(event.getKey())) {
                    switch (event.getKey()) {
                        // A Facebook connection moves linking to step 3 and links with the
                        // returned Facebook ID only.
                        case "facebookConnect": {
                            if (event.getObject() != null) {
                                FaceBookRes faceBookRes = (FaceBookRes) event.getObject();
                                if (faceBookRes != null) {
                                    // link step 3: Facebook login
                                    linkStep = 3;
                                    if (AccessToken.getCurrentAccessToken() != null) {
                                        facebookToken = AccessToken.getCurrentAccessToken().getToken();
                                    }
                                    linkUser(null, null, null,
                                            faceBookRes.getId());

                                } else {
                                    CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));

                                }
                            } else {
                                CommonUtility.showToast(getActivity(), getString(R.string.facebook_error));

                            }
                            break;
                        }
                        // The OTP dialog is opened for the number in the field, and its view is
                        // kept so a received OTP can be filled in.
                        case "otpSentSuccessfully": {
                            otpDialogView = DialogUtility.showOtpDialog(getActivity(), this, linkStep,
                                    binding.mobileEditText.getText().toString(), "");
                            break;
                        }
                        // On success, step 1 shows the tick and locks the field, the user returned
                        // by the server replaces dbUser, and any authentication output is saved to
                        // preferences.
                        case "linkUserLogin": {

                            if (isAdded()) {
                                CommonUtility.hideSoftKeyboard(rootView, getActivity());
                                SharedPrefUtil.saveUserEnteredOTP("");
                                if (linkStep == 1) {
                                    binding.mobileTickImageView.setVisibility(View.VISIBLE);
                                    binding.verifyMobile.setVisibility(View.GONE);
                                    binding.mobileEditText.setEnabled(false);

                                }
                                lockMobileField();

                                dismissProgressDialog();
                                if (event.getObject() != null) {
                                    dbUser = ((LinkOutput) event.getObject()).getLoginOutputModel().getDbUser();
                                    if (getActivity() != null) {
                                        ((MainActivity) getActivity()).setDbUser(dbUser);
                                    }
                                    LoginOutputModel loginOutputModel =
                                            ((LinkOutput) event.getObject()).getLoginOutputModel();
                                    if (loginOutputModel != null &&
                                            loginOutputModel.getAuthenticationOutput() != null) {
                                        SharedPrefUtil.saveToSharedPreference(
                                                loginOutputModel.getAuthenticationOutput());
                                    }
                                }
                            }


                            break;
                        }
                        case "syncUserData": {
                            setData();
                            break;
                        }
                        // Step 3 errors log out of Facebook; step 1 errors remove the tick, unlock
                        // the field and reopen the OTP dialog if an OTP had been entered. A
                        // LinkOutput whose message is "error" restarts the app.
                        case "error": {

                            if (event.getObject() != null) {
                                if (linkStep == 3) {
                                    CommonUtility.logoutFB();
                                } else if (linkStep == 1) {
                                        binding.mobileTickImageView.setVisibility(View.GONE);
                                        binding.mobileEditText.setEnabled(true);
                                    if (CommonUtility.isValidString(SharedPrefUtil.getUserEnteredOTP())) {
                                        otpDialogView = DialogUtility.showOtpDialog(getActivity(), this, linkStep, binding.mobileEditText.getText().toString(), null);
                                    }
                                }
                                if (event.getObject() instanceof LinkOutput) {
                                    CommonUtility.showToast(getActivity(), ((LinkOutput) event.getObject()).getStatus().getResMessage());
                                    LinkOutput linkOutput = (LinkOutput) event.getObject();
                                    if ("error".equalsIgnoreCase(linkOutput.getStatus().getResMessage())) {
                                        if (getActivity() != null) {
                                            SplashScreenActivity.restartApp(getActivity());
                                        }
                                    }
                                    LoginOutputModel loginOutputModel = linkOutput.getLoginOutputModel();
                                    if (loginOutputModel != null && loginOutputModel.getAuthenticationOutput() != null) {
                                        SharedPrefUtil.saveToSharedPreference(loginOutputModel.getAuthenticationOutput());
                                    }
                                } else if (event.getObject() instanceof String) {

                                    if (event.getObject().toString().equalsIgnoreCase("cannot connect")) {
                                        CommonUtility.showToast(getActivity(), getString(R.string.cannot_connect));
                                    }
                                }

                            } else {
                                CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));
                            }
                            break;
                        }

                    }

                }

                // Runs after the switch for every key except linkingOTP: any event carrying an
                // OutputModel with a user updates MainActivity's copy.
                if(event!=null&&event.getObject()!=null&&event.getObject() instanceof OutputModel) {
                    OutputModel outputModel = (OutputModel) event.getObject();
                    if (outputModel.getDbUser() != null) {
                        ((MainActivity) getActivity()).setDbUser(outputModel.getDbUser());
                    }
                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Replaces this screen with ProfileFragment, passing the decision result; it is skipped when
     * the fragment is detached.
     */
    private void openProfile(String inInPrincipleResult) {
        if (getActivity() != null && isAdded()) {
            ProfileFragment fragment = ProfileFragment.newInstance(inInPrincipleResult);
            ((MainActivity) getActivity()).fragmentTransaction(fragment, false, false);
        }
    }


}
