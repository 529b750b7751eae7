/*
 * Holds one credit line as a Room entity in the DBCreditLine table, keyed by userID. The fields
 * fall into a pre-approval group, a matching final-approval group, and usage figures such as the
 * amount available and the amount availed. Each field has a plain getter and setter, which Room
 * uses to write and read the columns of the same names. No method checks or links the values, so
 * any rule between them, such as min below max, rests with the code that sets them.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * Column names come from field names, since no field renames its column. Renaming a field
 * therefore renames its column and changes the stored schema.
 */
@Entity(tableName = "DBCreditLine")
public class DBCreditLine {
    /**
     * creditLineID is not the key: two objects with the same creditLineID but different userIDs
     * are stored as separate rows.
     */
    private String creditLineID;

    @PrimaryKey
    @NonNull
    private String userID;

    /**
     * Amounts are whole numbers held in long, while rates are double. The pre-approval fields have
     * the same shape as the final-approval fields below, with maximum and minimum amount and
     * tenure kept as separate values.
     */
    private long preApprovedMaxAmount;
    private long preApprovedMinAmount;
    private double preApprovedInterestRate;
    /**
     * Dates are kept as String, so ordering or comparing them is string comparison, not date
     * comparison.
     */
    private String preApprovalDate;
    private int preApprovalMaxTenure;
    private int preApprovalMinTenure;
    private String preApprovalRemarks;
    private String preApprovalStatus;
    /**
     * Error codes are plain ints with no meaning defined here; 0 is both the default and a value
     * that can be stored.
     */
    private int preApprovalErrorCode;

    private long finalApprovedMaxAmount;
    private long finalApprovedMinAmount;
    private double finalApprovedInterestRate;
    private String finalApprovedDate;
    private String finalApprovalRemarks;
    private int finalApprovalMaxTenure;
    private int finalApprovalMinTenure;
    private String finalApprovalStatus;
    private int finalApprovalErrorCode;

    /**
     * These three belong to neither approval group and are set independently of both.
     */
    private String updatedBy;
    private double revisedInterestRate;
    private String remarks;

    private long amountAvailable;
    /**
     * The explicit 0 matches Java's default for long. Room builds the object with the no-arg
     * constructor and then calls setAmountAvailed, so a stored value replaces it. amountAvailable
     * is not derived from this or from any other field.
     */
    private long amountAvailed = 0;
    /**
     * Unlike the other amounts this is a double, so it can hold fractions, e.g. 12.5.
     */
    private double amountSaveForSocialConnect;
    private int noOFLoans;

    /**
     * Room stores booleans as integer 0 or 1.
     */
    private boolean waitingForNBFCApproval;
    private String nbfcApprovalWaitText;

    /**
     * This flag has no link to waitingForNBFCApproval, so both can be true at once.
     */
    private boolean breachInNBFCApproval;

    public long getAmountAvailable() {
        return amountAvailable;
    }

    public long getAmountAvailed() {
        return amountAvailed;
    }

    public double getAmountSaveForSocialConnect() {
        return amountSaveForSocialConnect;
    }

    public String getCreditLineID() {
        return creditLineID;
    }

    public int getFinalApprovalErrorCode() {
        return finalApprovalErrorCode;
    }

    public int getFinalApprovalMaxTenure() {
        return finalApprovalMaxTenure;
    }

    public int getFinalApprovalMinTenure() {
        return finalApprovalMinTenure;
    }

    public String getFinalApprovalRemarks() {
        return finalApprovalRemarks;
    }

    public String getFinalApprovalStatus() {
        return finalApprovalStatus;
    }

    public String getFinalApprovedDate() {
        return finalApprovedDate;
    }

    public double getFinalApprovedInterestRate() {
        return finalApprovedInterestRate;
    }

    public long getFinalApprovedMaxAmount() {
        return finalApprovedMaxAmount;
    }

