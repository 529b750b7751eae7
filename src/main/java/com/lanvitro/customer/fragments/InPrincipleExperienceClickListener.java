/*
 * Fills the in-principle experience field from the experience saved in shared preferences and
 * splits it into the fragment's year and month values, showing an error when no valid value is
 * saved.
 */
package com.lanvitro.customer.fragments;

import android.view.View;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.SharedPrefUtil;

class InPrincipleExperienceClickListener implements View.OnClickListener {
    final InInPrincipleFragment fragment;
    InPrincipleExperienceClickListener(InInPrincipleFragment f) {
        super();
        fragment = f;
    }
    @Override
    public void onClick(View v) {
        // The event is logged before the check, so a click with nothing saved still records it.
        NiraFirebase.shared.logEvent("IN_EXPERIENCE_ADDED");
        String experienceStr = SharedPrefUtil.getSelectedExperience();
        if (CommonUtility.isValidString(experienceStr)) {
            fragment.binding.editExperience.setText(experienceStr);
            fragment.binding.editExperience.setError(null);
            // Index 0 becomes the year and index 1 the month; on the error path both fields keep
            // their previous values.
            int[] yrMth = CommonUtility.parseExperience(experienceStr);
            fragment.experienceMonth = yrMth[1];
            fragment.experienceYear = yrMth[0];
        } else {
            fragment.binding.editExperience.setError(fragment.getString(R.string.error_experience));
        }
    }
}
