/*
 * Lists the rejection reasons for one step, passed in the Step extra, in a RecyclerView with a
 * back button that finishes the screen. The list is built in onStart rather than onCreate, and
 * callers build the launching intent with newIntent.
 */
package com.lanvitro.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.adapters.ReasonsAdapter;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.RejectionReason;
import com.lanvitro.customer.utility.NiraFirebase;

import java.util.List;

public class ReasonsActivity extends SuperActivity {
    private RecyclerView reasonsList;

    private void initViews() {
        this.reasonsList = findViewById(R.id.rvReasons);
        this.reasonsList.setLayoutManager(new LinearLayoutManager(this));
        ImageView backButton = findViewById(R.id.image_back_notification);
        backButton.setOnClickListener(view -> finish());

        // Without a Step extra, no adapter is set and the list stays empty.
        String currentStep = getIntent().getStringExtra("Step");
        if (currentStep != null) {
            List<RejectionReason> items = RejectionReason.getRejectionReasonsByStep(currentStep, this);
            ReasonsAdapter adapter = new ReasonsAdapter(this, items);
            this.reasonsList.setAdapter(adapter);
        }
    }

    /**
     * With CLEAR_TOP, if this activity is already in the task, the activities above it are cleared
     * rather than stacking a second copy on top.
     */
    public static Intent newIntent(Activity activity, String currentStep) {
        Intent intent = new Intent(activity, ReasonsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Step", currentStep);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reasons);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NiraFirebase.shared.setCurrentScreenName(this, "Rejection_Reason",null);
    }

    /**
     * Runs on every start, so returning to the screen rebuilds the adapter from the current Step
     * extra.
     */
    @Override
    public void onStart() {
        super.onStart();
        initViews();
    }
}
