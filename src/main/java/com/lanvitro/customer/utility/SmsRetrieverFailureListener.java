/*
 * Writes a debug log, only outside production via NiraLog, when starting the SMS retriever client
 * fails; the SMSUtility reference is stored at construction.
 */
package com.lanvitro.customer.utility;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class SmsRetrieverFailureListener implements OnFailureListener {
    final SMSUtility smsUtility;

    SmsRetrieverFailureListener(SMSUtility smsUtility) {
        this.smsUtility = smsUtility;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        NiraLog.d("SmsRetrieverClient", "Failed to start SmsRetrieverClient");
    }

}
