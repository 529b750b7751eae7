/*
 * Shows the loan-document steps as pages of a non-swipeable ViewPager, with a stepper indicator
 * tracking the page. When the view is created, the workflow is read from the hosting MainActivity
 * and its states are sorted into engine order. Each applicable state then becomes one page
 * fragment, built only once per fragment instance. The page and activity title are picked from the
 * workflow's current step and, for the bank statement and KYC steps, from the bank statement
 * status. Activity results are forwarded to whichever page is showing.
 */
package com.lanvitro.customer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badoualy.stepperindicator.StepperIndicator;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.adapters.DocumentViewPagerAdapter;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.data.WorkFlow;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.LogEntry;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.lanvitro.customer.utility.WorkFlowEngineConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages live in superFragments in display order, so a list index is also the ViewPager position
 * that onActivityResult and getCurrentFragmentIndex rely on.
 */
public class DocumentFragment extends SuperFragment {
    private static final String TAG = "com.lanvitro.customer.fragments.DocumentFragment";

    public ViewPager viewPager;
    private StepperIndicator stepIndicator;
    private View rootView;
    private WorkFlow workFlow;
    private List<DBWorkFlowState> workFlowStates;
    private DocumentViewPagerAdapter viewPagerAdapter;
    public ArrayList<Fragment> superFragments;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        NiraLog.d(TAG, requestCode + "\n" + resultCode + "\n" + data);

        try{
            // Only the visible page receives the result. With no pages, get throws
            // IndexOutOfBoundsException, which is logged and otherwise ignored.
            superFragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        } catch (IndexOutOfBoundsException indexOutOfBoundsException){
            NiraLog.printStackTraceDev(indexOutOfBoundsException);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the "Document" screen event once per fragment creation, using the tracker inherited
        // from SuperFragment.
        LogEntry.logEvent("Document", null, mTracker, true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_document, container, false);

        // Order matters: workFlow and workFlowStates must be loaded before setup reads them, and
        // initializeUI must find the views before the adapter is attached.
        getDataFromLocalDB();
        initializeUI();
        setUpViewPagerAndStepIndicator();
        return rootView;
    }

    private ArrayList<Fragment> buildSuperFragments(){
        // With no workflow states, the still-empty list comes back, so the pager has no pages.
        if(workFlowStates == null){
            return superFragments;
        }

        for (final DBWorkFlowState dbWorkFlowState : workFlowStates) {
            if (dbWorkFlowState.isWorkflowApplicable()) {
                // Only these four state names map to pages; any other name, such as "SalarySlip",
                // gets no page even when applicable.
                switch (dbWorkFlowState.getWorkFlowState()) {
                    case "WorkEmail":
                        superFragments.add(new WorkEmailAuthenticationFragment());
                        break;

                    case "Selfie":
                        superFragments.add(new SelfieFragment());
                        break;

                    case "BankStatement":
                        superFragments.add(new BankStatementFragment());
                        break;
                    case "Kyc":
                        superFragments.add(new KYCFragmentNew());
                        break;
                }
            }
        }

        return superFragments;
    }

    private void getDataFromLocalDB() {
        // The host must be a MainActivity for the cast to succeed. If there is no workflow,
        // workFlowStates stays null and no pages are built.
        if (getActivity() != null) {
            workFlow = ((MainActivity) getActivity()).getWorkFlow();
            if (workFlow != null) {
                workFlowStates = workFlow.getDbWorkFlowStates();
                workFlowStates = sortAccordingToWorkFlow(workFlowStates);
            }
        }
    }



    private void initializeUI() {
        viewPager = rootView.findViewById(R.id.view_pager_document);
        stepIndicator = rootView.findViewById(R.id.step_indicator_document);
    }

