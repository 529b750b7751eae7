// Stand-in for the Paynimo payment SDK's PaymentModesActivity (vendor AAR, not available): a
// billing stand-in that takes no payment. It answers "unpaid" (RESULT_CANCELED) unless a test has
// called setPaid(true); then it answers RESULT_OK with the checkout's transaction marked paid
// (status 0300) for the requested amount.
package com.paynimo.android.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.paynimo.android.payment.model.Checkout;
import com.paynimo.android.payment.model.response.ResponsePayload;
import com.paynimo.android.payment.model.response.h;

public class PaymentModesActivity extends Activity {
    private static volatile boolean paid;

    /**
     * For tests only: whether the next payments succeed. Default false (unpaid).
     */
    public static void setPaid(boolean paid) {
        PaymentModesActivity.paid = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Checkout checkout = (Checkout) getIntent().getSerializableExtra("checkoutData");
        if (paid && checkout != null) {
            checkout.setMerchantResponsePayload(new ResponsePayload(checkout.getTransactionIdentifier(),
                    new h("0300", checkout.getTransactionAmount(), null)));
            setResult(RESULT_OK, new Intent().putExtra("checkoutData", checkout));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
