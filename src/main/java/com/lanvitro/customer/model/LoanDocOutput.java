/*
 * Pairs a Status with a list of DBLoanDocument records. Both are set together through the only
 * constructor and can be replaced later through the setters.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.dbModels.DBLoanDocument;

import java.util.ArrayList;

public class LoanDocOutput {
    private Status status;
    private ArrayList<DBLoanDocument> dbDocument;

    /**
     * Stores the given list reference directly, so later changes the caller makes to that list
     * show through getDbDocument.
     */
    public LoanDocOutput(Status status, ArrayList<DBLoanDocument> dbDocument) {
        this.status = status;
        this.dbDocument = dbDocument;
    }

    public ArrayList<DBLoanDocument> getDbDocument() {
        return dbDocument;
    }

    public Status getStatus() {
        return status;
    }

    public void setDbDocument(ArrayList<DBLoanDocument> dbDocument) {
        this.dbDocument = dbDocument;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "LoanDocOutput [status=" + status + ", dbDocument=" + dbDocument + "]";
    }
}
