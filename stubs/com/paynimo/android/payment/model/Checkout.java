// Stand-in for the Paynimo payment SDK's Checkout (vendor AAR, not available): the request the app
// fills in and the response the gateway activity attaches.
package com.paynimo.android.payment.model;

import com.paynimo.android.payment.model.response.ResponsePayload;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Checkout implements Serializable {
    private final LinkedHashMap<String, Object> request = new LinkedHashMap<>();
    private final ArrayList<Map<String, String>> cartItems = new ArrayList<>();
    private ResponsePayload responsePayload = new ResponsePayload(null, null);

    public Checkout() {
        request.put("cartItems", cartItems);
    }

    public void setMerchantIdentifier(String value) {
        request.put("merchantIdentifier", value);
    }

    public void setTransactionIdentifier(String value) {
        request.put("transactionIdentifier", value);
    }

    public String getTransactionIdentifier() {
        return (String) request.get("transactionIdentifier");
    }

    public void setTransactionReference(String value) {
        request.put("transactionReference", value);
    }

    public void setTransactionType(String value) {
        request.put("transactionType", value);
    }

    public void setTransactionSubType(String value) {
        request.put("transactionSubType", value);
    }

    public void setTransactionCurrency(String value) {
        request.put("transactionCurrency", value);
    }

    public void setTransactionAmount(String value) {
        request.put("transactionAmount", value);
    }

    public String getTransactionAmount() {
        return (String) request.get("transactionAmount");
    }

    public void setTransactionDateTime(String value) {
        request.put("transactionDateTime", value);
    }

    public void setConsumerIdentifier(String value) {
        request.put("consumerIdentifier", value);
    }

    public void setPaymentInstructionAction(String value) {
        request.put("paymentInstructionAction", value);
    }

    public void setConsumerEmailID(String value) {
        request.put("consumerEmailID", value);
    }

    public void setConsumerMobileNumber(String value) {
        request.put("consumerMobileNumber", value);
    }

    public void addCartItem(String itemIdentifier, String amount, String surchargeOrDiscountAmount, String commissionAmount,
                            String sku, String description, String reference, String providerIdentifier) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("identifier", itemIdentifier);
        item.put("amount", amount);
        item.put("surchargeOrDiscountAmount", surchargeOrDiscountAmount);
        item.put("commissionAmount", commissionAmount);
        item.put("sku", sku);
        item.put("description", description);
        item.put("reference", reference);
        item.put("providerIdentifier", providerIdentifier);
        cartItems.add(item);
    }

    public Map<String, Object> getMerchantRequestPayload() {
        return request;
    }

    public ResponsePayload getMerchantResponsePayload() {
        return responsePayload;
    }

    public void setMerchantResponsePayload(ResponsePayload responsePayload) {
        this.responsePayload = responsePayload;
    }
}