    public long getFinalApprovedMinAmount() {
        return finalApprovedMinAmount;
    }

    public int getNoOFLoans() {
        return noOFLoans;
    }

    public String getPreApprovalDate() {
        return preApprovalDate;
    }

    public int getPreApprovalErrorCode() {
        return preApprovalErrorCode;
    }

    public int getPreApprovalMaxTenure() {
        return preApprovalMaxTenure;
    }

    public int getPreApprovalMinTenure() {
        return preApprovalMinTenure;
    }

    public String getPreApprovalRemarks() {
        return preApprovalRemarks;
    }

    public String getPreApprovalStatus() {
        return preApprovalStatus;
    }

    public double getPreApprovedInterestRate() {
        return preApprovedInterestRate;
    }

    public long getPreApprovedMaxAmount() {
        return preApprovedMaxAmount;
    }

    public long getPreApprovedMinAmount() {
        return preApprovedMinAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public double getRevisedInterestRate() {
        return revisedInterestRate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Boolean getters use the is prefix, which Room matches to the breachInNBFCApproval and
     * waitingForNBFCApproval fields.
     */
    public boolean isBreachInNBFCApproval() {
        return breachInNBFCApproval;
    }

    public boolean isWaitingForNBFCApproval() {
        return waitingForNBFCApproval;
    }

    /**
     * Setters store the value as given: nothing keeps amountAvailable, amountAvailed or the other
     * figures in range or consistent with each other.
     */
    public void setAmountAvailable(long amountAvailable) {
        this.amountAvailable = amountAvailable;
    }

    public void setAmountAvailed(long amountAvailed) {
        this.amountAvailed = amountAvailed;
    }

    public void setAmountSaveForSocialConnect(double amountSaveForSocialConnect) {
        this.amountSaveForSocialConnect = amountSaveForSocialConnect;
    }

    public void setBreachInNBFCApproval(boolean breachInNBFCApproval) {
        this.breachInNBFCApproval = breachInNBFCApproval;
    }

    public void setCreditLineID(String creditLineID) {
        this.creditLineID = creditLineID;
    }

    public void setFinalApprovalErrorCode(int finalApprovalErrorCode) {
        this.finalApprovalErrorCode = finalApprovalErrorCode;
    }

    public void setFinalApprovalMaxTenure(int finalApprovalMaxTenure) {
        this.finalApprovalMaxTenure = finalApprovalMaxTenure;
    }

    public void setFinalApprovalMinTenure(int finalApprovalMinTenure) {
        this.finalApprovalMinTenure = finalApprovalMinTenure;
    }

    public void setFinalApprovalRemarks(String finalApprovalRemarks) {
        this.finalApprovalRemarks = finalApprovalRemarks;
    }

    public void setFinalApprovalStatus(String finalApprovalStatus) {
        this.finalApprovalStatus = finalApprovalStatus;
    }

    public void setFinalApprovedDate(String finalApprovedDate) {
        this.finalApprovedDate = finalApprovedDate;
    }

    public void setFinalApprovedInterestRate(double finalApprovedInterestRate) {
        this.finalApprovedInterestRate = finalApprovedInterestRate;
    }

    public void setFinalApprovedMaxAmount(long finalApprovedMaxAmount) {
        this.finalApprovedMaxAmount = finalApprovedMaxAmount;
    }

    public void setFinalApprovedMinAmount(long finalApprovedMinAmount) {
        this.finalApprovedMinAmount = finalApprovedMinAmount;
    }

    public void setNoOFLoans(int noOFLoans) {
        this.noOFLoans = noOFLoans;
    }

    public void setPreApprovalDate(String preApprovalDate) {
        this.preApprovalDate = preApprovalDate;
    }

    public void setPreApprovalErrorCode(int preApprovalErrorCode) {
        this.preApprovalErrorCode = preApprovalErrorCode;
    }

    public void setPreApprovalMaxTenure(int preApprovalMaxTenure) {
        this.preApprovalMaxTenure = preApprovalMaxTenure;
    }

    public void setPreApprovalMinTenure(int preApprovalMinTenure) {
        this.preApprovalMinTenure = preApprovalMinTenure;
    }

    public void setPreApprovalRemarks(String preApprovalRemarks) {
        this.preApprovalRemarks = preApprovalRemarks;
    }

    public void setPreApprovalStatus(String preApprovalStatus) {
        this.preApprovalStatus = preApprovalStatus;
    }

    public void setPreApprovedInterestRate(double preApprovedInterestRate) {
        this.preApprovedInterestRate = preApprovedInterestRate;
    }

    public void setPreApprovedMaxAmount(long preApprovedMaxAmount) {
        this.preApprovedMaxAmount = preApprovedMaxAmount;
    }

    public void setPreApprovedMinAmount(long preApprovedMinAmount) {
        this.preApprovedMinAmount = preApprovedMinAmount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRevisedInterestRate(double revisedInterestRate) {
        this.revisedInterestRate = revisedInterestRate;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setWaitingForNBFCApproval(boolean waitingForNBFCApproval) {
        this.waitingForNBFCApproval = waitingForNBFCApproval;
    }

    public String getNbfcApprovalWaitText() {
        return nbfcApprovalWaitText;
    }

    public void setNbfcApprovalWaitText(String nbfcApprovalWaitText) {
        this.nbfcApprovalWaitText = nbfcApprovalWaitText;
    }

    /**
     * Prints every field in declaration order. Strings are wrapped in single quotes, so a null
     * remarks prints as remarks='null', while numbers print bare, e.g.
     * preApprovedInterestRate=12.5.
     */
    @Override
    public String toString() {
        return "DBCreditLine{" +
                "creditLineID='" + creditLineID + '\'' +
                ", userID='" + userID + '\'' +
                ", preApprovedMaxAmount=" + preApprovedMaxAmount +
                ", preApprovedMinAmount=" + preApprovedMinAmount +
                ", preApprovedInterestRate=" + preApprovedInterestRate +
                ", preApprovalDate='" + preApprovalDate + '\'' +
                ", preApprovalMaxTenure=" + preApprovalMaxTenure +
                ", preApprovalMinTenure=" + preApprovalMinTenure +
                ", preApprovalRemarks='" + preApprovalRemarks + '\'' +
                ", preApprovalStatus='" + preApprovalStatus + '\'' +
                ", preApprovalErrorCode=" + preApprovalErrorCode +
                ", finalApprovedMaxAmount=" + finalApprovedMaxAmount +
                ", finalApprovedMinAmount=" + finalApprovedMinAmount +
                ", finalApprovedInterestRate=" + finalApprovedInterestRate +
                ", finalApprovedDate='" + finalApprovedDate + '\'' +
                ", finalApprovalRemarks='" + finalApprovalRemarks + '\'' +
                ", finalApprovalMaxTenure=" + finalApprovalMaxTenure +
                ", finalApprovalMinTenure=" + finalApprovalMinTenure +
                ", finalApprovalStatus='" + finalApprovalStatus + '\'' +
                ", finalApprovalErrorCode=" + finalApprovalErrorCode +
                ", updatedBy='" + updatedBy + '\'' +
                ", revisedInterestRate=" + revisedInterestRate +
                ", remarks='" + remarks + '\'' +
                ", amountAvailable=" + amountAvailable +
                ", amountAvailed=" + amountAvailed +
                ", amountSaveForSocialConnect=" + amountSaveForSocialConnect +
                ", noOFLoans=" + noOFLoans +
                ", waitingForNBFCApproval=" + waitingForNBFCApproval +
                ", nbfcApprovalWaitText='" + nbfcApprovalWaitText + '\'' +
                ", breachInNBFCApproval=" + breachInNBFCApproval +
                '}';
    }
}
