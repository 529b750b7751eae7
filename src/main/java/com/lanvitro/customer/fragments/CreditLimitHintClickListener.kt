/*
 * Clicks call ReferralRewardFragment.showWorkingHint with the fragment's activity, the fragment
 * itself and the fixed key "credit_limit".
 */
package com.lanvitro.customer.fragments

import android.view.View

internal class CreditLimitHintClickListener(private val fragment: ReferralCreditLimitFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ReferralRewardFragment.showWorkingHint(fragment.activity, fragment, "credit_limit")
    }
}
