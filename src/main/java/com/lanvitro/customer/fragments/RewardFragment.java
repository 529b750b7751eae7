/*
 * Shows the user's referral reward progress: four reward tiers, the count of successful referrals
 * and how many more are needed for the next tier. On start it observes the view model's combined
 * user, referral and credit line records, fills the screen and requests the referral score in the
 * background. The score arrives in onSuccess, which updates the counters and redraws the tiers
 * through setData. The host is cast to MainActivity: onStart sets its title and back button, and
 * onStop restores its title and drawer and hides the back button.
 */
package com.lanvitro.customer.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.databinding.FragmentRewardFragment2Binding;
import com.lanvitro.customer.model.ReferralScoreOutputModel;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.viewModel.BaseViewModel;
import com.lanvitro.customer.viewModel.ReferalViewModel;

import java.util.ArrayList;

public class RewardFragment extends SuperReferralFragment {

    private View rootView;

    private ReferalViewModel referralViewModel;
    private ArrayList<String> referralNames = new ArrayList<>(10);
    private static final String TAG = RewardFragment.class.getName();
    private String shareText = new String();
    /**
     * Counters from the last referral score response, and only approvalCount drives the tiers in
     * setData. They start at zero, so the screen first shows tier one with one referral needed.
     */
    public long approvalCount, initiatedCount, totalCount;
    /**
     * When true, onStart hides the host's notification and shows its back button, so a caller must
     * set it before the fragment starts.
     */
    public boolean showBackButton = true;

    DBUser user;
    DBCreditLine creditLine;
    private FragmentRewardFragment2Binding binding;

    public RewardFragment() {
        approvalCount = 0;
        initiatedCount = 0;
        totalCount = 0;
    }

    /**
     * Wires the refer button and the referral code view to the sharing helpers of the superclass.
     * The code view is shown only when both the referral record and its code are present and is
     * otherwise removed from the layout, but its click listener is set in either case.
     */
    private void bindReferralViews() {
        binding.btnReferNow.setOnClickListener(view -> referViaWhatsApp(getActivity()));
        if(dbUserReferral != null && dbUserReferral.getReferralCode() != null) {
            binding.referralCode.setText(dbUserReferral.getReferralCode());
            binding.referralCode.setVisibility(View.VISIBLE);
        } else {
            binding.referralCode.setVisibility(View.GONE);
        }
        binding.referralCode.setOnClickListener(view -> shareReferralViaApps());
    }

    private void getData() {
        // Removing earlier observers first keeps repeated onStart calls from stacking observers,
        // which would each run setData and the score fetch again.
        referralViewModel.getZipResponse().removeObservers(this);
        referralViewModel.getZipResponse().observe(this, zipResponseModel -> {
            // A null response, or a null read inside these calls, throws a NullPointerException
            // that is only logged, so the screen keeps what it last showed.
            try {
                user = zipResponseModel.getUser();
                dbUserReferral = zipResponseModel.getDbUserReferral();
                creditLine = zipResponseModel.getDbCreditLine();
                setData();
                bindReferralViews();
                fetchReferralScore();
            } catch (NullPointerException exception) {
                NiraLog.printStackTraceDev(exception);
            }
        });
    }