    public void setUpViewPagerAndStepIndicator() {
        // The pages and their adapter are built on the first call only; later calls, such as a
        // view recreated from the back stack, attach the same pages again. The list is reset
        // first because buildSuperFragments() only appends.
        if (viewPagerAdapter == null) {
            superFragments = new ArrayList<>();
            superFragments = buildSuperFragments();
            viewPagerAdapter = new DocumentViewPagerAdapter(getChildFragmentManager(), superFragments);
        }
        viewPager.setAdapter(viewPagerAdapter);

        stepIndicator.setViewPager(viewPager);
        // The limit equals the page count, so every page stays alive while the user moves between
        // steps. With four pages, all four are kept.
        viewPager.setOffscreenPageLimit(superFragments.size());

        // swiping between pages is disabled
        viewPager.setOnTouchListener((view, motionEvent) -> {
            // Returning true consumes every touch, so pages change only through setCurrentItem
            // below.
            return true;
        });

        // The listener is handed this fragment so it can react to page changes.
        viewPager.addOnPageChangeListener(new DocumentPageChangeListener(this));

        if (workFlow != null) {
            if (isAdded()) {
                try {
                    // take the current screen index as per workflow
                    int pageIndex = getCurrentFragmentIndex();

                    // show the page and title for the current workflow step
                    switch (workFlow.getCurrentStep()) {
                        // The work email page is always taken to be position 0 rather than looked
                        // up.
                        case "WorkEmail":
                            // set firebase event and screen name for work email
                            NiraFirebase.shared.setCurrentScreenName(getActivity(), "workemail", null);

                            // set the work email fragment
                            viewPager.setCurrentItem(0, false);

                            // set the activity title
                            setActivityTitle(getString(R.string.verify_work_email));
                            break;

                        case "Selfie":
                            // set the selfie fragment
                            viewPager.setCurrentItem(getCurrentFragmentIndex(), false);

                            // set the title of the activity accordingly
                            setActivityTitle(getString(R.string.pan_selfie));
                            break;

                        case "SalarySlip":
                            // set the document fragment to salary slip upload screen
                            viewPager.setCurrentItem(getCurrentFragmentIndex(), false);

                            // set the title of the activity accordingly
                            setActivityTitle(getString(R.string.pay_slip));
                            break;

                        case "BankStatement":
                            // Showing the bank statement step always resets the saved PAN update
                            // date to 0.
                            SharedPrefUtil.savePANUpdateDate(0L);
                            viewPager.setCurrentItem(getCurrentFragmentIndex(), false);
                            String title = getString(R.string.bank_statement);
                            DBWorkFlowState bankStatementState = CommonUtility.getWorkFlowState(workFlow.getDbWorkFlowStates(), "BankStatement");
                            // A statement awaiting ops review moves the user one page on, to KYC.
                            // For example, with pages [WorkEmail, Selfie, BankStatement, Kyc],
                            // index 2 becomes 3 and the title becomes KYC.
                            if(bankStatementState != null && bankStatementState.getWorkFlowStatus().equalsIgnoreCase("PendingOpsReview")){
                                pageIndex++;
                                title = getString(R.string.kyc);
                            }
                            viewPager.setCurrentItem(pageIndex, false);
                            setActivityTitle(title);

                            break;

                        case "Kyc":
                            String mTitle = getString(R.string.kyc);

                            DBWorkFlowState bankState = CommonUtility.getWorkFlowState(workFlow.getDbWorkFlowStates(), "BankStatement");
                            // A rejected statement sends the user back one page to re-upload it.
                            // For example, Kyc at index 3 becomes index 2 with the bank statement
                            // title. Otherwise the saved bank statement update date is reset to 0.
                            if (bankState != null && bankState.getWorkFlowStatus().equalsIgnoreCase("Rejected")) {
                                pageIndex--;
                                mTitle = getString(R.string.bank_statement);
                            }else{
                                SharedPrefUtil.saveBankStatementUpdateDate(0L);
                            }
                            viewPager.setCurrentItem(pageIndex, false);
                            setActivityTitle(mTitle);
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Any exception in page selection is only logged. The page may then be left
                    // wherever it was, and the rating check below still runs.
                    NiraLog.printStackTrace(e);
                }
            }
        }

        // The rating prompt runs on every call of this method while the config flag reads "true"
        // in any case. When the fragment is detached, dbUser stays null and is passed as is.
        if ("true".equalsIgnoreCase(CommonUtility.getConfigData("KEY_SHOW_IN_PRINCIPLE_RATING"))) {
            DBUser dbUser = null;
            if (getActivity() != null) {
                dbUser = ((MainActivity) getActivity()).getDbUser();
            }
            DialogUtility.showRatingDialog(getActivity(), dbUser, "Document");
        }
    }

    /**
     * Output order follows WorkFlowEngineConstants.getWorkFlowOrder(), not the input order. States
     * whose name is not in that order, or which are not applicable, are dropped. Several states
     * with the same name keep their input order.
     */
    public ArrayList<DBWorkFlowState> sortAccordingToWorkFlow(List<DBWorkFlowState> workFlowStates) {
        ArrayList<DBWorkFlowState> orderedWorkFlow = new ArrayList<>();
        try {
            for (String wfState : WorkFlowEngineConstants.getWorkFlowOrder()) {
                for (DBWorkFlowState dbWorkFlowState : workFlowStates) {
                    if (wfState.equals(dbWorkFlowState.getWorkFlowState()) && dbWorkFlowState.isWorkflowApplicable()) {
                        orderedWorkFlow.add(dbWorkFlowState);
                    }
                }
            }
            NiraLog.d(TAG, "Flow_State_orders ==> " + orderedWorkFlow);
        } catch (NullPointerException nullPointerException) {
            NiraLog.printStackTraceDev(nullPointerException);
        }
        return orderedWorkFlow;
    }

    /**
     * Returns the position of the first page whose fragment class matches the current step.
     */
    private int getCurrentFragmentIndex(){
        for (int i = 0; i < superFragments.size(); i++) {
            // The current step is read again on every iteration; only the four named steps can
            // match a page.
            switch (workFlow.getCurrentStep()) {
                case "WorkEmail":
                    if(superFragments.get(i) instanceof WorkEmailAuthenticationFragment){
                        return i;
                    }
                    break;

                case "Selfie":
                    if(superFragments.get(i) instanceof SelfieFragment){
                        return i;
                    }
                    break;

                case "BankStatement":
                    if(superFragments.get(i) instanceof BankStatementFragment){
                        return i;
                    }
                    break;

                case "Kyc":
                    if(superFragments.get(i) instanceof KYCFragmentNew){
                        return i;
                    }
                    break;

                default:
                    break;
            }
        }
        // Position 0 is the fallback when no page matches, for example for "SalarySlip" or an
        // empty page list.
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        NiraLog.d(TAG, "onResume()");
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    final void setActivityTitle(String title) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitle(title);
        }
    }
}
