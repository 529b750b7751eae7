/*
 * Read-only holder for a loan document record: nine fields with getters and a toString, but no
 * setters and no filling constructor. The class itself never gives the fields a value, so on an
 * object built with the empty constructor each getter returns null.
 */
package com.lanvitro.customer.dbModels;

import java.util.ArrayList;

public class DBLoanDocument {
    private String loanID;
    private String userID;
    private String createdDate;
    private String updatedDate;
    private ArrayList<String> documentlist;
    private String documentURL;
    private String documentType;
    private String status;
    private String name;

    public DBLoanDocument() {
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDocumentURL() {
        return documentURL;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object and in toString.
     */
    public ArrayList<String> getDocumentlist() {
        return documentlist;
    }

    public String getLoanID() {
        return loanID;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getUserID() {
        return userID;
    }

    @Override
    public String toString() {
        // documentlist is printed with ArrayList's toString, as in [a, b], or as null when unset.
        return "DBLoanDocument{" +
                "loanID='" + loanID + '\'' +
                ", userID='" + userID + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", documentlist=" + documentlist +
                ", documentURL='" + documentURL + '\'' +
                ", documentType='" + documentType + '\'' +
                ", status='" + status + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
