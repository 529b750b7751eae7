/*
 * Writes a debug log, only outside production via NiraLog, when the SMS retriever client starts
 * successfully.
 */
package com.lanvitro.customer.utility;

import com.google.android.gms.tasks.OnSuccessListener;

class SmsRetrieverSuccessListener implements OnSuccessListener<Void> {
    final SMSUtility smsUtility;

    SmsRetrieverSuccessListener(SMSUtility smsUtility) {
        this.smsUtility = smsUtility;
    }

    @Override
    public void onSuccess(Void aVoid) {
        NiraLog.d("SmsRetrieverClient", "Successfully started SmsRetrieverClient");
    }
}
