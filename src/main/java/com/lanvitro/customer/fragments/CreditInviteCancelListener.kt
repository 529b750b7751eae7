package com.lanvitro.customer.fragments

import android.view.View
import com.lanvitro.customer.utility.NiraFirebase

internal class CreditInviteCancelListener(private val fragment: ReferralCreditLimitFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        NiraFirebase.shared.logEvent("CREDIT_INVITE_CANCEL")
        // When dialog is null, the event is still logged and nothing is hidden.
        fragment.dialog?.visibility = View.GONE
    }
}
