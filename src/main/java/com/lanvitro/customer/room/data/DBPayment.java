/*
 * Holds one payment as a row of the Room Payment table, keyed by loanID, plus @Ignore fields that
 * live only on the Java object. The full constructor derives loanID from the loan map; the ignored
 * fields are not stored, so a row read back carries no value for them.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Set;

@Entity(tableName = "Payment")
public class DBPayment {

    /**
     * Non-null primary key; the full constructor fills it from loanIDs, while objects built with
     * the empty constructor need setLoanID before being saved.
     */
    @NonNull
    @PrimaryKey
    private String loanID;
    private String transactionID;
    private String amount;
    private String paymentType;
    private String type;
    /**
     * latePaymentFee and prePaymentFee are stored columns, unlike interestPayable below.
     */
    private long latePaymentFee;
    private long prePaymentFee;


    @Ignore
    private long interestPayable;

    @Ignore
    private HashMap<String, Set<String>> loanIDs;
    @Ignore
    private long amountCalculated;

    public DBPayment(){}
    /**
     * loanIDs must be non-null, because its toString result becomes the primary key and a null map
     * throws NullPointerException.
     */
    public DBPayment(String transactionID, HashMap<String, Set<String>> loanIDs, String amount, String paymentType,
                     String type, long latePaymentFee, long prePaymentFee, long interestPayable, long amountCalculated) {
        this.transactionID = transactionID;
        // The map is kept by reference, so later changes by the caller show through getLoanIDs but
        // do not update loanID.
        this.loanIDs = loanIDs;
        this.amount = amount;
        this.paymentType = paymentType;
        this.type = type;
        // The key is the map's text form; for example a map from "A" to a set holding only "1"
        // gives "{A=[1]}", and with several entries the text follows HashMap iteration order.
        this.loanID = loanIDs.toString();
        this.latePaymentFee = latePaymentFee;
        this.prePaymentFee = prePaymentFee;
        this.interestPayable = interestPayable;
        this.amountCalculated = amountCalculated;
    }

    public String getAmount() {
        return amount;
    }

    public long getAmountCalculated() {
        return amountCalculated;
    }

    public long getInterestPayable() {
        return interestPayable;
    }

    public long getLatePaymentFee() {
        return latePaymentFee;
    }

    public String getLoanID() {
        return loanID;
    }

    public HashMap<String, Set<String>> getLoanIDs() {
        return loanIDs;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public long getPrePaymentFee() {
        return prePaymentFee;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountCalculated(long amountCalculated) {
        this.amountCalculated = amountCalculated;
    }

    public void setInterestPayable(long interestPayable) {
        this.interestPayable = interestPayable;
    }

    public void setLatePaymentFee(long latePaymentFee) {
        this.latePaymentFee = latePaymentFee;
    }

    public void setLoanID(String loanID) {
        this.loanID = loanID;
    }

    public void setLoanIDs(HashMap<String, Set<String>> loanIDs) {
        this.loanIDs = loanIDs;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPrePaymentFee(long prePaymentFee) {
        this.prePaymentFee = prePaymentFee;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Includes the @Ignore fields, which hold null or 0 on an object loaded from the table.
        return "DBPayment{" +
                "loanID='" + loanID + '\'' +
                ", transactionID='" + transactionID + '\'' +
                ", amount='" + amount + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", type='" + type + '\'' +
                ", latePaymentFee=" + latePaymentFee +
                ", prePaymentFee=" + prePaymentFee +
                ", interestPayable=" + interestPayable +
                ", loanIDs=" + loanIDs +
                ", amountCalculated=" + amountCalculated +
                '}';
    }
}
