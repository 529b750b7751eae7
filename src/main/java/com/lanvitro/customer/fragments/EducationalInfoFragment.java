/*
 * Shows and edits the employment part of a user profile: company, employment type, designation,
 * experience, monthly income and salary mode (cash or bank). On each onStart it pulls the user,
 * salary and 'Profile' workflow state from MainActivity, fills the views, and lets
 * restoreSavedValues reapply the values held in the public fields. It then locks the inputs once
 * that workflow is Approved or Completed. isValidInputs checks the inputs in a fixed order, copies
 * them into the user and salary objects and then saves, and onPause saves too. Saving goes through
 * saveProfileLocally, which stores both objects locally and hands them back to MainActivity, but
 * only while the workflow has some other named status.
 */
package com.lanvitro.customer.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.databinding.LayoutEducationalInfoBinding;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.FetchResponse;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.AnimationUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

/**
 * The subscribed onEvent handler reloads and redraws the data on a 'syncUserData' event, and the
 * public fields hold values that restoreSavedValues writes back over what setData showed.
 */
public class EducationalInfoFragment extends SuperFragment {

    public static final String TAG = "EducationalInfoFragment";
    /**
     * Read from MainActivity in getData, replaced by a fetched user in onEvent, and re-read from
     * MainActivity at the start of each save.
     */
    private DBUser dbUser;
    /**
     * The 'Profile' workflow state, whose status decides both whether the screen is locked and
     * whether saveProfileLocally writes anything; when it is null nothing is locked and nothing is
     * saved.
     */
    private DBWorkFlowState workFlowState;

    /**
     * Written into the company field by restoreSavedValues whenever it is a valid string, which
     * overrides the organization ID that setData showed.
     */
    public String companyID;
    /**
     * Set by the checkbox handlers or from the stored user; this string, not the checkbox state,
     * is what isValidInputs and saveProfileLocally use.
     */
    public String employmentType;
    /**
     * Filled by setData from a positive stored income and then put on screen by restoreSavedValues
     * or after a sync.
     */
    public String monthlyIncome;

    /**
     * Split from the stored months in setData and passed to the experience picker as its starting
     * values; null until something sets them.
     */
    public Integer experienceYear;
    public Integer experienceMonth;

    private View rootView;
    public String salaryDate;
    private DBSalary dbSalary;
    /**
     * Kept so that addIncomeWatcher can detach the previous watcher before attaching a new one.
     */
    private IncomeTextWatcher incomeWatcher;

    LayoutEducationalInfoBinding binding;

    private void disableEmploymentCheckBoxes() {
        binding.chkSalaried.setEnabled(false);
        binding.chkSelfEmployed.setEnabled(false);
    }

