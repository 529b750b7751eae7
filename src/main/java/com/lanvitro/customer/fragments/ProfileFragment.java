package com.lanvitro.customer.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badoualy.stepperindicator.StepperIndicator;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.ReasonsActivity;
import com.lanvitro.customer.adapters.ProfileViewPagerAdapter;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.dialogs.ProfileSummaryFragment;
import com.lanvitro.customer.enums.NiraMenuItem;
import com.lanvitro.customer.listener.ZoomOutPageTransformer;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.ProfileAndEducationalInput;
import com.lanvitro.customer.model.ProfileAndEducationalOutput;
import com.lanvitro.customer.model.ProfilePageFragment;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.LogEntry;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.uxcam.UXCam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the profile pager with three or four pages. It switches between the form, verifying and
 * rejected layouts according to the Profile workflow status.
 */
public class ProfileFragment extends SuperFragment implements View.OnClickListener {

    private static final String className = ProfileFragment.class.getName();
    private ViewPager viewPager;
    public StepperIndicator stepIndicator;
    private LinearLayout previousButton, nextButton, formLayout, almostThereLayout;
    private TextView waitText, errorText;
    private View rootView;
    private RelativeLayout errorLayout;
    private ProfileSummaryFragment summaryFragment;
    private DBWorkFlowState workFlowState;

    private int permissionRequestCode = 100;
    private boolean permissionsGranted = true;

