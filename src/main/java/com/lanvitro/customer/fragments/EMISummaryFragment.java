/*
 * Shows summed EMIs split into past and future lists, each in its own RecyclerView, with two text
 * tabs that switch between them. newInstance stores both lists in the arguments, and onCreate
 * reads them back. onStart binds the views, sorts both lists by payment date, attaches an adapter
 * to each non-empty list and wires the tabs. A tab click recolours both tabs, shows that tab's
 * list, and shows the no-data text when that list is empty.
 */
package com.lanvitro.customer.fragments;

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
import com.lanvitro.customer.adapters.ClubbedEMIAdapter;
import com.lanvitro.customer.model.SummedEMI;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EMISummaryFragment extends SuperFragment {

    private View rootView;
    private RecyclerView pastRecycler;
    private RecyclerView futureRecycler;
    private TextView pastTab;
    private TextView futureTab;
    private TextView noDataText;
    private LinearLayout outstandingPayLayout;
    /**
     * Public fields filled from the arguments in onCreate; sortEmis reorders these lists in place.
     */
    public ArrayList<SummedEMI> pastEMIs;
    public ArrayList<SummedEMI> futureEMIs;

    /**
     * The lists travel in the arguments, so a fragment recreated after a rotation or a process
     * restore shows them again. Until then they are the caller's own lists, which sorting
     * reorders.
     */
    public static EMISummaryFragment newInstance(ArrayList<SummedEMI> pastEMIs, ArrayList<SummedEMI> futureEMIs) {

        EMISummaryFragment emiFragment = new EMISummaryFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("pastEMIs", pastEMIs);
        arguments.putSerializable("futureEMIs", futureEMIs);
        emiFragment.setArguments(arguments);
        return emiFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        pastEMIs = (ArrayList<SummedEMI>) getArguments().getSerializable("pastEMIs");
        futureEMIs = (ArrayList<SummedEMI>) getArguments().getSerializable("futureEMIs");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_emi_summary, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "EMI_summary", null);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitle(getString(R.string.emi_summary));
            ((MainActivity) getActivity()).showBackButton();
        }
        // populateAdapters and bindTabListeners use the views bound here, so bindViews comes
        // first. All four steps repeat on every onStart, which rebuilds the layout managers and
        // adapters each time.
        bindViews();
        sortEmis();
        populateAdapters();
        bindTabListeners();
    }

    private void bindViews() {

        // Any exception is logged, and the views found before it stay bound.
        try {
            pastRecycler = rootView.findViewById(R.id.recycler_past_emi_summary);
            pastRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

            futureRecycler = rootView.findViewById(R.id.recycler_future_emi_summary);
            futureRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

            pastTab = rootView.findViewById(R.id.txt_past_emi_summary_tab);
            futureTab = rootView.findViewById(R.id.txt_future_emi_summary_tab);
            noDataText = rootView.findViewById(R.id.txt_emi_summary_no_data);
            outstandingPayLayout = rootView.findViewById(R.id.linear_pay_outstanding_emis);

        } catch (Exception e){
            NiraLog.printStackTrace(e);
        }
    }


    private void bindTabListeners() {

        // One listener class serves both tabs and tells them apart by view id.
        pastTab.setOnClickListener(new TabClickListener());
        futureTab.setOnClickListener(new TabClickListener());

    }

    private void populateAdapters() {

        // A list that isListEmpty reports as empty gets no adapter, so its recycler shows nothing.
        if (!CommonUtility.isListEmpty(pastEMIs)) {

            ClubbedEMIAdapter recyclerAdapter = new ClubbedEMIAdapter(getActivity(), pastEMIs, ClubbedEMIAdapter.EMI_TYPE.PAST);
            pastRecycler.setAdapter(recyclerAdapter);

        }

        if (!CommonUtility.isListEmpty(futureEMIs)) {

            ClubbedEMIAdapter recyclerAdapter = new ClubbedEMIAdapter(getActivity(), futureEMIs, ClubbedEMIAdapter.EMI_TYPE.FUTURE);
            futureRecycler.setAdapter(recyclerAdapter);
        }

    }

    // This compares emis by their payment dates
    private class PaymentDateComparator implements Comparator<SummedEMI> {
        @Override
        public int compare(SummedEMI summedEMI1, SummedEMI summedEMI2) {
            // Entries without a valid payment date sort after all dated entries and compare
            // equal to each other.
            boolean valid1 = summedEMI1 != null && CommonUtility.isValidString(summedEMI1.getPaymentDate());
            boolean valid2 = summedEMI2 != null && CommonUtility.isValidString(summedEMI2.getPaymentDate());
            if (valid1 && valid2) {
                // Dates compare as text, so the order is chronological only where the text sorts
                // that way, as year-month-day does. For example, "9" sorts after "10".
                return summedEMI1.getPaymentDate().compareTo(summedEMI2.getPaymentDate());
            }
            if (valid1 != valid2) {
                return valid1 ? -1 : 1;
            }
            return 0;
        }
    }


    //This sorts past and future emis in ascending order of payment date
    private void sortEmis() {
        // Each list is sorted in place; any exception, such as one thrown by the comparator, is
        // logged rather than propagated.
        try{
            if (pastEMIs != null && !pastEMIs.isEmpty()) {
                Collections.sort(pastEMIs, new PaymentDateComparator());
            }

            if (futureEMIs != null && !futureEMIs.isEmpty()) {
                Collections.sort(futureEMIs, new PaymentDateComparator());
            }

        } catch (Exception e){
            NiraLog.printStackTrace(e);
        }

    }

    //This shows the no data text when the list of the visible tab is empty
    private void updateNoDataVisibility(List emis) {
        try{
            // The no-data text changes only on tab clicks, so before the first click it keeps the
            // visibility set in the layout.
            if (CommonUtility.isListEmpty(emis)) {
                noDataText.setVisibility(View.VISIBLE);
            } else {
                noDataText.setVisibility(View.GONE);
            }
        } catch (Exception e){
            NiraLog.printStackTrace(e);
        }
    }

    private class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            try{
                // Each case gives the tapped tab an accent background with white text and the
                // other tab the reverse, then shows only the tapped tab's recycler.
                switch (view.getId()) {

                    case R.id.txt_past_emi_summary_tab:
                        pastTab.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                        pastTab.setTextColor(getResources().getColor(R.color.white));
                        futureTab.setBackgroundColor(getResources().getColor(R.color.white));
                        futureTab.setTextColor(getResources().getColor(R.color.colorAccent));
                        pastRecycler.setVisibility(View.VISIBLE);
                        futureRecycler.setVisibility(View.GONE);
                        updateNoDataVisibility(pastEMIs);
                        break;

                    case R.id.txt_future_emi_summary_tab:
                        futureTab.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                        futureTab.setTextColor(getResources().getColor(R.color.white));
                        pastTab.setBackgroundColor(getResources().getColor(R.color.white));
                        pastTab.setTextColor(getResources().getColor(R.color.colorAccent));
                        pastRecycler.setVisibility(View.GONE);
                        futureRecycler.setVisibility(View.VISIBLE);
                        updateNoDataVisibility(futureEMIs);
                        break;
                }

            } catch (Exception e){
                NiraLog.printStackTrace(e);
            }

        }
    }
}
