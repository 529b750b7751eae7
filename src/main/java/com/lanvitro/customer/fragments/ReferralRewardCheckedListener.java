/*
 * Passes a checkbox's new checked state to ReferralRewardFragment.setAllContactsSelected, so one
 * toggle selects or clears all contacts.
 */
package com.lanvitro.customer.fragments;

import android.widget.CompoundButton;

 class ReferralRewardCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ReferralRewardFragment rewardFragment;

     ReferralRewardCheckedListener(ReferralRewardFragment share) {
        rewardFragment = share;
    }

     @Override
     public void onCheckedChanged(CompoundButton compoundButton, boolean flag)
    {
        rewardFragment.setAllContactsSelected(flag);
    }
}
