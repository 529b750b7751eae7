/*
 * Mutable holder mapped to the User_Bank table, with one row per bankID, read and written through
 * DBBankDao. bankID is the primary key and must be non-null. Every other field may stay null or
 * zero until set through its setter. The class implements Serializable, and toString prints every
 * field.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;

@Entity(tableName = "User_Bank")
public class DBBank implements Serializable
{
    /**
     * The primary key that DBBankDao uses to match rows for findById and both update methods. An
     * insert that reuses an existing bankID replaces that row, because the insert uses the REPLACE
     * strategy.
     */
    @PrimaryKey
    @NonNull
    private String bankID;
    /**
     * userID is stored as a plain column, and nothing in this class makes it unique, so several
     * bank rows may carry the same userID.
     */
    private String userID;
    private String bankAccNo;
    private String ifscCode;
    private String bankStatementURL;
    private String updatedBy;
    /**
     * statusCode, retries, uploadStatus and noOfWindow are primitive ints, so they read as 0 until
     * set and can never be null.
     */
    private int statusCode;
    private String statusMessage;
    private int retries;
    private int uploadStatus;
    private String remarks;
    private String institutionId;
    private String perfiosAccountNumber;
    /**
     * A primitive double that defaults to 0.0, which cannot be told apart from a stored zero
     * balance.
     */
    private double averageBankBalance;
    /**
     * The field keeps the is prefix, while its accessors are isChequeBounceFound and
     * setChequeBounceFound. That is why the setter's parameter has a different name and the
     * assignment needs no this.
     */
    private boolean isChequeBounceFound;
    private String bankName;
    private String name;
    private String address;
    private String mobile;
    private String email;
    private String pan;
    private int noOfWindow;
    /**
     * Kept as a String, with no parsing or format check in this class.
     */
    private String updatedDate;


    public String getBankID() {
        return bankID;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getBankAccNo() {
        return bankAccNo;
    }

    public void setBankAccNo(String bankAccNo) {
        this.bankAccNo = bankAccNo;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getBankStatementURL() {
        return bankStatementURL;
    }

    public void setBankStatementURL(String bankStatementURL) {
        this.bankStatementURL = bankStatementURL;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public String getPerfiosAccountNumber() {
        return perfiosAccountNumber;
    }

    public void setPerfiosAccountNumber(String perfiosAccountNumber) {
        this.perfiosAccountNumber = perfiosAccountNumber;
    }

    public double getAverageBankBalance() {
        return averageBankBalance;
    }

    public void setAverageBankBalance(double averageBankBalance) {
        this.averageBankBalance = averageBankBalance;
    }

    public boolean isChequeBounceFound() {
        return isChequeBounceFound;
    }

    /**
     * The parameter is named chequeBounceFound, so the bare name on the left refers to the field
     * isChequeBounceFound.
     */
    public void setChequeBounceFound(boolean chequeBounceFound) {
        isChequeBounceFound = chequeBounceFound;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public int getNoOfWindow() {
        return noOfWindow;
    }

    public void setNoOfWindow(int noOfWindow) {
        this.noOfWindow = noOfWindow;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Override
    public String toString()
    {
        return "DBBank{" +
                "bankID='" + bankID + '\'' +
                ", userID='" + userID + '\'' +
                ", bankAccNo='" + bankAccNo + '\'' +
                ", ifscCode='" + ifscCode + '\'' +
                ", bankStatementURL='" + bankStatementURL + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", retries=" + retries +
                ", uploadStatus=" + uploadStatus +
                ", remarks='" + remarks + '\'' +
                ", institutionId='" + institutionId + '\'' +
                ", perfiosAccountNumber='" + perfiosAccountNumber + '\'' +
                ", averageBankBalance=" + averageBankBalance +
                ", isChequeBounceFound=" + isChequeBounceFound +
                ", bankName='" + bankName + '\'' +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", pan='" + pan + '\'' +
                ", noOfWindow=" + noOfWindow +
                ", updatedDate='" + updatedDate + '\'' +
                '}';
    }
}