    /**
     * Draws the four tiers from approvalCount and the credit line's approved maximum, and draws
     * nothing without a credit line. Tiers one to three show that maximum raised by 2000, 4000 and
     * 6000, so a 50000 limit shows 52000, 54000 and 56000. Tier four is a fixed 10000.
     */
    private void setData() {
        if(creditLine == null) return;
        long eligibleAmount = creditLine.getFinalApprovedMaxAmount();
        binding.succcessReferralCount.setText(String.valueOf(approvalCount));
        // Next reward amount; stays at 2000 until the third tier is reached
        long display = 2000;
        long remainingCount = 0;
        binding.amount1.setText(String.format("%s %s/-", getString(R.string.rs), CommonUtility.formatNumber(eligibleAmount + 2000)));
        binding.amount2.setText(String.format("%s %s/-", getString(R.string.rs), CommonUtility.formatNumber(eligibleAmount + 4000)));
        binding.amount3.setText(String.format("%s %s/-", getString(R.string.rs), CommonUtility.formatNumber(eligibleAmount + 6000)));
        binding.amount4.setText(String.format("%s %s/- \n %s", getString(R.string.rs), CommonUtility.formatNumber(10000L),getString(R.string.amazon_balance)));
        binding.llLayout1.setAlpha(1);
        // The thresholds are 1, 4, 9 and 19 approvals. Each completed tier is dimmed to 0.4 alpha
        // and checked, and remainingCount is the gap to the next threshold. For example, 6
        // approvals reach the third branch: remainingCount is 3, tiers one and two are checked and
        // the next reward stays 2000.
        if(approvalCount==0){
            remainingCount = 1;
        }
        else if (approvalCount>0 && approvalCount <4){
            remainingCount = 4 - approvalCount;
            binding.llLayout1.setAlpha(0.4f);
            binding.check1.setChecked(true);
            binding.llLayout2.setAlpha(1);
        }
        else if(approvalCount>=4 && approvalCount<9){
            remainingCount = 9 - approvalCount;
            binding.llLayout1.setAlpha(0.4f);
            binding.llLayout2.setAlpha(0.4f);
            binding.check1.setChecked(true);
            binding.check2.setChecked(true);
            binding.llLayout3.setAlpha(1);
        }
        else if(approvalCount >= 9 && approvalCount <19){
            remainingCount = 19 - approvalCount;
            binding.llLayout1.setAlpha(0.4f);
            binding.llLayout2.setAlpha(0.4f);
            binding.llLayout3.setAlpha(0.4f);
            binding.check1.setChecked(true);
            binding.check2.setChecked(true);
            binding.check3.setChecked(true);
            binding.llLayout4.setAlpha(1);
            // From 9 approvals on, the next reward shown is tier four's 10000.
            display = 10000;
        }
        else {
            binding.llLayout1.setAlpha(0.4f);
            binding.llLayout2.setAlpha(0.4f);
            binding.llLayout3.setAlpha(0.4f);
            binding.llLayout4.setAlpha(0.4f);
            binding.check1.setChecked(true);
            binding.check2.setChecked(true);
            binding.check3.setChecked(true);
            binding.check4.setChecked(true);
            display = 0;
        }
        binding.tvNextReward.setText(String.format("%s %s/-", getString(R.string.rs), CommonUtility.formatNumber(display)));
        // more_needed is a format string that takes the remaining count as its argument.
        binding.tvNeedMoreReferral.setText(String.format(getString(R.string.more_needed), remainingCount));
        binding.needReferralCount.setText(String.valueOf(remainingCount));
    }

    @Override
    public BaseViewModel getViewModel() {
        // referralViewModel is only assigned here, and getData dereferences it, so this has to run before
        // onStart.
        referralViewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(ReferalViewModel.class);
        return referralViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The binding is kept in a field because bindReferralViews and setData write to its views
        // after the data arrives.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_reward_fragment2, container, false);
        rootView = binding.getRoot();
        return rootView;
    }

    /**
     * Only logs the failure. The tiers keep whatever setData last drew.
     */
    public void onError(Object result) {
        try {
            NiraLog.d("Reward_Fragment_on_error", "" + result);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    public void onResume() {
        NiraFirebase.shared.setCurrentScreenName(getActivity(),"my_rewards_credit",null);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getActivity() != null) {
            if(showBackButton) {
                ((MainActivity)getActivity()).hideNotification();
                ((MainActivity) getActivity()).showBackButton();
            }
            ((MainActivity) getActivity()).setTitle(getString(R.string.rewards));
        }
        // The observer in getData also calls fetchReferralScore whenever data arrives, in addition
        // to this direct call.
        getData();
        fetchReferralScore();
        resetRewards();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs before the host gets its own title, drawer and back button state back, so the
        // keyboard does not stay open over the next screen.
        CommonUtility.hideSoftKeyboard(rootView,getActivity());
        if(getActivity()!=null) {
            ((MainActivity) getActivity()).setTitle(getString(R.string.Rewards_and_Referrals));
            ((MainActivity) getActivity()).setDrawer();
            ((MainActivity) getActivity()).hideBackButton();
        }
    }

    /**
     * Takes a background result and ignores anything that is not a ReferralScoreOutputModel. It
     * returns early when the fragment has no activity, because setData reads string resources, and
     * those need an attached fragment.
     */
    public void onSuccess(Object result) {
        if (getActivity() == null) return;
        try {
            if(result instanceof ReferralScoreOutputModel) {
                ReferralScoreOutputModel referralScoreOutputModel = (ReferralScoreOutputModel) result;
                NiraLog.d(TAG, referralScoreOutputModel.toString());
                totalCount = referralScoreOutputModel.getTotalCount();
                approvalCount = referralScoreOutputModel.getApprovalCount();
                initiatedCount = referralScoreOutputModel.getInitiatedCount();
                setData();
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }
    /**
     * Runs the score request on the shared AsyncTask thread pool, tagged FetchReferralScore, with
     * this fragment passed in. Without a connection it only shows a toast, so the counters keep
     * their previous values.
     */
    private void fetchReferralScore() {
        if (CommonUtility.checkDataConnection(getActivity())) {
            BackgroundTask backgroundTask = new BackgroundTask(getActivity(),this, "FetchReferralScore");
            backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            CommonUtility.showToast(getActivity(),getString(R.string.no_internet));
        }
    }

    private void resetRewards() {
    }

    @Override
    SuperFragment getChildFragment() {
        return this;
    }
}
