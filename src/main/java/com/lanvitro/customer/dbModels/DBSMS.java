/*
 * Holds one SMS message along with transaction details: amount, type, account balance and bank
 * name, plus the owning userID and updatedBy. The only constructor takes smsID, senderName,
 * smsDate and message, and the remaining fields are set afterwards through setters. The class
 * carries no Room annotations.
 */
package com.lanvitro.customer.dbModels;

public class DBSMS {
    private String smsID;
    private String senderName;
    private String smsDate;
    private String message;
    /**
     * Both money fields are doubles that read 0.0 until set, so an SMS whose amount was never
     * assigned looks the same as one with a zero amount.
     */
    private double transactionAmount;
    private String transactionType;
    private String userID;
    private double accountBalance;
    private String updatedBy;
    private String bankName;

    /**
     * Sets only the identity and text fields. For example, new DBSMS(id, sender, date, text)
     * leaves transactionAmount and accountBalance at 0.0 and transactionType, bankName, userID and
     * updatedBy null.
     */
    public DBSMS(String smsID, String senderName, String smsDate, String message) {
        this.smsID = smsID;
        this.senderName = senderName;
        this.smsDate = smsDate;
        this.message = message;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public String getBankName() {
        return bankName;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSmsDate() {
        return smsDate;
    }

    public String getSmsID() {
        return smsID;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUserID() {
        return userID;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSmsDate(String smsDate) {
        this.smsDate = smsDate;
    }

    public void setSmsID(String smsID) {
        this.smsID = smsID;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Prints fields in an order different from declaration, with transactionAmount second and
     * message last.
     */
    @Override
    public String toString() {
        return "DBSMS{" +
                "smsID='" + smsID + '\'' +
                ", transactionAmount=" + transactionAmount +
                ", transactionType='" + transactionType + '\'' +
                ", senderName='" + senderName + '\'' +
                ", bankName='" + bankName + '\'' +
                ", smsDate='" + smsDate + '\'' +
                ", userID='" + userID + '\'' +
                ", accountBalance=" + accountBalance +
                ", updatedBy='" + updatedBy + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
