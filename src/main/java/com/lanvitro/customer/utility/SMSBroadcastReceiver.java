package com.lanvitro.customer.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.model.Event;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the message the SMS Retriever started by SMSUtility caught
 * (com.google.android.gms.auth.api.phone.SMS_RETRIEVED), takes the 6-digit OTP out of it and posts
 * it in the url field of an Event: "loginOTP" while no one is logged in (LoginActivity), else
 * "linkingOTP" (the mobile-linking OTP dialogs).
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    private static final Pattern OTP = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || intent.getExtras() == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        com.google.android.gms.common.api.Status status =
                (com.google.android.gms.common.api.Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            NiraLog.d("SMSBroadcastReceiver", "SMS retriever ended without a message: " + status);
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message == null) {
            return;
        }
        Matcher matcher = OTP.matcher(message);
        if (matcher.find()) {
            String key = SharedPrefUtil.getIdToken(context) == null ? Constants.KEY_EVENT_LOGIN_OTP
                    : Constants.KEY_EVENT_LINKING_OTP;
            EventBus.getDefault().post(new Event(key, matcher.group()));
        }
    }
}
