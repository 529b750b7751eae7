/*
 * Logs which invite option was chosen, records a send-to-all flag when the checkbox is ticked,
 * then calls the fragment's sendInvite in either case.
 */
package com.lanvitro.customer.fragments

import android.view.View
import android.widget.CheckBox
import com.lanvitro.customer.utility.NiraFirebase
import com.lanvitro.customer.utility.SharedPrefUtil

internal class InviteSentClickListener(private val fragment: ReferralCreditLimitFragment, private val checkBox: CheckBox?) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null checkbox counts as unticked.
        if (checkBox != null && checkBox.isChecked) {
            NiraFirebase.shared.logEvent("CREDIT_INVITE_SENT_ALL")
            SharedPrefUtil.saveInviteSentToAll()
        } else {
            NiraFirebase.shared.logEvent("CREDIT_INVITE_SENT_SELECTED")
        }

        fragment.sendInvite()
    }
}
