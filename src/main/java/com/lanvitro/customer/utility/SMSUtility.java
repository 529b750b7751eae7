package com.lanvitro.customer.utility;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

/**
 * Starts Play services' SMS Retriever before an OTP is requested (login, mobile linking). For the
 * next five minutes a message carrying the app's hash is delivered to SMSBroadcastReceiver, which
 * passes the OTP on to the open screen.
 */
public class SMSUtility {

    final Context context;

    public SMSUtility(Context context) {
        this.context = context;
    }

    public void getSmsRetrieverClient() {
        try {
            Task<Void> task = SmsRetriever.getClient(context).startSmsRetriever();
            task.addOnSuccessListener(new SmsRetrieverSuccessListener(this));
            task.addOnFailureListener(new SmsRetrieverFailureListener(this));
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }
}
