/*
 * Room entity for the PaymentHistory table, in which each private field, read and written through
 * its getter and setter, becomes a column. loanHistoryID is the non-null primary key. createdDate
 * is a Date, which Room can persist only through a type converter such as DateTypeConverter, while
 * paymentDate stays plain text. getTotalEmi and setTotalEmi are a second pair of accessors over
 * the same monthlyEmi field.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.Date;

@Entity(tableName = "PaymentHistory")
public class PaymentHistory {

    @PrimaryKey
    @NonNull
    private String loanHistoryID;

    private String loanID;
    private String userID;
    /**
     * Holds a whole number as a long, unlike principal and interest, which are doubles; the
     * totalEmi accessors read and write this same field.
     */
    private long monthlyEmi;
    private double principal;
    private double interest;
    /**
     * Stored as text in whatever format the caller sets, independent of createdDate.
     */
    private String paymentDate;
    private String remarks;
    private String paymentType;
    private String updatedBy;
    private String mobAppRemarks;
    private Date createdDate;

    public Date getCreatedDate() {
        return createdDate;
    }

    public double getInterest() {
        return interest;
    }

    public String getLoanHistoryID() {
        return loanHistoryID;
    }

    public String getLoanID() {
        return loanID;
    }

    public String getMobAppRemarks() {
        return mobAppRemarks;
    }

    public long getMonthlyEmi() {
        return monthlyEmi;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public double getPrincipal() {
        return principal;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * An alias of getMonthlyEmi that returns the same stored value, not a sum over payments.
     */
    public long getTotalEmi(){
        return monthlyEmi;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUserID() {
        return userID;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public void setLoanHistoryID(String loanHistoryID) {
        this.loanHistoryID = loanHistoryID;
    }

    public void setLoanID(String loanID) {
        this.loanID = loanID;
    }

    public void setMobAppRemarks(String mobAppRemarks) {
        this.mobAppRemarks = mobAppRemarks;
    }

    public void setMonthlyEmi(long monthlyEmi) {
        this.monthlyEmi = monthlyEmi;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPrincipal(double principal) {
        this.principal = principal;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Overwrites monthlyEmi, so calling setMonthlyEmi(500) and then setTotalEmi(700) leaves both
     * getters returning 700.
     */
    public void setTotalEmi(long totalEmi){
        this.monthlyEmi = totalEmi;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        // Prints every field, with null values shown as null, which makes it useful for logging.
        return "PaymentHistory{" +
                "loanHistoryID='" + loanHistoryID + '\'' +
                ", loanID='" + loanID + '\'' +
                ", userID='" + userID + '\'' +
                ", monthlyEmi=" + monthlyEmi +
                ", principal=" + principal +
                ", interest=" + interest +
                ", paymentDate='" + paymentDate + '\'' +
                ", remarks='" + remarks + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", mobAppRemarks='" + mobAppRemarks + '\'' +
                ", createdDate=" + createdDate +
                '}';
    }
}
