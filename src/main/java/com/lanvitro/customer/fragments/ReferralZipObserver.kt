/*
 * Stores the user and user referral from each zipped response on ReferralCreditLimitFragment, then
 * runs initializeUI, setOnClickListeners and fetchReferralScore in that order.
 */
package com.lanvitro.customer.fragments

import android.arch.lifecycle.Observer
import com.lanvitro.customer.utility.NiraLog
import com.lanvitro.customer.viewModel.ReferalViewModel

internal class ReferralZipObserver (private val fragment: ReferralCreditLimitFragment) : Observer<ReferalViewModel.ZipResponse> {

    override fun onChanged(response: ReferalViewModel.ZipResponse?) {
        try {
            fragment.dbUser = response?.user
            fragment.dbUserReferral = response?.dbUserReferral
            fragment.initializeUI()
            fragment.setOnClickListeners()
            fragment.fetchReferralScore()
        } catch (e: NullPointerException) {
            NiraLog.printStackTraceDev(e)
        }
    }
}
