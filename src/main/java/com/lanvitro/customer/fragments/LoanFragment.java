/*
 * Lists the user's loans newest first, leaving out drafts, and shows an EMI summary row when there
 * is more than one loan. onCreateView only inflates the layout. Each onStart looks up the views
 * again, re-subscribes to the LoanViewModel's loan response and starts a BackgroundTask keyed
 * loan. Events keyed loan arrive in onEvent, which fills loans, pastEMIs and futureEMIs and
 * redraws through bindLoans and then refreshData. The ViewModel observer redraws through bindLoans
 * alone. Tapping the summary row hands pastEMIs and futureEMIs to EMISummaryFragment.
 */
package com.lanvitro.customer.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.adapters.LoanAdapter;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.FetchLoansOutput;
import com.lanvitro.customer.model.SummedEMI;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.viewModel.BaseViewModel;
import com.lanvitro.customer.viewModel.LoanViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LoanFragment extends SuperFragment {


    private List<DBLoan> loans;
    private LoanAdapter loanAdapter;
    private View rootView;
    private RecyclerView loanRecycler;
    private TextView noDataText;
    /**
     * These hold the EMI totals from the latest loan event. They are null until the first such
     * event and are replaced with new lists on each one.
     */
    public ArrayList<SummedEMI> pastEMIs;
    public ArrayList<SummedEMI> futureEMIs;
    private LinearLayout progressLayout;
    private LinearLayout emiSummaryLayout;
    private LoanViewModel loanViewModel;
    /**
     * Old observers are removed first because onStart calls this on every start. Without the
     * removal, each restart would add another observer, and a single update would redraw the list
     * several times.
     */
    private void observeViewModel() {


        loanViewModel.getLoanViewResponse().removeObservers(this);
        loanViewModel.getLoanViewResponse().observe(this, loanViewResponse -> {

            // A null response makes getDbLoans throw. The NullPointerException is logged and the
            // list keeps its previous contents.
            try {
                loans = loanViewResponse.getDbLoans();
                bindLoans();
            } catch (NullPointerException e) {
                NiraLog.printStackTrace(e);
            }
        });

        fetchLoans();
    }

    /**
     * This runs from onStart, so the views are looked up on every start. The summary row starts
     * hidden until bindLoans finds more than one loan.
     */
    private void initViews() {

        loanRecycler = rootView.findViewById(R.id.recycler_loan);
        loanRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        noDataText = rootView.findViewById(R.id.text_no_data);
        progressLayout = rootView.findViewById(R.id.linear_progress);

        emiSummaryLayout = rootView.findViewById(R.id.linear_view_emi_summary);

        emiSummaryLayout.setVisibility(View.GONE);

        // The summary screen receives whatever lists are current, which is null if no loan event
        // has arrived yet.
        emiSummaryLayout.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).fragmentTransaction(EMISummaryFragment
                        .newInstance(pastEMIs, futureEMIs), true, false);
            }
        });

    }

    /**
     * This always builds a new adapter. When there are loans, the summary row needs at least two:
     * one loan hides it and two show it. When there are none, all three views are hidden,
     * including the no-data text, so the screen stays blank unless refreshData runs.
     */
    private void bindLoans() {

        if (loans != null && loans.size() > 0) {

            Collections.sort(loans , new CreatedDateComparator());
            loanAdapter = new LoanAdapter(getActivity(), loans);
            loanRecycler.setAdapter(loanAdapter);
            loanRecycler.setVisibility(View.VISIBLE);

            if (loans.size() > 1) {
                emiSummaryLayout.setVisibility(View.VISIBLE);
            } else {
                emiSummaryLayout.setVisibility(View.GONE);
            }
            noDataText.setVisibility(View.GONE);

        } else {
            loanRecycler.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
            emiSummaryLayout.setVisibility(View.GONE);

        }
    }

    /**
     * This works like bindLoans but reuses an existing adapter through refreshLoan, and it shows
     * the no-data text when the list is null or empty. onEvent calls it right after bindLoans, so
     * an empty result ends with the message visible.
     */
    private void refreshData() {

        if (loans != null && loans.size() > 0) {
            Collections.sort(loans , new CreatedDateComparator());
            if (loanAdapter == null) {
                loanAdapter = new LoanAdapter(getActivity(), loans);
                loanRecycler.setAdapter(loanAdapter);
            } else {
                loanAdapter.refreshLoan(loans);
            }
            loanRecycler.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);

            if (loans.size() > 1) {
                emiSummaryLayout.setVisibility(View.VISIBLE);
            } else {
                emiSummaryLayout.setVisibility(View.GONE);
            }

        } else {
            noDataText.setVisibility(View.VISIBLE);
            emiSummaryLayout.setVisibility(View.GONE);
            loanRecycler.setVisibility(View.GONE);
        }
    }


    /**
     * This gets the fragment-scoped LoanViewModel through the inherited factory and stores it in
     * loanViewModel, which observeViewModel reads.
     */
    @Override
    public BaseViewModel getViewModel() {
        loanViewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(LoanViewModel.class);
        return loanViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_loan, container, false);
        return rootView;
    }

    @Override
    public void onEvent(Event object) {
        // Only the loan key is handled, and other keys pass through the switch with no effect.
        if (object != null) {
            String key = object.getKey();
            switch (key) {
                case "loan":

                    if (object.getObject() != null && object.getObject() instanceof FetchLoansOutput) {

                        FetchLoansOutput loanOutput = ((FetchLoansOutput) object.getObject());
                        // Drafts are dropped here, so after an event loans is never null and
                        // contains no drafts.
                        loans = filterDraftLoans(loanOutput.getLoanArray());

                        // New lists are made on each event, so lists already handed to a summary
                        // screen are not changed here, and the clear calls have nothing to remove.
                        pastEMIs = new ArrayList<>();
                        futureEMIs = new ArrayList<>();

                        pastEMIs.clear();
                        futureEMIs.clear();
                        // When a summed array is missing, the matching list stays empty rather
                        // than null.
                        if (loanOutput.getSummedHistoryArray() != null) {
                            pastEMIs.addAll(loanOutput.getSummedHistoryArray());
                        }
                        if (loanOutput.getSummedDueEMIArray() != null) {
                            futureEMIs.addAll(loanOutput.getSummedDueEMIArray());
                        }

                        bindLoans();
                        refreshData();
                    } else if (object.getObject() instanceof String) {

                        int msgResId;

                        // Only the text cannot connect, in any letter case, gets its own message,
                        // and every other string gets the generic one.
                        if (object.getObject() instanceof String && object.getObject().toString().equalsIgnoreCase("cannot connect")) {
                            msgResId = R.string.cannot_connect;
                        } else {
                            msgResId = R.string.something_went_wrong;

                        }

                        CommonUtility.showToast(getActivity(), getString(msgResId));
                    }
                    // The spinner turned on by fetchLoans is hidden for every payload, including a
                    // null one or one of another type.
                    progressLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * A null or invalid description falls back to the generic message, and nothing happens once
     * the fragment is detached.
     */
    public void onFailure(String desc) {
        if (isAdded()) {
            if (!CommonUtility.isValidString(desc)) {
                desc = getString(R.string.something_went_wrong);
            }

            CommonUtility.showToast(getActivity(), desc);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).dismissProgressDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "loan", null);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Any exception while setting up views or loading is logged, so the screen may be left
        // partly set up instead of crashing.
        try {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).navigationView.setCheckedItem(R.id.nav_my_loan);
                ((MainActivity) getActivity()).setTitle(getString(R.string.my_loan));
            }

            initViews();
            observeViewModel();
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setDrawer();

            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * When offline, the spinner is not turned on and no task starts; only a toast appears.
     */
    private void fetchLoans() {

        if (CommonUtility.checkDataConnection(getActivity())) {
            progressLayout.setVisibility(View.VISIBLE);
            BackgroundTask backgroundTask = new BackgroundTask(getActivity(), "loan");
            backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
        }
    }

    /**
     * Every loan whose status is not Draft, in any letter case, is kept, and a null status is also
     * kept. For example, statuses Active, DRAFT and Closed give two loans. Null or empty input
     * returns an empty list.
     */
    private ArrayList<DBLoan> filterDraftLoans(ArrayList<DBLoan> loanArray){
        ArrayList<DBLoan> filteredList = new ArrayList<>();
        if(loanArray!=null && !loanArray.isEmpty()){
           for(DBLoan loan:loanArray){
               if(!"Draft".equalsIgnoreCase(loan.getLoanStatus())){
                   filteredList.add(loan);
               }
           }
        }

        return filteredList;
    }


    // Sorts loans newest first by creation date
    private class CreatedDateComparator implements Comparator<DBLoan> {

        @Override
        public int compare(DBLoan lhs, DBLoan rhs) {
            // The arguments are swapped to reverse the natural order. If lhs was created before
            // rhs, comparing rhs's date to lhs's gives a positive result, so lhs sorts after rhs.
            return rhs.getCreatedDate().compareTo(lhs.getCreatedDate());
        }

        /**
         * This reports no other comparator as equal to this one, which the Comparator contract
         * allows, and sorting never calls it.
         */
        @Override
        public boolean equals(Object obj) {
            return false;
        }
    }


}
