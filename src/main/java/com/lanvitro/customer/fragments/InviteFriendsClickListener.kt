/*
 * Clicks trigger the fragment's inviteFriends, whichever view was clicked.
 */
package com.lanvitro.customer.fragments

import android.view.View

internal class InviteFriendsClickListener(private val fragment: ReferralCreditLimitFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.inviteFriends()
    }
}
