/*
 * Lists upcoming EMI payment dues passed in the arguments as JSON under "dbPaymentDue". onCreate
 * decodes the list, and onStart binds the views and shows either the list or a no-data text. The
 * activity title and back button are set on start; on stop the title goes back to EMI history and
 * the drawer is restored.
 */
package com.lanvitro.customer.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.adapters.EMIAdapter;
import com.lanvitro.customer.room.data.RoomPaymentDue;
import com.lanvitro.customer.utility.NiraFirebase;

import java.util.ArrayList;

public class FutureEmiFragment extends SuperFragment {
    private ArrayList<RoomPaymentDue> paymentDues;
    private View rootView;
    private RecyclerView recyclerView;
    private TextView noDataText;

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.recycler_future_emi);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataText = rootView.findViewById(R.id.text_no_data);
    }

    private void showPaymentDues() {
        // A missing argument leaves the list null, which shows the no-data text just as an empty
        // list does.
        if (paymentDues != null && paymentDues.size() > 0) {
            noDataText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new EMIAdapter(getActivity(), null, paymentDues));
        } else {
            noDataText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("dbPaymentDue")) {
            // Decoded with the list type from RoomPaymentDueListTypeToken; without the key the
            // list stays null.
            paymentDues = new Gson().fromJson(bundle.getString("dbPaymentDue", null), new RoomPaymentDueListTypeToken(this).getType());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_future_emi, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "Future_EMI", null);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showBackButton();
            ((MainActivity) getActivity()).setTitle(getString(R.string.furtur_EMI));
        }

        // Needs rootView from onCreateView and runs again on every start, so the adapter is
        // rebuilt each time.
        initViews();

        showPaymentDues();


    }

    @Override
    public void onStop() {
        // Restores the title of the EMI history screen this one was opened from.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitle(getString(R.string.emi_history));
            ((MainActivity) getActivity()).setDrawer();
        }
        super.onStop();
    }
}
