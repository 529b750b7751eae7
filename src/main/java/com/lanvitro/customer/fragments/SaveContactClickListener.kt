/*
 * Clicks call the fragment's saveContact with the fragment's current activity.
 */
package com.lanvitro.customer.fragments

import android.view.View

internal class SaveContactClickListener(private val fragment: ReferralCreditLimitFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.saveContact(fragment.activity)
    }
}