    private void applyInitialState() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).navigationView.setCheckedItem(R.id.nav_profile);
            ((MainActivity) getActivity()).setTitle(getString(R.string.my_profile));
        }

        Bundle bundle = getArguments();
        String profileStatus = null;
        if (bundle != null) {
            profileStatus = bundle.getString("param1");
        }

        // "Rejected" in the arguments shows the rejected layout. The pager never gets an adapter
        // in that case.
        if (profileStatus != null && profileStatus.equals("Rejected")) {
            showRejectedState();
        } else {
            setUpViewPagerAndStepIndicator();
        }
    }

    private void showVerifyingState() {
        formLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        almostThereLayout.setVisibility(View.VISIBLE);
        String htmlString = getString(R.string.company_details_verify);
        waitText.setText(Html.fromHtml(htmlString));
    }

    private void showRejectedState() {
        NiraFirebase.shared.logFBAndGoogleEvent("CREDITCHECK_REJECTED");
        rootView.findViewById(R.id.btnViewReasons).setOnClickListener(v -> {
            NiraFirebase.shared.logEvent("PROFILE_VIEW_REASON");
            if (getActivity() != null) {
                Intent nextPage = ReasonsActivity.newIntent(getActivity(), "preapproval");
                getActivity().startActivity(nextPage);
            }

        });
        rootView.findViewById(R.id.btnReferAndEarn).setOnClickListener(v -> {
            NiraFirebase.shared.logEvent("PROFILE_REJECT_OPEN_REFER");
            if (getActivity() != null) {
                ((MainActivity) getActivity()).drawerClickListener(NiraMenuItem.REWARDS_AND_REFFERRALS);
            }
        });
        formLayout.setVisibility(View.GONE);
        almostThereLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "rejected_preapproval", null);
        errorText.setText(getString(R.string.preapproval_fail));

    }

    private void initializeUI() {

        // One summary dialog per fragment. It is dismissed on pause, on error and on success.
        summaryFragment = new ProfileSummaryFragment();

        viewPager = rootView.findViewById(R.id.view_pager_profile);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        stepIndicator = rootView.findViewById(R.id.step_indicator);
        previousButton = rootView.findViewById(R.id.linear_prv);
        nextButton = rootView.findViewById(R.id.linear_nxt);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        TextView contactUs = rootView.findViewById(R.id.text_view_contact_us);
        TextView mailContactUs = rootView.findViewById(R.id.text_wait_contact_us);
        errorText = rootView.findViewById(R.id.text_error_message);
        formLayout = rootView.findViewById(R.id.myLinearLayout);
        almostThereLayout = rootView.findViewById(R.id.linear_almost_there);
        waitText = rootView.findViewById(R.id.text_wait);
        errorLayout = rootView.findViewById(R.id.relative_error);
        contactUs.setOnClickListener(this);
        mailContactUs.setOnClickListener(v -> CommonUtility.sendEmailToNIRA(getActivity(), className));
    }

    /**
     * Passing "Rejected" opens the rejected layout instead of the form.
     */
    public static ProfileFragment newInstance(String param1) {

        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    private void setUpViewPagerAndStepIndicator() {

        // Without a workflow the pager is left empty and workFlowState stays unchanged.
        if (getActivity() == null || ((MainActivity) getActivity()).getWorkFlow() == null) {
            return;
        }

        if (((MainActivity) getActivity()).getWorkFlow() != null) {
            workFlowState = CommonUtility.getWorkFlowState(((MainActivity) getActivity()).getWorkFlow().getDbWorkFlowStates(), "Profile");
        }
        List<ProfilePageFragment> lstProfilePageFragments = new ArrayList<>();
        // The page count depends on the Profile status. When it is Completed there are four pages
        // and index 2 is EducationalInfoFragment. Otherwise there are three pages and index 2 is
        // the last page, EducationalSecondFragment.
        if (workFlowState != null && "Completed".equalsIgnoreCase(workFlowState.getWorkFlowStatus())) {
            lstProfilePageFragments.add(new ProfilePageFragment(new PersonalInfoFragment(), "personal_details"));
            lstProfilePageFragments.add(new ProfilePageFragment(new AddressPopulateFragment(), "address"));
            lstProfilePageFragments.add(new ProfilePageFragment(new EducationalInfoFragment(), "work_info"));
            lstProfilePageFragments.add(new ProfilePageFragment(new EducationalSecondFragment(), "cibil_info"));
        } else {
            lstProfilePageFragments.add(new ProfilePageFragment(new PersonalInfoFragment(), "personal_details"));
            lstProfilePageFragments.add(new ProfilePageFragment(new AddressPopulateFragment(), "address"));
            lstProfilePageFragments.add(new ProfilePageFragment(new EducationalSecondFragment(), "cibil_info"));
        }

        ProfileViewPagerAdapter profileViewPagerAdapter = new ProfileViewPagerAdapter(getChildFragmentManager(), lstProfilePageFragments);
        viewPager.setAdapter(profileViewPagerAdapter);
        stepIndicator.setViewPager(viewPager);
        // All pages are kept alive offscreen so onClick can find every page in
        // getChildFragmentManager().getFragments(). With a lower limit a page not yet built is
        // missing there, and Next does nothing for it.
        viewPager.setOffscreenPageLimit(lstProfilePageFragments.size());
        // Returning true swallows every touch, so the user cannot swipe. Pages change only through
        // Next and Previous, where validation runs.
        viewPager.setOnTouchListener((v, event) -> true);
    }

    /**
     * This returns true when there is no activity or below API 23, where permissions are not
     * requested at runtime. Otherwise all four must be granted.
     */
    public boolean checkIfAllPermissionGiven() {
        return getActivity() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (
                getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                        && getActivity().checkSelfPermission(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED);
    }

    public void gotoProfileSummary() {

        // The same dialog instance is reused. Showing it again while it is already added would
        // fail, so a second click while it is open is ignored.
        if (getActivity() != null && !summaryFragment.isAdded()) {

            summaryFragment.setContext(getActivity());
            summaryFragment.show(getActivity().getSupportFragmentManager(), getString(R.string.profile_summary));
        }
    }

    public void methodToSaveData() {

        try {

            // A save is sent only when there is no Profile state or its status is Initiated,
            // compared case-insensitively. Any later status leaves the server data untouched.
            if (workFlowState == null || (CommonUtility.isValidString(workFlowState.getWorkFlowStatus()) && workFlowState.getWorkFlowStatus().equalsIgnoreCase("Initiated"))) {

                if (isAdded() && getActivity() != null) {

                    DBUser user = ((MainActivity) getActivity()).getDbUser();

                    // Without a user nothing is sent.
                    if (user == null) {
                        return;
                    }

                    DBSalary salary = ((MainActivity) getActivity()).getDbSalary();
                    DBAddress address = ((MainActivity) getActivity()).getDbAddress();

                    ProfileAndEducationalInput profileAndEducationalInput = new ProfileAndEducationalInput();
                    profileAndEducationalInput.setDbUser(user);
                    profileAndEducationalInput.setDbAddress(address);
                    profileAndEducationalInput.setCibilScore(user.getCibilScore());

                    // Salary is optional. Without it, income and salary mode stay unset in the
                    // request.
                    if (salary != null) {
                        profileAndEducationalInput.setMonthlyIncome(salary.getMonthlyIncome());
                        profileAndEducationalInput.setSalaryMode(salary.getSalaryMode());
                    }

                    profileAndEducationalInput.setUpdateProfile(false);

                    if (CommonUtility.checkDataConnectionAndShowError(getActivity())) {
                        // THREAD_POOL_EXECUTOR lets the save run alongside other AsyncTasks
                        // instead of waiting on the default serial executor.
                        new BackgroundTask(getActivity(), ProfileFragment.this, "saveProfileInfo", profileAndEducationalInput).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    public void onClick(View v) {

        AddressPopulateFragment addressPopulateFragment = null;
        PersonalInfoFragment personalInfoFragment = null;
        EducationalInfoFragment educationalInfoFragment = null;
        EducationalSecondFragment educationalSecondFragment = null;

        int currentItem = viewPager.getCurrentItem();
        switch (v.getId()) {
            case R.id.linear_nxt:
                // Pages are found by type, so each page type may appear at most once.
                for (Fragment fragment : getChildFragmentManager().getFragments()) {
                    if (fragment instanceof PersonalInfoFragment) {
                        personalInfoFragment = (PersonalInfoFragment) fragment;
                    } else if (fragment instanceof AddressPopulateFragment) {
                        addressPopulateFragment = (AddressPopulateFragment) fragment;
                    } else if (fragment instanceof EducationalInfoFragment) {
                        educationalInfoFragment = (EducationalInfoFragment) fragment;
                    } else if (fragment instanceof EducationalSecondFragment) {
                        educationalSecondFragment = (EducationalSecondFragment) fragment;
                    }
                }

                if (currentItem == 0) {
                    if (personalInfoFragment != null && personalInfoFragment.isAllFieldsFilled()) {
                        advanceToPage(0);
                    }
                } else if (currentItem == 1) {
                    if (addressPopulateFragment != null && addressPopulateFragment.isAllFieldsFilled() && addressPopulateFragment.specialCharacterCheck()) {
                        advanceToPage(1);
                    }
                } else if (currentItem == 2) {
                    if (educationalInfoFragment != null && educationalInfoFragment.isValidInputs()) {
                        advanceToPage(2);
                    } else if(educationalInfoFragment == null && educationalSecondFragment != null) {
                        proceedAfterValidation(educationalSecondFragment);
                        break;
                    }

                    // This runs whenever the three-page shortcut was not taken, whether or not the
                    // page passed validation and advanced.
                    if (workFlowState != null && CommonUtility.isValidString(workFlowState.getWorkFlowStatus())) {
                        switch (workFlowState.getWorkFlowStatus()) {
                            case "PendingApproval":
                                showVerifyingState();
                                break;
                            case "Approved":
                            case "Completed":
                                // After the last page of an approved or completed profile there is
                                // nothing further to submit.
                                nextButton.setVisibility(View.INVISIBLE);
                                break;
                            case "Rejected":
                                showRejectedState();
                                break;
                            default:
                                break;
                        }
                    }

                } else if (currentItem == 3) {
                    proceedAfterValidation(educationalSecondFragment);
                }
                // This runs after every Next click except the three-page last-page case, even when
                // validation failed. methodToSaveData sends only while the status is missing or
                // Initiated.
                methodToSaveData();
                break;

            case R.id.linear_prv:
                if (currentItem > 0) {
                    viewPager.setCurrentItem(currentItem - 1, true);
                    // Leaving page 1 lands on page 0, where there is nothing to go back to.
                    if (currentItem == 1) {
                        previousButton.setVisibility(View.INVISIBLE);
                    } else {
                        previousButton.setVisibility(View.VISIBLE);
                    }
                }
                nextButton.setVisibility(View.VISIBLE);
                NiraFirebase.shared.setCurrentScreenName(getActivity(), String.valueOf(viewPager.getAdapter().getPageTitle(currentItem - 1)), null);
                break;
            case R.id.text_view_contact_us:
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).drawerClickListener(NiraMenuItem.CONTACT_US);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogEntry.logEvent("Profile Screen", null, mTracker, true);
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "personal_details", null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_profile, container, false);
        // The views must be bound before applyInitialState, which shows layouts and sets up the
        // pager.
        initializeUI();
        applyInitialState();
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onError(Object messageObj) {

        try {
            NiraLog.d("Profile_Fragment_on_error", "" + messageObj);
            if (isAdded()) {
                // The summary dialog is closed first, so the toast is not shown behind it.
                if (summaryFragment != null) {
                    summaryFragment.dismiss();
                }
                String errorMessage = getString(R.string.something_went_wrong);
                if (messageObj instanceof String) {
                    // The text "cannot connect" is replaced by the localized message. Other
                    // strings are shown as they are. Non-string or null input keeps the generic
                    // message.
                    errorMessage = messageObj.toString().equalsIgnoreCase("cannot connect") ? getString(R.string.cannot_connect) : messageObj.toString();
                    if (errorMessage.equalsIgnoreCase(getString(R.string.unserviceable_pincode)) && getActivity() != null) {
                        // An unserviceable pincode moves the pager back to the address page.
                        // advanceToPage(0) sets item 0 + 1 = 1.
                        advanceToPage(0);
                    }
                }
                CommonUtility.showToast(getActivity(), errorMessage);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    public void onEvent(Event event) {

        try {
            if (event != null) {
                // Events keyed "Pre-approval" are ignored. Of the rest, only a status of exactly
                // "Rejected" is acted on.
                if (!event.getKey().equalsIgnoreCase("Pre-approval")) {

                    Bundle eventBundle = event.getBundle();

                    if (eventBundle != null && eventBundle.containsKey("status")) {
                        String workFlowStatus = eventBundle.getString("status");

                        if (CommonUtility.isValidString(workFlowStatus) && workFlowStatus.equals("Rejected")) {
                            workFlowState.setWorkFlowStatus(workFlowStatus);
                            workFlowState.setStatusCode(90000);
                            // The rejected state is stored locally before the rejected layout is
                            // shown and data is synced.
                            BackgroundTaskUtility.storeDataLocally("DB_WORKFLOW_SINGLE_STATE", workFlowState);
                            showRejectedState();
                            CommonUtility.syncData(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(summaryFragment != null) {
            summaryFragment.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checking stops at the first refused permission.
        if (requestCode == permissionRequestCode) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = false;
                    break;
                }
            }

            if (!permissionsGranted && getActivity() != null) {   //i.e.permission denied
                NiraLog.d("Permission", "Denied");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // checkSelfPermission returns -1 (PERMISSION_DENIED) for a refused permission.
                    // So contacts and SMS together are enough to continue. A refused location
                    // permission alone does not block the summary.
                    if (getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) != -1 && getActivity().checkSelfPermission(Manifest.permission.READ_SMS) != -1) {
                        gotoProfileSummary();
                    } else {
                        CommonUtility.showToast(getActivity(), getString(R.string.alert_sms_and_location_permission));
                        // With contacts or SMS refused, the user is sent to system settings under
                        // request code 0.
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivityForResult(intent, 0);

                    }
                }
            } else {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).readUserPhoneDetails();
                }
                gotoProfileSummary();
                NiraLog.d("Permission", "Given");
            }
        } else if (requestCode == 0) {
            // Request code 0 re-checks all four permissions. It reopens settings until they are
            // granted.
            if (checkIfAllPermissionGiven()) {
                gotoProfileSummary();
            } else {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intent, 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewPager != null) {
            // Previous is hidden only on the first page. This is restored here because it is not
            // derived anywhere else on return.
            if (viewPager.getCurrentItem() != 0) {
                previousButton.setVisibility(View.VISIBLE);
            } else {
                previousButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).navigationView.setCheckedItem(R.id.nav_profile);
            ((MainActivity) getActivity()).setTitle(getString(R.string.my_profile));
        }

        // The Profile status is re-read on every start, so a status change made elsewhere switches
        // the layout. Approved and Completed keep the form here.
        if (getActivity() == null || ((MainActivity) getActivity()).getWorkFlow() == null) {
            return;
        }

        if (((MainActivity) getActivity()).getWorkFlow() != null) {
            workFlowState = CommonUtility.getWorkFlowState(((MainActivity) getActivity()).getWorkFlow().getDbWorkFlowStates(), "Profile");
        }

        if (workFlowState != null && CommonUtility.isValidString(workFlowState.getWorkFlowStatus())) {
            switch (workFlowState.getWorkFlowStatus()) {
                case "PendingApproval":
                    showVerifyingState();
                    break;
                case "Rejected":
                    showRejectedState();
                    break;
                default:
                    break;
            }
        }
    }

    public void onSuccess(Object successObj) {

        try {
            NiraLog.d("Profile_Fragment_onsuccess", "" + successObj);
            if (getActivity() == null) {
                return;
            }

            if (((MainActivity) getActivity()).checkNiraChannelStatusNew()) {
                ((MainActivity) getActivity()).callUpdateNiraChannelLambda();
            }

            if (successObj != null) {
                // Any result that is not a ProfileAndEducationalOutput is reported with the
                // generic error message.
                if (successObj instanceof ProfileAndEducationalOutput) {
                    if (summaryFragment != null) {
                        summaryFragment.dismiss();
                    }
                    ProfileAndEducationalOutput profileAndEducationalOutput = (ProfileAndEducationalOutput) successObj;
                    // Only parts present in the response replace the activity's copies. Missing
                    // parts keep their previous values.
                    if (profileAndEducationalOutput.getDbUser() != null) {
                        ((MainActivity) getActivity()).setDbUser(profileAndEducationalOutput.getDbUser());
                    }
                    if (profileAndEducationalOutput.getDbAddress() != null) {
                        ((MainActivity) getActivity()).setDbAddress(profileAndEducationalOutput.getDbAddress());
                    }
                    if (profileAndEducationalOutput.getDbSalary() != null) {
                        ((MainActivity) getActivity()).setDbSalary(profileAndEducationalOutput.getDbSalary());
                    }
                    if (profileAndEducationalOutput.getWorkFlow() != null) {
                        ((MainActivity) getActivity()).setWorkFlow(profileAndEducationalOutput.getWorkFlow());
                    }

                    if (profileAndEducationalOutput.getCreditLine() != null) {
                        ((MainActivity) getActivity()).setDbCreditLine(profileAndEducationalOutput.getCreditLine());
                        DBCreditLine dbCresitLine = profileAndEducationalOutput.getCreditLine();
                        NiraFirebase.shared.logEvent("Pre_Approval");
                        if (dbCresitLine.getPreApprovalStatus().equalsIgnoreCase("Approved")) {
                            NiraFirebase.shared.logFBAndGoogleEvent("Pre_Approval_Approved");
                        } else if (dbCresitLine.getPreApprovalStatus().equalsIgnoreCase("Rejected")) {
                            NiraFirebase.shared.logFBAndGoogleEvent("Pre_Approval_Rejected");
                            // On a rejected pre-approval the current UXCam session is cancelled
                            // and stopped.
                            UXCam.cancelCurrentSession();
                            UXCam.stopSessionAndUploadData();
                        }
                    }

                    // Response code 10001 leaves for home and follows the workflow. Code 50007
                    // shows the verifying layout. Any other code shows the server's message
                    // through onError.
                    if (profileAndEducationalOutput.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                        ((MainActivity) getActivity()).drawerClickListener(NiraMenuItem.HOME);
                        ((MainActivity) getActivity()).navigateToNextScreenBasedOnWorkFlow();
                        NiraFirebase.shared.logEvent("profile_summary_confirmed");
                    } else if (profileAndEducationalOutput.getStatus().getResCode() == Constants.PEDNDING_VERIFICATION) {
                        showVerifyingState();
                        NiraFirebase.shared.logEvent("profile_summary_confirmed");
                    } else {
                        onError(profileAndEducationalOutput.getStatus().getResMessage());
                    }
                } else {
                    onError(null);
                }
            } else {
                onError(null);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    private void proceedAfterValidation(final EducationalSecondFragment educationalSecondFragment) {
        if (educationalSecondFragment != null && educationalSecondFragment.isValidInputs()) {
            // Below API 23, or with no activity, the summary opens without asking for permissions.
            if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkIfAllPermissionGiven()) {
                    ((MainActivity) getActivity()).readUserPhoneDetails();
                    gotoProfileSummary();
                } else {
                    // The result arrives in onRequestPermissionsResult under
                    // permissionRequestCode.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS}, permissionRequestCode);
                }
            } else {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).readUserPhoneDetails();
                }
                gotoProfileSummary();
            }
        }
    }

    /**
     * Moves the pager to the page following the given one.
     *
     * @param itemNumber index of the current page
     */
    private void advanceToPage(int itemNumber) {
        try {
            previousButton.setVisibility(View.VISIBLE);
            // itemNumber + 1 may equal the page count. With 3 pages, advanceToPage(2) passes this
            // check and asks for item 3.
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > itemNumber) {
                viewPager.setCurrentItem(itemNumber + 1, true);
            }
            NiraFirebase.shared.setCurrentScreenName(getActivity(), String.valueOf(viewPager.getAdapter().getPageTitle(itemNumber + 1)), null);
        } catch (NullPointerException e) {
            // A pager without an adapter throws here. This happens when the rejected layout was
            // shown instead of the form, and the exception is only logged.
            NiraLog.printStackTraceDev(e);
        }
    }
}
