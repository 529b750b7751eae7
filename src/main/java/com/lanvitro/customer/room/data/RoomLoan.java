/*
 * Room entity for the Loan table: each private field becomes a column and loanID is the primary
 * key. Apart from a bean of getters and setters and a toString, the only behaviour is that
 * getNbfcType turns null into an empty string. Money amounts are held as long and the interest
 * rate as double. Most dates are plain strings, and only createdDate and updatedDate are Date.
 * Serializable lets a whole loan pass through Java serialization, and every field type here is
 * itself serializable.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "Loan")
public class RoomLoan implements Serializable {

    /**
     * loanID alone keys a row, so two loans with the same ID are one row to Room.
     */
    @PrimaryKey
    private String loanID;
    private String creditLineID;
    private String userID;
    /**
     * Amount fields are long, so they hold whole units only; this class fixes no currency unit or
     * scale.
     */
    private long amountWithdrawn;
    /**
     * The only floating-point field; whether it holds a fraction or a percentage is not fixed
     * here.
     */
    private double approvedInterestRate;
    /**
     * withdrawalDate and the other date and time strings are stored as text exactly as set, with
     * no parsing or format check.
     */
    private String withdrawalDate;
    private int tenureMonths;
    private long applicableEmi;
    private String remarks;
    private String updatedBy;
    private String loanStatus;
    private long totalAmountPayable;
    private long interestApplicable;
    private String visibleLoanID;
    private long outstandingAmount;
    /**
     * Room can persist a Date only through a registered type converter, such as DateTypeConverter
     * used for PaymentHistory; the same applies to updatedDate.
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
    /**
     * Held as an int with no range check.
     */
    private int reuseMandate;
    private String loanOpenDate;
    private String productType;
    private String vendorID;

    public long getAmountWithdrawn() {
        return amountWithdrawn;
    }

    public long getApplicableEmi() {
        return applicableEmi;
    }

    public double getApprovedInterestRate() {
        return approvedInterestRate;
    }

    public String getBankID() {
        return bankID;
    }

    public String getBureauID() {
        return bureauID;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getCreditLineID() {
        return creditLineID;
    }

    public long getInterestApplicable() {
        return interestApplicable;
    }

    public String getLoanID() {
        return loanID;
    }

    public String getLoanOpenDate() {
        return loanOpenDate;
    }

    public String getLoanPurpose() {
        return loanPurpose;
    }

    public String getLoanStartDate() {
        return loanStartDate;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    /**
     * Replaces a null nbfcType with the empty string and keeps it, so callers never see null but
     * the first read changes the field. An entity loaded with NULL therefore reads as empty.
     */
    public String getNbfcType() {
        if (nbfcType == null) {
            nbfcType = "";
        }
        return nbfcType;
    }

    public int getNoOfEMIs() {
        return noOfEMIs;
    }

    public long getOutstandingAmount() {
        return outstandingAmount;
    }

    public String getPickupScheduledDate() {
        return pickupScheduledDate;
    }

    public String getPickupScheduledTime() {
        return pickupScheduledTime;
    }

    public long getPrincipalOutstanding() {
        return principalOutstanding;
    }

    public long getProcessingFee() {
        return processingFee;
    }

    public String getProductType() {
        return productType;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getReuseMandate() {
        return reuseMandate;
    }

    public int getTenureMonths() {
        return tenureMonths;
    }

    public long getTotalAmountPayable() {
        return totalAmountPayable;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public String getUserID() {
        return userID;
    }

    public String getVendorID() {
        return vendorID;
    }

    public String getVisibleLoanID() {
        return visibleLoanID;
    }

    public String getWithdrawalDate() {
        return withdrawalDate;
    }

    public void setAmountWithdrawn(long amountWithdrawn) {
        this.amountWithdrawn = amountWithdrawn;
    }

    public void setApplicableEmi(long applicableEmi) {
        this.applicableEmi = applicableEmi;
    }

    public void setApprovedInterestRate(double approvedInterestRate) {
        this.approvedInterestRate = approvedInterestRate;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public void setBureauID(String bureauID) {
        this.bureauID = bureauID;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreditLineID(String creditLineID) {
        this.creditLineID = creditLineID;
    }

    public void setInterestApplicable(long interestApplicable) {
        this.interestApplicable = interestApplicable;
    }

    public void setLoanID(String loanID) {
        this.loanID = loanID;
    }

    public void setLoanOpenDate(String loanOpenDate) {
        this.loanOpenDate = loanOpenDate;
    }

    public void setLoanPurpose(String loanPurpose) {
        this.loanPurpose = loanPurpose;
    }

    public void setLoanStartDate(String loanStartDate) {
        this.loanStartDate = loanStartDate;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    /**
     * Accepts null; getNbfcType turns it into an empty string on the next read.
     */
    public void setNbfcType(String nbfcType) {
        this.nbfcType = nbfcType;
    }

    public void setNoOfEMIs(int noOfEMIs) {
        this.noOfEMIs = noOfEMIs;
    }

    public void setOutstandingAmount(long outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public void setPickupScheduledDate(String pickupScheduledDate) {
        this.pickupScheduledDate = pickupScheduledDate;
    }

    public void setPickupScheduledTime(String pickupScheduledTime) {
        this.pickupScheduledTime = pickupScheduledTime;
    }

    public void setPrincipalOutstanding(long principalOutstanding) {
        this.principalOutstanding = principalOutstanding;
    }

    public void setProcessingFee(long processingFee) {
        this.processingFee = processingFee;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setReuseMandate(int reuseMandate) {
        this.reuseMandate = reuseMandate;
    }

    public void setTenureMonths(int tenureMonths) {
        this.tenureMonths = tenureMonths;
    }

    public void setTotalAmountPayable(long totalAmountPayable) {
        this.totalAmountPayable = totalAmountPayable;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public void setVisibleLoanID(String visibleLoanID) {
        this.visibleLoanID = visibleLoanID;
    }

    public void setWithdrawalDate(String withdrawalDate) {
        this.withdrawalDate = withdrawalDate;
    }

    @Override
    public String toString() {
        // Output starts with DBLoan{. nbfcType is read directly, so it prints null when
        // getNbfcType has not yet replaced a null value.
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
