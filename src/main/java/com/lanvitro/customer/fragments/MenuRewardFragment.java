/*
 * Shows the user's referral code and referral reward, and lets them share the code through other
 * apps. Each onStart binds the views, subscribes to the view model's zip response, fills the views
 * and wires the invite button. When the response arrives, it stores the user and referral record,
 * refills the views and starts a background rewards request whose onSuccess callback refreshes the
 * amount. The amount shown always comes from the "ref_amount_pref" shared preference, not from any
 * response. onStop puts the host activity's title, drawer and back button back.
 */
package com.lanvitro.customer.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.viewModel.BaseViewModel;
import com.lanvitro.customer.viewModel.ReferalViewModel;

public class MenuRewardFragment extends SuperReferralFragment {

    private final static String logTag = MenuRewardFragment.class.getName();
    private View rootView;

    private TextView referralCodeText, inviteButton, amountText, referralText, recommendText;
    private ReferalViewModel referralViewModel;

    /**
     * Set only by the observer in getData; fetchReferralRewards reads its user ID, so it must be
     * filled first.
     */
    DBUser dbUser;

    public MenuRewardFragment() {
    }

    private void setShareClickListener() {
        inviteButton.setOnClickListener(v -> shareReferralViaApps());
    }



    private void getData(){
        // getData runs on every onStart with the same owner, so older observers are dropped first
        // to avoid duplicate callbacks.
        referralViewModel.getZipResponse().removeObservers(this);
        referralViewModel.getZipResponse().observe(this, response -> {
            try {
                dbUser = response.getUser();
                dbUserReferral = response.getDbUserReferral();
                setData();
                fetchReferralRewards();

            } catch (NullPointerException nullP) {
                // A null response or a null user reaches here; fetchReferralRewards is inside the
                // try, so its dbUser.getUserID() call lands here too.
                NiraLog.printStackTraceDev(nullP);
            }
        });
    }

    private void initializeUI() {
        referralCodeText = rootView.findViewById(R.id.referral_text_fragment2);
        inviteButton = rootView.findViewById(R.id.invite_submit_fragment2);
        amountText = rootView.findViewById(R.id.amount);
        referralText = rootView.findViewById(R.id.referral_text);
        recommendText = rootView.findViewById(R.id.text_recommend);
    }

    private void setData() {
        try {

            referralText.setText(getString(R.string.loan_falicilation_fee_will_be_reduced));

            if (dbUser != null)
                NiraLog.d("DBUser =>", dbUser.toString());

            if (dbUserReferral != null) {
                if (dbUserReferral.getReferralCode() != null)
                    referralCodeText.setText(dbUserReferral.getReferralCode());
            }

            NiraLog.d(logTag,"referral");

                            // Defaults to 0 when the preference was never stored; a stored 300
                            // shows as the rupee string followed by "300".
                            Long rewardInfo = CommonUtility.getSharedPref(getActivity()).getLong("ref_amount_pref", 0L);
                            String amount = rewardInfo.toString();
                            amountText.setText(String.format("%s %s", getString(R.string.rs), amount));

                        // Zero shows the first-referral prompt; otherwise the message is formatted
                        // with the reward plus 150, so 300 gives 450.
                        if (rewardInfo == 0)
                            recommendText.setText(getString(R.string.make_first_referral));
                        else {
                            String nextOrder = String.format(getString(R.string.increse_referal_by_inviting), rewardInfo + 150L);
                            recommendText.setText(nextOrder);
                        }

        } catch (Exception e) {
            NiraLog.printStackTraceDev(e);
        }
    }

    @Override
    public BaseViewModel getViewModel() {
        // getData and the observer dereference referralViewModel, which is assigned only here.
        referralViewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(ReferalViewModel.class);
        return referralViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_reward_fragment2_menu, container, false);
        return rootView;
    }

    public void onError(Object response) {
        try {
            NiraLog.d("Reward_Fragment_on_error", "" + response);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    public void onResume() {
        NiraFirebase.shared.setCurrentScreenName(getActivity(),"my_rewards",null);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The host is cast to MainActivity, so this fragment assumes that activity hosts it.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitle(getString(R.string.rewards));
            ((MainActivity) getActivity()).hideNotification();
            ((MainActivity) getActivity()).showBackButton();
        }

        // The views must be bound before getData and setData use them; setData runs now with
        // whatever referral record is held, and again once the observer fires.
        initializeUI();
        getData();
        setData();
        setShareClickListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides any open keyboard when the screen goes out of view.
        CommonUtility.hideSoftKeyboard(rootView, getActivity());
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitle(getString(R.string.Rewards_and_Referrals));
            ((MainActivity) getActivity()).setDrawer();
            ((MainActivity) getActivity()).hideBackButton();
        }
    }

    /**
     * Uses none of the data; it rereads the stored amount and applies the same zero and plus-150
     * rule as setData.
     */
    public void onSuccess(Object data) {
        try {
            if (getActivity() != null) {

                            Long rewardInfo = CommonUtility.getSharedPref(getActivity()).getLong("ref_amount_pref", 0L);
                            String amount = rewardInfo.toString();
                            amountText.setText(String.format("%s %s", getString(R.string.rs), amount));

                        if (rewardInfo == 0)
                            recommendText.setText(getString(R.string.make_first_referral));
                        else {
                            String nextOrder = String.format(getString(R.string.increse_referal_by_inviting), rewardInfo + 150L);
                            recommendText.setText(nextOrder);
                        }

            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    //check internet connection and fetch the referral rewards
    private void fetchReferralRewards() {
        // When offline only a toast is shown and no request is made.
        if (CommonUtility.checkDataConnection(getActivity())) {
            // The "ReferralRewards" task gets this fragment and the user ID and runs on the thread
            // pool, so it is not queued behind other tasks.
            new BackgroundTask(getActivity(), this, "ReferralRewards", dbUser.getUserID())
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
    }

    @Override
    SuperFragment getChildFragment() {
        return this;
    }
}
