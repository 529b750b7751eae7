/*
 * Click handler for a referral dialog. It stores false under the referral key in the app's shared
 * preferences, then dismisses the dialog passed in.
 */
package com.lanvitro.customer.fragments;

import android.app.AlertDialog;
import android.view.View;

import com.lanvitro.customer.utility.CommonUtility;

class ReferralDismissListener implements View.OnClickListener
{
    final PersonalInfoFragment fragment;
    final AlertDialog dialog;

    ReferralDismissListener(PersonalInfoFragment fragment, AlertDialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CommonUtility.getSharedPref(fragment.getActivity()).edit().putBoolean("FACEBOOK_NEWLOGIN_REFRRAL",false).apply();
        dialog.dismiss();
    }
}
