/*
 * Pairs an emailID with a transactionId as the input of a Perfios URL fetch. Both are given in the
 * constructor and can be changed later through setters.
 */
package com.lanvitro.customer.model;

/**
 * Model class to store input of Fetch Perfios Url API
 */
public class FetchPerfiosUrlInput {
    /**
     * No access modifier, so other classes in this package can read and write these fields
     * directly as well as through the getters and setters.
     */
    String emailID;
    String transactionId;

    public FetchPerfiosUrlInput(String emailID, String transactionId) {
        this.emailID = emailID;
        this.transactionId = transactionId;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        return "FetchPerfiosUrlInput{" +
                "emailID='" + emailID + '\'' +
                ", transactionId='" + transactionId + '\'' +
                '}';
    }
}
