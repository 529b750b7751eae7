/*
 * Holds one loan record as a Room entity in the Loan table, each field becoming a column of the
 * same name, with loanID as the non-null primary key. DBLoanDao uses that key for replace, delete
 * and lookups. The class is a plain bean with a getter and setter for each field; only getNbfcType
 * changes what it returns, turning a null into an empty string. Serializable lets the whole object
 * travel through standard Java serialization, and toString prints every field.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Date;

/**
 * The table name Loan is what the DBLoanDao query strings refer to, so renaming it here means
 * changing those queries too.
 */
@Entity(tableName = "Loan")
public class DBLoan implements Serializable {

    /**
     * Primitive fields default to 0, and Room stores them as NOT NULL columns, so an unset amount
     * reads back as 0, never null; the String and Date fields may hold null.
     */
    private long amountWithdrawn;
    /**
     * Held as a double while the other numeric fields are long or int, so only this field keeps
     * fractional values.
     */
    private double approvedInterestRate;
    private String withdrawalDate;
    private int tenureMonths;
    private long applicableEmi;
    private String remarks;
    private String updatedBy;
    private String loanStatus;
    private long totalAmountPayable;
    /**
     * Room needs a non-null key here. Insert with REPLACE in DBLoanDao overwrites the existing row
     * with the same loanID, and Delete matches rows by this value alone.
     */
    @PrimaryKey
    @NonNull
    private String loanID;
    private long interestApplicable;
    private String visibleLoanID;
    private String creditLineID;
    private long outstandingAmount;
    /**
     * Room cannot store java.util.Date directly, so this field and updatedDate rely on a type
     * converter registered for the database; the other date-like fields are plain Strings stored
     * as text.
     */
    private Date createdDate;
    private long processingFee;
    private int noOfEMIs;
    private String loanPurpose;
    private String pickupScheduledTime;
    private String pickupScheduledDate;
    private Date updatedDate;
    private long principalOutstanding;
    private String loanStartDate;
    private String bureauID;
    private String bankID;
    private String nbfcType;
    private int reuseMandate;
    private String loanOpenDate;
    private String userID;
    private String productType;
    private String vendorID;

    /**
     * Room reads and writes each private field through its getter and setter pair, so these method
     * names must keep matching the field names.
     */
    public long getAmountWithdrawn() {
        return amountWithdrawn;
    }

    public void setAmountWithdrawn(long amountWithdrawn) {
        this.amountWithdrawn = amountWithdrawn;
    }

    public double getApprovedInterestRate() {
        return approvedInterestRate;
    }

    public void setApprovedInterestRate(double approvedInterestRate) {
        this.approvedInterestRate = approvedInterestRate;
    }

    public String getWithdrawalDate() {
        return withdrawalDate;
    }

    public void setWithdrawalDate(String withdrawalDate) {
        this.withdrawalDate = withdrawalDate;
    }

    public int getTenureMonths() {
        return tenureMonths;
    }

    public void setTenureMonths(int tenureMonths) {
        this.tenureMonths = tenureMonths;
    }

    public long getApplicableEmi() {
        return applicableEmi;
    }

