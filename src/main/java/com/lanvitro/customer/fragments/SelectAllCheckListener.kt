/*
 * Forwards the checkbox's new checked state to the fragment's selectAll; the button itself is
 * ignored.
 */
package com.lanvitro.customer.fragments

import android.widget.CompoundButton

internal class SelectAllCheckListener(private val fragment: ReferralCreditLimitFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.selectAll(isChecked)
    }
}
