/*
 * Logs a credit referral event, builds a RewardFragment from the fragment's referral score and
 * referral code, and opens it through MainActivity.fragmentTransaction.
 */
package com.lanvitro.customer.fragments

import android.os.Bundle
import android.view.View
import com.lanvitro.customer.activity.MainActivity
import com.lanvitro.customer.utility.NiraFirebase

internal class CreditRewardClickListener(private val fragment: ReferralCreditLimitFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        NiraFirebase.shared.logEvent("MY_REFERRALS_CREDIT")
        val rewardFragment = RewardFragment()
        // The three counts are copied only when referralScore is set; otherwise RewardFragment
        // keeps its own values.
        if (fragment.referralScore != null) {
            rewardFragment.approvalCount = fragment.referralScore?.approvalCount!!
            rewardFragment.totalCount = fragment.referralScore?.totalCount!!
            rewardFragment.initiatedCount = fragment.referralScore?.initiatedCount!!

            // With totalCount 0, showBackButton is left as it was; any positive total, such as 3,
            // sets it to false.
            if (rewardFragment.totalCount > 0) {
                rewardFragment.showBackButton = false
            }
        }

        val bundle = Bundle()
        // The bundle is attached even when no referral code is put in it, so the arguments are
        // never null.
        if (fragment.dbUserReferral != null) {
            if (fragment.dbUserReferral?.referralCode != null) {
                bundle.putString("REFERRAL", fragment.dbUserReferral?.referralCode!!)
            }
        }
        rewardFragment.arguments = bundle
        (fragment.activity as MainActivity?)?.fragmentTransaction(rewardFragment, true, true)
    }
}
