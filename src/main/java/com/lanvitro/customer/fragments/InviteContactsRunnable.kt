/*
 * Sends invites for one slice of contacts, from start inclusive to end exclusive, copied into a
 * new list before ReferralRewardFragment.sendInviteToContacts runs.
 */
package com.lanvitro.customer.fragments

import java.util.ArrayList

internal class InviteContactsRunnable(private val fragment: ReferralCreditLimitFragment, private val contacts: ArrayList<String>, private val start: Int, private val end: Int) : Runnable {

    override fun run() {
        val invitedContacts = ArrayList(contacts.subList(start, end))
        ReferralRewardFragment.sendInviteToContacts(invitedContacts, fragment.activity, fragment, fragment.dbUser)
    }
}