    /*
     *This method is used to disable editing once the profile workflow is Approved or Completed
     */
    private void lockCompletedProfile() {
        // disable everything
        if (workFlowState != null && CommonUtility.isValidString(workFlowState.getWorkFlowStatus()) && (workFlowState.getWorkFlowStatus().equals("Approved") || workFlowState.getWorkFlowStatus().equals("Completed"))) {

            disableEmploymentCheckBoxes();

            // The three sections are forced visible so the locked values can still be read.
            binding.llEMployementType.setVisibility(View.VISIBLE);
            binding.experienceRelativeLayout.setVisibility(View.VISIBLE);
            binding.incomeRelativeLayout.setVisibility(View.VISIBLE);

            // Both enabled and focusable are cleared, so the fields neither accept taps nor take
            // focus.
            binding.editDesignation.setEnabled(false);
            binding.editDesignation.setFocusable(false);
            binding.editMonthlyIncome.setEnabled(false);
            binding.editMonthlyIncome.setFocusable(false);
            binding.editExperience.setEnabled(false);
            binding.editExperience.setFocusable(false);

            binding.editCurrentCompany.setEnabled(false);
            binding.editCurrentCompany.setFocusable(false);
            binding.experienceRelativeLayout.setEnabled(false);
            binding.experienceRelativeLayout.setFocusable(false);
            binding.companyRelativeLayout.setEnabled(false);
            binding.companyRelativeLayout.setFocusable(false);
            binding.employmentRelativeLayout.setEnabled(false);
            binding.employmentRelativeLayout.setFocusable(false);
            binding.incomeRelativeLayout.setEnabled(false);
            binding.incomeRelativeLayout.setFocusable(false);
            // A 'Cash' mode checks the cash box, while 'Bank' or no mode at all checks the bank
            // box, and both boxes are then disabled; with no salary object the boxes are left as
            // they are and stay enabled.
            if (dbSalary != null && dbSalary.getSalaryMode() != null && dbSalary.getSalaryMode().equals("Cash")) {
                binding.checkboxCash.setChecked(true);
                binding.checkboxBank.setEnabled(false);
                binding.checkboxCash.setEnabled(false);
                // jumpDrawablesToCurrentState makes the checkbox drawables show their new state at
                // once instead of animating to it.
                binding.checkboxCash.jumpDrawablesToCurrentState();
                binding.checkboxBank.jumpDrawablesToCurrentState();

            } else if (dbSalary != null && dbSalary.getSalaryMode() != null && dbSalary.getSalaryMode().equals("Bank")) {
                binding.checkboxBank.setChecked(true);
                binding.checkboxBank.setEnabled(false);
                binding.checkboxCash.setEnabled(false);
                binding.checkboxCash.jumpDrawablesToCurrentState();
                binding.checkboxBank.jumpDrawablesToCurrentState();

            } else if (dbSalary != null && dbSalary.getSalaryMode() == null) {
                binding.checkboxBank.setChecked(true);
                binding.checkboxBank.setEnabled(false);
                binding.checkboxCash.setEnabled(false);
                binding.checkboxCash.jumpDrawablesToCurrentState();
                binding.checkboxBank.jumpDrawablesToCurrentState();

            }
        }
    }

