/*
 * Copies contacts from index start up to but not including end (0 and 20 give 20 entries) and
 * passes them to ReferralRewardFragment.sendInviteToContacts.
 */
package com.lanvitro.customer.fragments

import java.util.ArrayList

internal class InviteContactsBatchRunnable(private val fragment: ReferralCreditLimitFragment, private val contacts: ArrayList<String>, private val start: Int, private val end: Int) : Runnable {

    override fun run() {
        val invitedContacts = ArrayList(contacts.subList(start, end))
        ReferralRewardFragment.sendInviteToContacts(invitedContacts, fragment.activity, fragment, fragment.dbUser)
    }
}
