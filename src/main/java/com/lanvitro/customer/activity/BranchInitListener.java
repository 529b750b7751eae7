package com.lanvitro.customer.activity;

import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;

import org.json.JSONObject;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

/**
 * Keeps the attribution of the Branch link that opened the app: the raw link data, its channel,
 * campaign and ad set (sent later with UpdateNiraChannel), and a referral or partner code carried
 * by the link. The time the channel was saved starts its TTL.
 */
class BranchInitListener implements Branch.BranchReferralInitListener {
    final SplashScreenActivity activity;

    BranchInitListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitFinished(JSONObject referringParams, BranchError error) {
        if (error != null || referringParams == null) {
            NiraLog.d(SplashScreenActivity.TAG, "Branch init: " + (error != null ? error.getMessage() : null));
            return;
        }
        NiraLog.d(SplashScreenActivity.TAG, "Branch params: " + referringParams);
        String channel = referringParams.optString(Constants.BRANCH_CHANNEL);
        String referralCode = referringParams.optString(Constants.REFERRAL_CODE);
        String partnerCode = referringParams.optString(Constants.PARTNER_CODE);
        if (CommonUtility.isValidString(channel)) {
            SharedPrefUtil.saveStringPrefs(Constants.BRANCH_DATA, referringParams.toString());
            SharedPrefUtil.saveNiraChannel(channel);
            SharedPrefUtil.saveNiraCampaign(referringParams.optString(Constants.BRANCH_CAMPAIGN));
            SharedPrefUtil.saveNiraChannelRemarks(referringParams.optString(Constants.BRANCH_AD_SET_NAME));
        }
        if (CommonUtility.isValidString(referralCode)) {
            SharedPrefUtil.saveReferralCode(referralCode);
        }
        if (CommonUtility.isValidString(partnerCode)) {
            SharedPrefUtil.savePartnerCode(partnerCode);
        }
        if (CommonUtility.isValidString(channel) || CommonUtility.isValidString(partnerCode)) {
            SharedPrefUtil.saveNiraChannelTTL(String.valueOf(System.currentTimeMillis()));
        }
    }
}
