/*
 * Carries one payment log entry in one of two shapes, chosen by constructor. The five-String
 * constructor fills transactionID, status, response, key and paymentId. The constructor whose last
 * parameter is a DBPayment fills transactionID, request, key, loanID and dbPayment. Fields the
 * chosen constructor skips stay null unless set later through setters.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.DBPayment;

public class SavePaymentLogInput {
    private String request;
    private String transactionID;
    private String status;
    private String response;
    private String key;
    private String paymentId;
    private String loanID;

    /**
     * Set only by the second constructor and has no getter or setter; only toString reads it.
     */
    private DBPayment dbPayment;

    /**
     * Both constructors take five arguments starting with transactionID; the compiler tells them
     * apart by the last parameter type, String here versus DBPayment in the other.
     */
    public SavePaymentLogInput(String transactionID, String status, String response, String key, String paymentId) {
        this.transactionID = transactionID;
        this.response = response;
        this.status = status;
        this.key = key;
        this.paymentId = paymentId;
    }

    public SavePaymentLogInput(String transactionID, String request, String key, String loanID, DBPayment dbPayment) {
        this.transactionID = transactionID;
        this.request = request;
        this.key = key;
        this.loanID = loanID;
        this.dbPayment = dbPayment;
    }

    public String getKey() {
        return key;
    }

    public String getLoanID() {
        return loanID;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getRequest() {
        return request;
    }

    public String getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLoanID(String loanID) {
        this.loanID = loanID;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * Prints every field, key and dbPayment included, so null shows for whichever fields the
     * chosen constructor left unset.
     */
    @Override
    public String toString() {
        return "SavePaymentLogInput{" +
                "transactionID='" + transactionID + '\'' +
                ", request='" + request + '\'' +
                ", response='" + response + '\'' +
                ", key='" + key + '\'' +
                ", loanID='" + loanID + '\'' +
                ", status='" + status + '\'' +
                ", dbPayment=" + dbPayment +
                ", paymentId='" + paymentId + '\'' +
                '}';
    }
}
