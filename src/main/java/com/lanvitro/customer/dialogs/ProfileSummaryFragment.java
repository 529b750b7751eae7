/*
 * Shows a dialog that summarises the user's stored profile, salary and address, then submits that
 * data through a background save. Each onStart looks up the views, reads the three records from
 * the hosting MainActivity, fills the text views and schedules a save one minute later on the main
 * looper. The Confirm button, the delayed task and onPause all call methodToSaveData, and its
 * dataSubmitted flag allows one submission per start. Edit sets editClicked, so onPause cancels
 * the pending save instead of saving. The save runs as a BackgroundTask that receives the
 * ProfileFragment found in the fragment manager.
 */
package com.lanvitro.customer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.fragments.ProfileFragment;
import com.lanvitro.customer.model.GeoAddress;
import com.lanvitro.customer.model.ProfileAndEducationalInput;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;

public class ProfileSummaryFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "ProfileSummaryFragment";

    private DBUser dbUser;
    private DBSalary dbSalary;
    private DBAddress dbAddress;
    private ProfileFragment profileFragment;
    private View rootView;
    private TextView nameText, aadhaarText, dobText, genderText, maritalText, degreeText, incomeText;
    private TextView addressText, hometownText, emailText, lastNameText, mobileText, companyText, employmentText;
    private TextView designationText, experienceText, instituteText, nationalityText, outstandingAmountText;
    private TextView monthlyEmiText, loanCountText;
    private LinearLayout outstandingLayout, emiLayout, loansLayout, aadhaarLayout;
    private RelativeLayout editLayout, confirmLayout, progressLayout;
    private ImageView closeImage;
    private Context context;
    private Dialog dialog;

    /**
     * editClicked is set only by the Edit button and decides whether onPause cancels or saves.
     * dataSubmitted becomes true once a save task has started and blocks later submissions until
     * initializeUI resets it on the next start.
     */
    private boolean editClicked, dataSubmitted;
    /**
     * Both the handler and the runnable are kept in fields so onPause can remove exactly the
     * callback that scheduleAutoSave posted.
     */
    private Handler handler;
    private Runnable delayedSaveTask;

    private void setListeners() {
        editLayout.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);
        // Close does not set editClicked, so if the fragment pauses afterwards, onPause saves
        // rather than cancels.
        closeImage.setOnClickListener(view -> dismiss());
    }

    private void bindData() {
        if( dbAddress != null) {
            if (dbAddress.getCurrentAddress() != null) {
                // The current address is stored as a JSON string and is parsed into a GeoAddress
                // before display.
                GeoAddress geoAddress = new Gson().fromJson(dbAddress.getCurrentAddress(), GeoAddress.class);
                if (geoAddress != null) {
                    String address = "";
                    if (CommonUtility.isValidString(geoAddress.getPinCode()))
                        address = address + geoAddress.getPinCode();
                    if (CommonUtility.isValidString(geoAddress.getCity()) && address.length() > 0)
                        address = address + ", " + geoAddress.getCity();
                    else if (CommonUtility.isValidString(geoAddress.getCity()))
                        address = address + geoAddress.getCity();
                    if (CommonUtility.isValidString(geoAddress.getState()))
                        address = address + ", " + geoAddress.getState();
                    if (CommonUtility.isValidString(geoAddress.getAddressLine1()))
                        address = address + ", " + geoAddress.getAddressLine1();
                    if (CommonUtility.isValidString(geoAddress.getAddressLine2()))
                        address = address + ", " + geoAddress.getAddressLine2();

                    addressText.setText(address);
                }
            }
            if (CommonUtility.isValidString(dbAddress.getHomeTownAddress()))
                hometownText.setText(dbAddress.getHomeTownAddress());
        }

        // Falls back to the activity when setContext was never called, because the currency string
        // below needs a Context.
        if( context == null ) context = getActivity();
        // Income is shown only when positive. The format gives the currency string, a space and
        // the whole number.
        if( dbSalary != null && dbSalary.getMonthlyIncome() > 0 ){
            incomeText.setText(String.format("%s %d", context.getString(R.string.rs), dbSalary.getMonthlyIncome()));
        }
        if( dbUser != null ){
            if( CommonUtility.isValidString(dbUser.getFirstName()))
                nameText.setText(dbUser.getFirstName());
            if( CommonUtility.isValidString(dbUser.getLastName()))
                lastNameText.setText(dbUser.getLastName());
            if( CommonUtility.isValidString(dbUser.getMobileNo()))
                mobileText.setText(dbUser.getMobileNo());

            if( CommonUtility.isValidString(dbUser.getPersonalEmailID()))
                emailText.setText(dbUser.getPersonalEmailID());
            if( CommonUtility.isValidString(dbUser.getDateOfBirth()))
                dobText.setText(dbUser.getDateOfBirth());
            if( CommonUtility.isValidString(dbUser.getGender()))
                genderText.setText(dbUser.getGender());
            if( CommonUtility.isValidString(dbUser.getMaritalStatus()))
                maritalText.setText(dbUser.getMaritalStatus());

            if( CommonUtility.isValidString(dbUser.getOrganizationID()))
                companyText.setText(dbUser.getOrganizationID());
            if( CommonUtility.isValidString(dbUser.getEmploymentType()))
                employmentText.setText(dbUser.getEmploymentType());

            if( CommonUtility.isValidString(dbUser.getDesignation()))
                designationText.setText(dbUser.getDesignation());
            // Splits months into years and remaining months. 14 gives "1 year, 2 months" and 5
            // gives "5 months". With 24 there are no remaining months, so the comma is stripped
            // from "2 years, ".
            if( dbUser.getExperienceInMonths() > 0 ){
                int years = dbUser.getExperienceInMonths() / 12;
                int remainingMonths = dbUser.getExperienceInMonths() % 12;
                String expText = "";
                if( years > 0 ) expText = expText + years + ( years <=1 ? " year, " : " years, ");
                if( remainingMonths > 0 )
                    expText = expText + remainingMonths + ( remainingMonths <= 1 ? " month" : " months");
                else expText = expText.replaceAll(",", "");

                experienceText.setText(expText);
            }

            if( CommonUtility.isValidString(dbUser.getHighestEducationalDegree()))
                degreeText.setText(dbUser.getHighestEducationalDegree());
            if( CommonUtility.isValidString(dbUser.getInstitutionID()))
                instituteText.setText(dbUser.getInstitutionID());
            if( CommonUtility.isValidString(dbUser.getNationality()))
                nationalityText.setText(dbUser.getNationality());

            // Each of these three rows is hidden when its value is zero or negative, and shown
            // with the plain number otherwise.
            if( dbUser.getAmountOutStanding() > 0 ) {
                outstandingLayout.setVisibility(View.VISIBLE);
                outstandingAmountText.setText(String.valueOf(dbUser.getAmountOutStanding()));
            }else
                outstandingLayout.setVisibility(View.GONE);

            if( dbUser.getNoOfLoans() > 0 ){
                loansLayout.setVisibility(View.VISIBLE);
                loanCountText.setText(String.valueOf(dbUser.getNoOfLoans()));
            }else
                loansLayout.setVisibility(View.GONE);

            if( dbUser.getExpenseOtherEmis() > 0 ){
                emiLayout.setVisibility(View.VISIBLE);
                monthlyEmiText.setText(String.valueOf(dbUser.getExpenseOtherEmis()));
            }else
                emiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The host must be a MainActivity or these casts fail. Each missing record is reported through
     * NiraLog.toast, and bindData then skips that record's fields.
     */
    private void loadData(){
        if( getActivity() != null ){
            dbUser = ((MainActivity) getActivity()).getDbUser();
            dbSalary = ((MainActivity) getActivity()).getDbSalary();
            dbAddress = ((MainActivity) getActivity()).getDbAddress();
            if( dbSalary == null)
                NiraLog.toast(getActivity(), TAG, "dbSalary is null");
            if( dbUser == null )
                NiraLog.toast(getActivity(), TAG, "dbuser is null");
            if( dbAddress == null )
                NiraLog.toast(getActivity(), TAG, "dbAddress is null");
        }

        // When several ProfileFragments are present, the last one in the list wins. If there is
        // none, profileFragment stays null and is passed that way to the BackgroundTask.
        if( getFragmentManager() != null ){
            for( Fragment fmt : getFragmentManager().getFragments()){
                if( fmt instanceof ProfileFragment)
                    profileFragment = (ProfileFragment) fmt;
            }
        }
    }

    /**
     * The 60000 ms delay means the save fires one minute after onStart, unless onPause removes it
     * after Edit. If a save already started, the dataSubmitted guard makes the callback do
     * nothing.
     */
    private void scheduleAutoSave(){
        delayedSaveTask = () -> {
            NiraFirebase.shared.logEvent("ps_confirm_delay");
            methodToSaveData();
        };
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(delayedSaveTask, 60000);
    }

    /**
     * The progress overlay is shown only after a save task has started, and nothing here hides it
     * again.
     */
    private void showProgress(){ progressLayout.setVisibility(View.VISIBLE);}

    private void initializeUI(){
        aadhaarText = rootView.findViewById(R.id.aadhaar_text_view);
        nameText = rootView.findViewById(R.id.name_text_view);
        lastNameText = rootView.findViewById(R.id.last_name_text_view);
        emailText = rootView.findViewById(R.id.email_text_view);
        dobText = rootView.findViewById(R.id.dob_text_view);
        genderText = rootView.findViewById(R.id.gender_text_view);
        maritalText = rootView.findViewById(R.id.marital_text_view);
        addressText = rootView.findViewById(R.id.address_text_view);
        hometownText = rootView.findViewById(R.id.hometown_text_view);
        companyText = rootView.findViewById(R.id.company_text_view);
        employmentText = rootView.findViewById(R.id.employment_text_view);
        designationText = rootView.findViewById(R.id.designation_text_view);
        experienceText = rootView.findViewById(R.id.experience_text_view);
        incomeText = rootView.findViewById(R.id.income_text_view);
        degreeText = rootView.findViewById(R.id.degree_text_view);
        instituteText = rootView.findViewById(R.id.institute_text_view);
        editLayout = rootView.findViewById(R.id.relative_layout_edit);
        confirmLayout = rootView.findViewById(R.id.relative_layout_confirm);
        outstandingAmountText = rootView.findViewById(R.id.text_view_outstanding_amount);
        monthlyEmiText = rootView.findViewById(R.id.text_view_monthly_emi);
        outstandingLayout = rootView.findViewById(R.id.linear_outstanding);
        emiLayout = rootView.findViewById(R.id.linear_mothly_emi);
        loanCountText = rootView.findViewById(R.id.text_view_no_of_loans);
        loansLayout = rootView.findViewById(R.id.linear_no_of_loans);
        aadhaarLayout = rootView.findViewById(R.id.linear_aadhaar);
        closeImage = rootView.findViewById(R.id.image_close_profile_summary);
        progressLayout = rootView.findViewById(R.id.relative_progress);
        mobileText = rootView.findViewById(R.id.mobile_text_view);
        nationalityText = rootView.findViewById(R.id.text_view_nationality);

        // The flags are reset here, which runs on every onStart. A dialog that stops and starts
        // again can therefore submit again.
        editClicked = false;
        dataSubmitted = false;
    }

    /**
     * Dismisses the dialog kept from onCreateDialog. It does nothing if that method has not run
     * yet.
     */
    @Override
    public void dismiss(){
        if( dialog != null ){
            dialog.dismiss();
        }
    }

    /**
     * Returns early once a submission has started or when there is no user record. Salary fields
     * are copied only when a salary record exists, and the update-profile flag is always false.
     */
    public void methodToSaveData(){
        if( dataSubmitted ) return;
        if( dbUser == null ) return;
        try {
            ProfileAndEducationalInput input = new ProfileAndEducationalInput();
            input.setDbUser(dbUser);
            input.setCibilScore(dbUser.getCibilScore());
            input.setDbAddress(dbAddress);
            if( dbSalary != null ) {
                input.setMonthlyIncome(dbSalary.getMonthlyIncome());
                input.setSalaryMode(dbSalary.getSalaryMode());
            }
            input.setUpdateProfile(false);
            //If network available
            if (CommonUtility.checkDataConnection(getActivity())) {
                // The task is created with context, which bindData has already filled in from the
                // activity if setContext was not used.
                BackgroundTask backgroundTask = new BackgroundTask(context, profileFragment,
                        "saveProfile", input);
                backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // The flag is set only after the task was handed to the executor. If an exception
                // is caught, or there is no connection, the flag stays false, so Confirm, onPause
                // or the delayed task can try again.
                dataSubmitted = true;
                showProgress();
            } else {
                // getString needs an attached fragment, so the offline toast is skipped when the
                // fragment is detached.
                if (isAdded())
                    CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
            }
        }catch (Exception e){ NiraLog.printStackTrace(e); }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is kept in a field for the overridden dismiss. The no-title feature has to be
        // requested before content is set, which is why it happens here.
        dialog =  super.onCreateDialog(savedInstanceState);
        if( dialog.getWindow() != null )
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile_detail_dialog, container, false);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Confirm saves at once. The pending delayed save then finds dataSubmitted true and
            // does nothing.
            case R.id.relative_layout_confirm:
                NiraFirebase.shared.logEvent("ps_confirm_click");
                methodToSaveData();
                break;
            case R.id.relative_layout_edit:
                NiraFirebase.shared.logEvent("ps_edit_click");
                // The flag is set before dismiss so that a following onPause cancels the scheduled
                // save instead of submitting.
                editClicked = true;
                dismiss();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On the Edit path the pending save is cancelled. On any other path the data is saved
        // immediately, and the delayed callback stays posted but is stopped by dataSubmitted once
        // a submission has started.
        if( editClicked && handler != null && delayedSaveTask != null )
            handler.removeCallbacks(delayedSaveTask);
        else{
            NiraFirebase.shared.logEvent("ps_confirm_on_pause");
            methodToSaveData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The order matters here. Views must be found before listeners and binding. loadData must
        // fill the records before bindData reads them. The auto-save is scheduled last, once the
        // data is present.
        initializeUI();
        setListeners();
        loadData();
        bindData();
        scheduleAutoSave();
    }

    /**
     * Optional. When it is not called, bindData falls back to the activity, and that context is
     * also the one handed to the BackgroundTask.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
