/*
 * Base for referral screens that builds a share text from dbUserReferral and sends it through
 * WhatsApp or a general share chooser. Subclasses supply getChildFragment(), and its concrete type
 * decides which analytics event is logged before each share. showWhatsappReferralDialog falls back
 * to the chooser when WhatsApp is missing. referViaWhatsApp repeats that check, so it can also be
 * called directly.
 */
package com.lanvitro.customer.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.lanvitro.customer.R;
import com.lanvitro.customer.dbModels.DBUserReferral;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SystemUtils;

public abstract class SuperReferralFragment extends SuperFragment {

    /**
     * Starts as an empty DBUserReferral, so createAppShareURL returns null until a referral code
     * is present.
     */
    protected DBUserReferral dbUserReferral = new DBUserReferral();

    /**
     * Returns the SMS share message; currently always empty
     */
    public static String createSMSShareURL(Activity activity, DBUser currentStudent) {
        if (activity == null) {
            return "";
        }
        String msg = "";
        if (currentStudent != null && currentStudent.getFirstName() != null) {
            currentStudent.getFirstName();
        }
        return msg;
    }

    /**
     * This method returns referral message to be shared in WhatsApp
     *
     * @return
     */
    protected String createAppShareURL() {
        // With no referral code this returns null, and both share paths then put a null EXTRA_TEXT
        // into their intent.
        if (dbUserReferral == null || dbUserReferral.getReferralCode() == null) {
            return null;
        }

        String defReferalString;
        // A config value stored under KEY_APP_WHATSAPP_REFERAL_STR replaces the built-in
        // R.string.referral_whatsapp template when CommonUtility accepts it as valid.
        String refString = CommonUtility.getConfigData("KEY_APP_WHATSAPP_REFERAL_STR");
        if (CommonUtility.isValidString(refString)) {
            defReferalString = refString;
        } else {
            defReferalString = getResources().getString(R.string.referral_whatsapp);
        }
        // A null referral link leaves the link placeholder empty; the code is still filled in.
        try {
            String referralLink = dbUserReferral.getReferralLink();
            // Placeholders are replaced literally. For example, "Join REFERAL_LINK with
            // REFERRAL_CODE" with link "L" and code "C" becomes "Join L with C". The token
            // REFERAL_LINK must be spelled exactly as in the template.
            defReferalString = defReferalString.replace("REFERAL_LINK", referralLink != null ? referralLink : "");
            defReferalString = defReferalString.replace("REFERRAL_CODE", dbUserReferral.getReferralCode());
        } catch (NullPointerException e) {
            NiraLog.printStackTraceDev(e);
        }
        return defReferalString;
    }

    /**
     * Subclasses return their concrete fragment. Its type selects the analytics event names, and
     * it is also passed to the WhatsApp dialog.
     */
    abstract SuperFragment getChildFragment();

    /**
     * this method shares refferal code to whatsapp user
     */
    protected void referViaWhatsApp(Context context) {
        if (getActivity() == null) {
            return;
        }
        if (SystemUtils.isWhatsappInstalled(context)) {

            // ReferralRewardFragment logs the MENU event, ReferralCreditLimitFragment logs the
            // CREDIT event, and any other subclass logs the REWARD event.
            if (getChildFragment() instanceof ReferralRewardFragment) {
                NiraFirebase.shared.logEvent("WHATSAPP_SHARE_MENU");
            } else if (getChildFragment() instanceof ReferralCreditLimitFragment) {
                NiraFirebase.shared.logEvent("WHATSAPP_SHARE_CREDIT");
            } else {
                NiraFirebase.shared.logEvent("WHATSAPP_SHARE_REWARD");
            }

            Intent intentService = new Intent(Intent.ACTION_SEND);
            intentService.setType("text/plain");
            // Restricting the intent to WhatsApp's package means a missing handler throws
            // ActivityNotFoundException. That exception is only logged, with no fallback to the
            // chooser.
            intentService.setPackage("com.whatsapp");
            intentService.putExtra(Intent.EXTRA_TEXT, createAppShareURL());
            try {
                getActivity().startActivity(intentService);
            } catch (ActivityNotFoundException ex) {
                NiraLog.d("tag", "Whatsapp have not been installed.");
            }
        } else {
            // Without WhatsApp the general chooser is used, which logs its own SHARE event instead
            // of a WHATSAPP one.
            shareReferralViaApps();
        }
    }

    /**
     * This method shares Referral messages via apps
     */
    public void shareReferralViaApps() {

        if (getChildFragment() instanceof ReferralRewardFragment) {
            NiraFirebase.shared.logEvent("SHARE_INVITE_APPS");
        } else if (getChildFragment() instanceof ReferralCreditLimitFragment) {
            NiraFirebase.shared.logEvent("CREDIT_SHARE_INVITE_APPS");
        } else {
            NiraFirebase.shared.logEvent("REWARD_SHARE_INVITE_APPS");
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.referral_share_subject));
        shareIntent.putExtra(Intent.EXTRA_TEXT, createAppShareURL());
        shareIntent.setType("text/plain");
        // The chooser lets the user pick any app that accepts plain text, and its title comes from
        // R.string.referral_share_using.
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.referral_share_using)));
    }

    /**
     * Shows a dialog for confirming referral via WhatsApp
     */
    protected void showWhatsappReferralDialog(Context context) {
        if (SystemUtils.isWhatsappInstalled(context)) {
            // The WhatsApp event is logged and the share is sent only when the user confirms in
            // the dialog, through referViaWhatsApp.
            DialogUtility.showWhatsappDialogToRefer(getActivity(), getChildFragment(), v -> {
                referViaWhatsApp(context);
            });
        } else {
            shareReferralViaApps();
        }
    }
}
