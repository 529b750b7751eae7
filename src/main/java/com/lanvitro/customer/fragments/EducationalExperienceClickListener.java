/*
 * On click, copies the experience saved in shared preferences into the experience field and splits
 * it into the fragment's year and month values; when no valid value is saved, the field shows an
 * error instead.
 */
package com.lanvitro.customer.fragments;

import android.view.View;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.SharedPrefUtil;

class EducationalExperienceClickListener implements View.OnClickListener {
    final EducationalInfoFragment fragment;
    EducationalExperienceClickListener(EducationalInfoFragment f) {
        super();
        fragment = f;
    }
    @Override
    public void onClick(View v) {
        String experienceStr = SharedPrefUtil.getSelectedExperience();
        if (CommonUtility.isValidString(experienceStr)) {
            fragment.binding.editExperience.setText(experienceStr);
            fragment.binding.editExperience.setError(null);
            // Index 0 becomes the year and index 1 the month; on the error path both fragment
            // values keep what they held before.
            int[] yrMth = CommonUtility.parseExperience(experienceStr);
            fragment.experienceMonth = yrMth[1];
            fragment.experienceYear = yrMth[0];
        } else {
            fragment.binding.editExperience.setError(fragment.getString(R.string.error_experience));
        }
    }
}