    /*
     This method contains all UI bindings for this current fragment.
        example: editCurrentCompany.setOnClickListener
     */
    private void bindListeners() {

        // Tapping the company field clears its error and opens the company search screen.
        binding.editCurrentCompany.setOnClickListener(view -> {
            binding.editCurrentCompany.setError(null);

            openCompanySearch();
        });
        binding.editDesignation.setOnClickListener(view -> {
            binding.editDesignation.setError(null);
            binding.editDesignation.setFocusable(true);
        });
        // The picker opens at the current experienceYear and experienceMonth, and its result goes
        // to a listener built around this fragment.
        binding.editExperience.setOnClickListener(view -> {
            binding.editExperience.setError(null);
            DialogUtility.showExperiencePickerDialog(getActivity(),experienceYear,experienceMonth,new EducationalExperienceClickListener(this));

        });
        // Enter hides the soft keyboard; returning false leaves the key event to the field's own
        // handling.
        binding.editDesignation.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(binding.editDesignation.getWindowToken(), 0);
                    }
                }
            }
            return false;
        });
        // The bank and cash boxes behave as a radio pair: a click always leaves the tapped box
        // checked, even if it was already checked, and unchecks the other one.
        binding.checkboxBank.setOnClickListener(view -> {

            binding.checkboxBank.setChecked(true);
            binding.checkboxCash.setChecked(false);

            binding.checkboxCash.jumpDrawablesToCurrentState();
            binding.checkboxBank.jumpDrawablesToCurrentState();

        });
        binding.checkboxCash.setOnClickListener(view -> {

            binding.checkboxBank.setChecked(false);
            binding.checkboxCash.setChecked(true);

            binding.checkboxCash.jumpDrawablesToCurrentState();
            binding.checkboxBank.jumpDrawablesToCurrentState();

        });
        // Both employment boxes send every change, on or off, to toggleEmploymentCheckBox, which
        // also updates employmentType.
        binding.chkSalaried.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            toggleEmploymentCheckBox(binding.chkSalaried, isChecked);

        });

        binding.chkSelfEmployed.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            toggleEmploymentCheckBox(binding.chkSelfEmployed, isChecked);

        });
    }

    /*
     *This method is used to restore the values held by this fragment into its views
     */
    private void restoreSavedValues() {
        if (CommonUtility.isValidString(companyID)) {
            binding.editCurrentCompany.setText(companyID);
            binding.editCurrentCompany.setError(null);
        }


        // A held employment type re-checks its box; without one the employment section is made
        // visible.
        if (CommonUtility.isValidString(employmentType)) {

            selectEmploymentType(employmentType, true);
        } else {
            binding.llEMployementType.setVisibility(View.VISIBLE);
        }


        // This runs after setData in onStart, so the monthlyIncome that setData took from the
        // stored salary is what reaches the income field.
        if (CommonUtility.isValidString(monthlyIncome)) {

            binding.editMonthlyIncome.setText(monthlyIncome);
            binding.editMonthlyIncome.setError(null);
        } else {
            binding.incomeRelativeLayout.setVisibility(View.VISIBLE);
        }

    }


    /*
     This method is used to get all dbUser ,dbSalary,dbWorkFlowState data from MainActivity
     */
    private void getData() {
        if (getActivity() != null) {
            // The host must be a MainActivity, otherwise the cast throws a ClassCastException.
            dbUser = ((MainActivity) getActivity()).getDbUser();

            dbSalary = ((MainActivity) getActivity()).getDbSalary();

            // Takes the state for the 'Profile' key from the activity's workflow states; if the
            // activity has no workflow, the field keeps its previous value.
            if (((MainActivity) getActivity()).getWorkFlow() != null) {
                workFlowState = CommonUtility.getWorkFlowState(((MainActivity) getActivity()).getWorkFlow().getDbWorkFlowStates(), "Profile");

            }
        }
        // Each missing object is only reported through NiraLog.toast; the method does not stop or
        // retry.
        if (dbSalary == null) {
            NiraLog.toast(getActivity(), TAG, "dbSalary is null");
        }
        if (dbUser == null) {
            NiraLog.toast(getActivity(), TAG, "dbuser is null");
        }
        if (workFlowState == null) {
            NiraLog.toast(getActivity(), TAG, "dbWorkFlowState is null");
        }
    }

    /*
     *This method opens the company search screen
     */
    private void openCompanySearch() {
        // The search screen gets this fragment by reference and the search type 'Company' in its
        // arguments.
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.educationalInfoFragment = this;
        Bundle bundle = new Bundle();
        bundle.putString("search_type", "Company");

        searchFragment.setArguments(bundle);

        if (getActivity() != null) {
            ((MainActivity) getActivity()).fragmentTransaction(searchFragment, true, true);
        }
    }

    /**
     * Clears focus from the root view so that no field starts out focused.
     */
    private void initializeUI() {
        if (getView() != null)
            getView().clearFocus();
    }

    /**
     * Copies stored values into the views: income only into monthlyIncome, which
     * restoreSavedValues puts on screen; company, type, experience and designation straight from
     * the user; and the salary mode onto the checkboxes.
     */
    private void setData() {

        // A zero or negative stored income is ignored, and monthlyIncome keeps its previous value.
        if (dbSalary != null && dbSalary.getMonthlyIncome() > 0) {
            monthlyIncome = String.valueOf(dbSalary.getMonthlyIncome());
        }

        if (dbUser != null) {

            if (CommonUtility.isValidString(dbUser.getOrganizationID())) {
                binding.editCurrentCompany.setText(dbUser.getOrganizationID());
            }

            if (CommonUtility.isValidString(dbUser.getEmploymentType())) {
                employmentType = dbUser.getEmploymentType();
                selectEmploymentType(employmentType, true);
            }

            // The months are split into years and remaining months, so 26 gives 2 and 2, shown as
            // '2 years, 2 months', and 12 gives '1 year'.
            if (dbUser.getExperienceInMonths() > 0) {
                experienceYear = dbUser.getExperienceInMonths() / 12;
                experienceMonth = dbUser.getExperienceInMonths() % 12;
                String experienceString = "";
                experienceString += experienceYear > 0 ? ("" + (experienceYear > 1 ? (experienceYear + " years") : (experienceYear + " year"))) : "";
                experienceString += (experienceMonth > 0 ? ("" + (experienceMonth > 1 ? (", " + experienceMonth + " months") : (", " + experienceMonth + " month"))) : "");
                // Drop the leading comma when there are no years
                if (experienceString.trim().startsWith(",")) {
                    // For 5 months the text is ', 5 months', which becomes '5months' because every
                    // comma and every space is removed.
                    experienceString = experienceString.trim().replace(",", "").replaceAll(" ", "");
                }
                binding.editExperience.setText(experienceString);

            } else {
                // With no stored experience the experience section is made visible so that it can
                // be filled in.
                binding.experienceRelativeLayout.setVisibility(View.VISIBLE);
            }

            if (dbUser.getDesignation() != null) {
                binding.editDesignation.setText(dbUser.getDesignation());
            }
        }
        // The same mode rules as in lockCompletedProfile apply here, but the boxes stay enabled
        // and the other box is explicitly unchecked.
        if (dbSalary != null && dbSalary.getSalaryMode() != null && dbSalary.getSalaryMode().equals("Cash")) {
            binding.checkboxCash.setChecked(true);
            binding.checkboxBank.setChecked(false);

            binding.checkboxCash.jumpDrawablesToCurrentState();
            binding.checkboxBank.jumpDrawablesToCurrentState();

        } else if (dbSalary != null && dbSalary.getSalaryMode() != null && dbSalary.getSalaryMode().equals("Bank")) {
            binding.checkboxBank.setChecked(true);
            binding.checkboxCash.setChecked(false);

            binding.checkboxCash.jumpDrawablesToCurrentState();
            binding.checkboxBank.jumpDrawablesToCurrentState();

        } else if (dbSalary != null && dbSalary.getSalaryMode() == null) {

            // by default check=Bank
            binding.checkboxBank.setChecked(true);
            binding.checkboxCash.setChecked(false);

            binding.checkboxCash.jumpDrawablesToCurrentState();
            binding.checkboxBank.jumpDrawablesToCurrentState();
        }

    }

    public DBUser getDbUser() {
        return dbUser;
    }


    /*
     *This method is for validating all inputs of current fragment's window before saving its inputs
     */
    public boolean isValidInputs() {

        // The checks run in a fixed order, and the first failure shows its error and returns
        // false; values from checks that already passed have been written into dbUser by then.
        // With no dbUser, it returns false without checking anything.
        if (dbUser != null) {
            if (CommonUtility.isValidString(Objects.requireNonNull(binding.editCurrentCompany.getText()).toString().trim())) {
                // Single quotes are stripped from the company before it is stored.
                dbUser.setOrganizationID(binding.editCurrentCompany.getText().toString().trim().replaceAll("'", ""));
                binding.editCurrentCompany.setError(null);
            } else {

                binding.editCurrentCompany.setError(getString(R.string.current_company_error));
                binding.editCurrentCompany.requestFocus();
                return false;
            }
            // The employment type comes from the field, not from the checkboxes; a missing type
            // shakes the group and shows a toast.
            if (CommonUtility.isValidString(employmentType)) {
                dbUser.setEmploymentType(employmentType);
                binding.txtEmploymentType.setError(null);
            } else {
                AnimationUtility.shakeView(binding.llEmploymentTypeGrp, getActivity());

                Toast.makeText(getActivity(), getString(R.string.employemnt_type_error), Toast.LENGTH_SHORT).show();
                return false;
            }

            if (CommonUtility.isValidString(Objects.requireNonNull(binding.editDesignation.getText()).toString().trim())) {
                // The 'employment details added' events go to Firebase and to the Facebook app
                // events logger every time this check passes, before the later checks have run.
                NiraFirebase.shared.logEvent("employment details added");
                NiraFirebase.logAchieveLevelEvent("employment details added",getActivity());
                AppEventsLogger facebookLogger = AppEventsLogger.newLogger(getActivity());
                facebookLogger.logEvent("employment details added");
                dbUser.setDesignation(binding.editDesignation.getText().toString().trim());
                binding.editDesignation.setError(null);
            } else {
                binding.editDesignation.setError(getString(R.string.designation_error));
                binding.editDesignation.requestFocus();
                return false;
            }

            if (CommonUtility.isValidString(binding.editExperience.getText().toString())) {
                // Parses text shaped like that written by setData: '2 years, 3 months' splits on
                // the comma into '2 years' and ' 3 months', which gives 2 years from the digits of
                // the first part and 3 from the second once 'month', 's' and spaces are removed,
                // so 27 months are stored.
                String[] experience = binding.editExperience.getText().toString().trim().split(",");
                if(experience.length == 0) {
                    experience[0] = binding.editExperience.getText().toString();
                }

                int expYears = 0, expMonths = 0;
                if (experience.length < 1 || experience.length <= 1) {

                } else {
                    if (experience[0].contains("year")) {
                        expYears = Integer.parseInt(experience[0].trim().replaceAll("[^\\d]", "").replaceAll(" ", ""));
                    } else if (experience[0].contains("month")) {
                        expMonths = Integer.parseInt(experience[0].trim().replaceAll("[^\\d]", "").replaceAll(" ", ""));
                    }
                }
                if (experience.length >= 2) {
                    expMonths = Integer.parseInt(experience[1].trim().replace("month","").replace("s","").replaceAll(" ", ""));
                }
                // The stored months change only when the parsed total is positive.
                if (expYears > 0 || expMonths > 0) {
                    dbUser.setExperienceInMonths((expYears * 12) + expMonths);
                }
                binding.editExperience.setError(null);
            } else {

                binding.editExperience.setError(getString(R.string.experience_error));
                binding.editExperience.requestFocus();
                return false;

            }

            // The income must be positive and at least five characters of digits only, so '25000'
            // passes and '9999' fails.
            if (CommonUtility.isValidString(Objects.requireNonNull(binding.editMonthlyIncome.getText()).toString().trim())) {
                try {
                    if (Integer.parseInt(binding.editMonthlyIncome.getText().toString()) <= 0) {
                        binding.editMonthlyIncome.setError(getString(R.string.monthly_income_valid_failed));
                        binding.editMonthlyIncome.requestFocus();
                        return false;
                    }
                } catch (NumberFormatException e) {
                    // A value too large for an int lands here and is only logged, so it still
                    // reaches the length and digit check and is then read as a long.
                    NiraLog.printStackTraceDev(e);
                }

                if (binding.editMonthlyIncome.getText().toString().length() >= 5 && CommonUtility.isInputOnlyDigits(binding.editMonthlyIncome.getText().toString())) {

                    // The income is stored as a long on dbSalary, which is then handed back to
                    // MainActivity.
                    if (dbSalary != null)
                        dbSalary.setMonthlyIncome(Long.parseLong(binding.editMonthlyIncome.getText().toString().trim()));
                    if (getActivity() != null)
                        ((MainActivity) getActivity()).setDbSalary(dbSalary);
                    binding.editMonthlyIncome.setError(null);
                } else {
                    binding.editMonthlyIncome.setError(getString(R.string.monthly_income_valid_failed));
                    binding.editMonthlyIncome.requestFocus();
                    return false;

                }



            } else {

                binding.editMonthlyIncome.setError(getString(R.string.monthly_income_error));
                binding.editMonthlyIncome.requestFocus();
                return false;

            }

            // At least one salary mode box must be checked, and the profile is saved only after
            // this last check passes.
            if (!binding.checkboxCash.isChecked() && !binding.checkboxBank.isChecked()) {
                CommonUtility.showToast(getActivity(), getString(R.string.salary_mode_required));


                return false;
            } else {
                saveProfileLocally();
            }


            // True is returned even when saveProfileLocally stores nothing because of the workflow
            // status.
            return true;

        }
        return false;
    }


    /* ***************************************** Overriding Methods ********************************** */

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only inflates the data-binding layout; listeners and data are set up in onStart, so
        // binding exists before any of them run.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_educational_info, container, false);
        rootView = binding.getRoot();

        return rootView;
    }

    @Subscribe
    @Override
    public void onEvent(Event event) {
        // The progress dialog is dismissed for every event, including a null one.
        if (event == null) {

           dismissProgressDialog();
        } else {
            dismissProgressDialog();
            switch (event.getKey()) {

                // On a sync the activity's data is reloaded first, the fetched user and salary
                // replace it when present, and setData then redraws the views.
                case "syncUserData": {

                    FetchResponse fetchResponse = (FetchResponse) event.getObject();
                    getData();

                    //for dbuser
                    if (fetchResponse != null && fetchResponse.getDbUser() != null)
                        dbUser = fetchResponse.getDbUser();

                    //for dbsalary
                    if (fetchResponse != null && fetchResponse.getDbSalary() != null)
                        dbSalary = fetchResponse.getDbSalary();


                    setData();
                    // setData only stores the income in monthlyIncome, so it is written to the
                    // field here.
                    if (CommonUtility.isValidString(monthlyIncome))
                        binding.editMonthlyIncome.setText(monthlyIncome);
                    break;
                }
            }
        }
    }

    @Override
    public void onPause() {

        // Saves whatever is on screen before the fragment pauses, subject to the same workflow
        // status check.
        saveProfileLocally();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Order matters: getData must fill dbUser, dbSalary and workFlowState before setData reads
        // them, restoreSavedValues must follow setData to reapply the held values, and
        // lockCompletedProfile comes last so its disabled states and salary box are not
        // overwritten. Any exception is logged and skips the remaining steps.
        try {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).toolbar.setTitle(getString(R.string.profile));
            }
            initializeUI();
            bindListeners();
            getData();
            setData();
            restoreSavedValues();
            hideKeyboard();
            addIncomeWatcher();
            lockCompletedProfile();

        } catch (Exception ex) {
            NiraLog.printStackTrace(ex);
        }

    }

    private void addIncomeWatcher() {
        // onStart runs every time the screen starts, so the old watcher is removed first;
        // otherwise watchers would pile up on the income field.
        if (incomeWatcher != null)
            binding.editMonthlyIncome.removeTextChangedListener(incomeWatcher);
        incomeWatcher = new IncomeTextWatcher(this);
        binding.editMonthlyIncome.addTextChangedListener(incomeWatcher);
    }

    private void hideKeyboard() {
        CommonUtility.hideSoftKeyboard(rootView, getActivity());
    }

    /*
     *This method is invoked to save the captured information before moving from current fragment to next
     */
    private void saveProfileLocally() {

        // Runs only when the workflow status is a valid string other than 'Approved' or
        // 'Completed'; a null state or status saves nothing.
        if (workFlowState != null && CommonUtility.isValidString(workFlowState.getWorkFlowStatus()) && !workFlowState.getWorkFlowStatus().equals("Approved") && !workFlowState.getWorkFlowStatus().equals("Completed")) {
            try {
                // The user is re-read from MainActivity, so the edits are applied to the
                // activity's object.
                dbUser = ((MainActivity) getActivity()).getDbUser();

                if (dbUser != null) {
                    // Unlike in isValidInputs, empty fields are skipped here rather than rejected,
                    // so partial input is kept.
                    if (CommonUtility.isValidString(binding.editCurrentCompany.getText().toString())) {
                        dbUser.setOrganizationID(binding.editCurrentCompany.getText().toString().trim().replaceAll("'", ""));
                    }


                    if (CommonUtility.isValidString(employmentType)) {
                        dbUser.setEmploymentType(employmentType);
                    }

                    if (CommonUtility.isValidString(binding.editDesignation.getText().toString())) {
                        dbUser.setDesignation(binding.editDesignation.getText().toString());
                    }
                    if (CommonUtility.isValidString(binding.editExperience.getText().toString())) {
                        // The sum takes slot 0 as years and slot 1 as months; the total is stored
                        // and also set as the 'EXPERIENCE' user property.
                        int[] parsedExperience = CommonUtility.parseExperience(binding.editExperience.getText().toString());
                        if((parsedExperience[0] > 0) || (parsedExperience[1] > 0)) {
                            dbUser.setExperienceInMonths((parsedExperience[0]*12) + (parsedExperience[1]));
                            NiraFirebase.shared.setUserProperty("EXPERIENCE", String.valueOf(dbUser.getExperienceInMonths()));
                        }
                    }

                    // Both objects are stored under 'DB_USER' and 'DB_SALARY', and only when
                    // dbUser exists.
                    BackgroundTaskUtility.storeDataLocally("DB_USER", dbUser);

                    if (dbSalary != null) {

                        // Cash wins if both boxes are checked, and with neither box checked the
                        // previous mode is kept.
                        if (binding.checkboxCash.isChecked()) {
                            dbSalary.setSalaryMode("Cash");
                        } else if (binding.checkboxBank.isChecked()) {
                            dbSalary.setSalaryMode("Bank");
                        }
                    }
                    BackgroundTaskUtility.storeDataLocally("DB_SALARY", dbSalary);
                }

                // The updated objects are handed back to MainActivity so that the activity holds
                // the saved copies.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setDbUser(dbUser);
                    ((MainActivity) getActivity()).setDbSalary(dbSalary);
                }
            } catch (Exception ex) {
                NiraLog.printStackTrace(ex);
            }
        }
    }

    /**
     * Clears both boxes and then reads the tapped box's tag: '1' to '4' map to 'Contract',
     * 'Salaried', 'Intern' and 'Self-Employed', and only '2' and '4' re-check a box. Unchecking
     * sets employmentType to null, while a checked tag outside that range leaves the previous type
     * in place.
     */
    private void toggleEmploymentCheckBox(CheckBox checkBox, boolean isChecked) {
        binding.chkSalaried.setChecked(false);
        binding.chkSelfEmployed.setChecked(false);
        String tag = (String) checkBox.getTag();
        if (isChecked) {
            switch (tag) {

                case "1":

                    employmentType = "Contract";

                    break;
                case "2":
                    binding.chkSalaried.setChecked(true);

                    binding.chkSalaried.jumpDrawablesToCurrentState();

                    employmentType = "Salaried";

                    break;
                case "3":

                    employmentType = "Intern";

                    break;

                case "4":

                    binding.chkSelfEmployed.setChecked(true);

                    binding.chkSelfEmployed.jumpDrawablesToCurrentState();

                    employmentType = "Self-Employed";

                    break;

            }
            // The chosen type is also set as a Firebase user property whenever a box is checked.
            NiraFirebase.shared.setUserProperty("EMPLOYEMNT_TYPE", employmentType);
        }

        if (!isChecked) {

            employmentType = null;

        }
    }

    /**
     * Uses the same mapping as toggleEmploymentCheckBox but is keyed by the type name, for
     * restoring stored values; an unknown name clears both boxes and leaves employmentType
     * unchanged.
     */
    private void selectEmploymentType(String typeString, boolean isChecked) {
        NiraLog.d("chkBoxString =>", typeString);
        binding.chkSalaried.setChecked(false);
        binding.chkSelfEmployed.setChecked(false);

        if (isChecked) {
            switch (typeString) {

                case "Contract":
                    employmentType = "Contract";
                    break;
                case "Salaried":
                    binding.chkSalaried.setChecked(true);
                    binding.chkSalaried.jumpDrawablesToCurrentState();
                    employmentType = "Salaried";
                    break;
                case "Intern":
                    employmentType = "Intern";
                    break;
                case "Self-Employed":
                    binding.chkSelfEmployed.setChecked(true);
                    binding.chkSelfEmployed.jumpDrawablesToCurrentState();
                    employmentType = "Self-Employed";
                    break;
            }
        }

        if (!isChecked) {
            employmentType = null;
        }
    }
}
