// Stand-in for the Paynimo payment SDK's obfuscated payment-transaction class (vendor AAR, not
// available): the status code, amount and error message of one payment.
package com.paynimo.android.payment.model.response;

import java.io.Serializable;

public class h implements Serializable {
    private final String statusCode;
    private final String amount;
    private final String errorMessage;

    public h(String statusCode, String amount, String errorMessage) {
        this.statusCode = statusCode;
        this.amount = amount;
        this.errorMessage = errorMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "{statusCode=" + statusCode + ", amount=" + amount + ", errorMessage=" + errorMessage + "}";
    }
}
