/*
 * Models one row of the LoanStatus Room table, keyed by loanID. A row records a loan's status and
 * state strings, audit dates and updatedBy, a status code, a message, the owning userID and an
 * archive flag. Instances are plain beans filled through setters, and the getters return fields
 * unchanged, with no parsing or defaults. Because the class implements Serializable and every
 * field is a String or an int, a whole record can pass through Java serialization.
 */
package com.lanvitro.customer.dbModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;

@Entity(tableName = "LoanStatus")
public class DBLoanStatus implements Serializable {
    /**
     * Room needs a non-null String primary key. setLoanID does not check its argument, so loanID
     * must be set before the record is inserted.
     */
    @PrimaryKey
    @NonNull
    private String loanID;
    private String loanStatus;
    private String loanState;
    /**
     * Dates are kept as text, so any ordering or comparison on them is done by string, not by
     * time.
     */
    private String createdDate;
    private String updatedDate;
    private String updatedBy;
    /**
     * Int fields read 0 when never set, so a statusCode of 0 looks the same as one that was never
     * assigned.
     */
    private int statusCode;

    private String message;
    private String userID;
    /**
     * The archive state is an int flag rather than a boolean, and nothing here limits it to 0 or
     * 1.
     */
    private int isArchived;

    public String getCreatedDate() {
        return createdDate;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public String getLoanID() {
        return loanID;
    }

    public String getLoanState() {
        return loanState;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getUserID() {
        return userID;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setLoanID(String loanID) {
        this.loanID = loanID;
    }

    public void setLoanState(String loanState) {
        this.loanState = loanState;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return "DBLoanStatus{" +
                "loanID='" + loanID + '\'' +
                ", loanStatus='" + loanStatus + '\'' +
                ", loanState='" + loanState + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", statusCode=" + statusCode +
                ", message='" + message + '\'' +
                ", userID='" + userID + '\'' +
                ", isArchived=" + isArchived +
                '}';
    }
}
