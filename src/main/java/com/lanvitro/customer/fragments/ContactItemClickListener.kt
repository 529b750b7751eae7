/*
 * Forwards each contact row tap, with its view and list position, unchanged to
 * ReferralCreditLimitFragment.onItemClick.
 */
package com.lanvitro.customer.fragments

import android.view.View
import com.lanvitro.customer.adapters.ContactsAdapter

internal class ContactItemClickListener(private val fragment: ReferralCreditLimitFragment) : ContactsAdapter.ItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        fragment.onItemClick(view, position)
    }
}