    public void setApplicableEmi(long applicableEmi) {
        this.applicableEmi = applicableEmi;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public long getTotalAmountPayable() {
        return totalAmountPayable;
    }

    public void setTotalAmountPayable(long totalAmountPayable) {
        this.totalAmountPayable = totalAmountPayable;
    }

    public String getLoanID() {
        return loanID;
    }

    /**
     * Changing the key on an object that is already stored makes later delete or replace calls act
     * on the row with the new ID, not the original one.
     */
    public void setLoanID(String loanID) {
        this.loanID = loanID;
    }

    public long getInterestApplicable() {
        return interestApplicable;
    }

    public void setInterestApplicable(long interestApplicable) {
        this.interestApplicable = interestApplicable;
    }

    public String getVisibleLoanID() {
        return visibleLoanID;
    }

    public void setVisibleLoanID(String visibleLoanID) {
        this.visibleLoanID = visibleLoanID;
    }

    public String getCreditLineID() {
        return creditLineID;
    }

    public void setCreditLineID(String creditLineID) {
        this.creditLineID = creditLineID;
    }

    public long getOutstandingAmount() {
        return outstandingAmount;
    }

    public void setOutstandingAmount(long outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public long getProcessingFee() {
        return processingFee;
    }

    public void setProcessingFee(long processingFee) {
        this.processingFee = processingFee;
    }

    public int getNoOfEMIs() {
        return noOfEMIs;
    }

    public void setNoOfEMIs(int noOfEMIs) {
        this.noOfEMIs = noOfEMIs;
    }

    public String getLoanPurpose() {
        return loanPurpose;
    }

    public void setLoanPurpose(String loanPurpose) {
        this.loanPurpose = loanPurpose;
    }

    public String getPickupScheduledTime() {
        return pickupScheduledTime;
    }

    public void setPickupScheduledTime(String pickupScheduledTime) {
        this.pickupScheduledTime = pickupScheduledTime;
    }

    public String getPickupScheduledDate() {
        return pickupScheduledDate;
    }

    public void setPickupScheduledDate(String pickupScheduledDate) {
        this.pickupScheduledDate = pickupScheduledDate;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public long getPrincipalOutstanding() {
        return principalOutstanding;
    }

    public void setPrincipalOutstanding(long principalOutstanding) {
        this.principalOutstanding = principalOutstanding;
    }

    public String getLoanStartDate() {
        return loanStartDate;
    }

    public void setLoanStartDate(String loanStartDate) {
        this.loanStartDate = loanStartDate;
    }

    public String getBureauID() {
        return bureauID;
    }

    public void setBureauID(String bureauID) {
        this.bureauID = bureauID;
    }

    public String getBankID() {
        return bankID;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    /**
     * Replaces null with an empty string and writes it back to the field, so callers never get
     * null. The getter therefore changes the object: a loan read with a NULL nbfcType prints
     * nbfcType='null' in toString before this call and nbfcType='' after it.
     */
    public String getNbfcType() {

        if (nbfcType == null) {
            nbfcType = "";
        }
        return nbfcType;
    }

    /**
     * The setter still accepts null; the swap to an empty string happens only on the next
     * getNbfcType call.
     */
    public void setNbfcType(String nbfcType) {
        this.nbfcType = nbfcType;
    }

    public int getReuseMandate() {
        return reuseMandate;
    }

    public void setReuseMandate(int reuseMandate) {
        this.reuseMandate = reuseMandate;
    }

    public String getLoanOpenDate() {
        return loanOpenDate;
    }

    public void setLoanOpenDate(String loanOpenDate) {
        this.loanOpenDate = loanOpenDate;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getVendorID() {
        return vendorID;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    @Override
    public String toString() {
        // Reads fields directly rather than through getters, so nbfcType shows null until
        // getNbfcType has run; the output starts with the three ID fields instead of following
        // declaration order.
        return "DBLoan{" +
                "loanID='" + loanID + '\'' +
                ", creditLineID='" + creditLineID + '\'' +
                ", userID='" + userID + '\'' +
                ", amountWithdrawn=" + amountWithdrawn +
                ", approvedInterestRate=" + approvedInterestRate +
                ", withdrawalDate='" + withdrawalDate + '\'' +
                ", tenureMonths=" + tenureMonths +
                ", applicableEmi=" + applicableEmi +
                ", remarks='" + remarks + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", loanStatus='" + loanStatus + '\'' +
                ", totalAmountPayable=" + totalAmountPayable +
                ", interestApplicable=" + interestApplicable +
                ", visibleLoanID='" + visibleLoanID + '\'' +
                ", outstandingAmount=" + outstandingAmount +
                ", createdDate=" + createdDate +
                ", processingFee=" + processingFee +
                ", noOfEMIs=" + noOfEMIs +
                ", loanPurpose='" + loanPurpose + '\'' +
                ", pickupScheduledTime='" + pickupScheduledTime + '\'' +
                ", pickupScheduledDate='" + pickupScheduledDate + '\'' +
                ", updatedDate=" + updatedDate +
                ", principalOutstanding=" + principalOutstanding +
                ", loanStartDate='" + loanStartDate + '\'' +
                ", bureauID='" + bureauID + '\'' +
                ", bankID='" + bankID + '\'' +
                ", nbfcType='" + nbfcType + '\'' +
                ", reuseMandate=" + reuseMandate +
                ", loanOpenDate='" + loanOpenDate + '\'' +
                ", productType='" + productType + '\'' +
                ", vendorID='" + vendorID + '\'' +
                '}';
    }
}
