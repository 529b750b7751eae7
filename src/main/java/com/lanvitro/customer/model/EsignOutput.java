/*
 * Result of an e-sign call with a key, document ID and Status, filled through setters. The Status
 * stays null until setStatus is called.
 */
package com.lanvitro.customer.model;

public class EsignOutput {
    private String key;
    private String documentID;

    private Status status;

    public String getDocumentID() {
        return documentID;
    }

    public String getKey() {
        return key;
    }

    public Status getStatus() {
        return status;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "EsignOutput{" +
                "key='" + key + '\'' +
                ", documentID='" + documentID + '\'' +
                ", status=" + status +
                '}';
    }
}
