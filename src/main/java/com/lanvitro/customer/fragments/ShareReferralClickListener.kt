/*
 * Clicks call the fragment's shareReferralViaApps; the clicked view is ignored.
 */
package com.lanvitro.customer.fragments

import android.view.View

internal class ShareReferralClickListener(private val fragment: ReferralCreditLimitFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.shareReferralViaApps()
    }
}
