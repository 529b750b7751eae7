// Stand-in for the Paynimo payment SDK's ResponsePayload (vendor AAR, not available): the gateway's
// answer for one merchant transaction.
package com.paynimo.android.payment.model.response;

import java.io.Serializable;

public class ResponsePayload implements Serializable {
    private final String merchantTransactionIdentifier;
    private final PaymentMethod paymentMethod;

    public ResponsePayload(String merchantTransactionIdentifier, h paymentTransaction) {
        this.merchantTransactionIdentifier = merchantTransactionIdentifier;
        this.paymentMethod = new PaymentMethod(paymentTransaction);
    }

    public String getMerchantTransactionIdentifier() {
        return merchantTransactionIdentifier;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    public String toString() {
        return "{merchantTransactionIdentifier=" + merchantTransactionIdentifier
                + ", paymentTransaction=" + paymentMethod.getPaymentTransaction() + "}";
    }

    public static class PaymentMethod implements Serializable {
        private final h paymentTransaction;

        PaymentMethod(h paymentTransaction) {
            this.paymentTransaction = paymentTransaction;
        }

        public h getPaymentTransaction() {
            return paymentTransaction;
        }
    }
}
