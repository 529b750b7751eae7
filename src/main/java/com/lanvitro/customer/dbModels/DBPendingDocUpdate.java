/*
 * Records one pending document-field update as a row of the PendingDocUpdate Room table, keyed by
 * documentID and linked to a loan through loanID. An instance can be built in one step with the
 * three-argument constructor, or built empty and filled through the setters.
 */
package com.lanvitro.customer.dbModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "PendingDocUpdate")
public class DBPendingDocUpdate {
    @PrimaryKey
    @NonNull
    private String documentID;
    private String loanID;
    private String key;

    /**
     * Arguments come in the order key, documentID, loanID, which differs from field order. All
     * three are Strings, so swapping two of them still compiles but stores the values in the wrong
     * columns.
     */
    public DBPendingDocUpdate(String key, String documentID, String loanID) {
        this.key = key;
        this.documentID = documentID;
        this.loanID = loanID;
    }

    /*
    *   document identification managed by DB
    * key identifies which field key within document
    * loanID mainly used for binding to loan object
    * */
    public String getDocumentID() {
        return documentID;
    }

    public String getKey() {
        return key;
    }

    public String getLoanID() {
        return loanID;
    }
    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLoanID(String loanID) {
        this.loanID = loanID;
    }

    @Override
    public String toString() {
        return "DBPendingDocUpdate{" +
                "documentID='" + documentID + '\'' +
                ", loanID='" + loanID + '\'' +
                ", key='" + key + '\'' +
                '}';
    }

    /**
     * Leaves every field null, so documentID must be set before insert.
     */
    public DBPendingDocUpdate() {

    }
}
