/*
 * Room entity for the PaymentDue table that holds one loan payment record per loanHistoryID: the
 * loan and user it belongs to, the EMI amount, its principal and interest split, payment details,
 * remarks and a creation time. It is a plain bean read and written through getters and setters,
 * and it implements Serializable so an instance can be written with Java serialization.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "PaymentDue")
public class RoomPaymentDue implements Serializable {
    /**
     * The primary key: Room rejects a null here, so set it before any insert.
     */
    @NonNull
    @PrimaryKey
    private String loanHistoryID;
    private String loanID;
    private String userID;
    /**
     * Backs both the monthlyEmi and totalEmi accessor pairs, so the two names always read and
     * write the same value.
     */
    private long monthlyEmi;
    private double principal;
    private double interest;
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
     * Returns monthlyEmi, since there is no separate total field.
     */
    public long getTotalEmi() {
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
     * Overwrites monthlyEmi; a later setMonthlyEmi call replaces this value, and the reverse also
     * holds.
     */
    public void setTotalEmi(long monthlyEmi) {
        this.monthlyEmi = monthlyEmi;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }


    /**
     * Lists every stored field, with string fields wrapped in single quotes and createdDate
     * printed through Date.toString.
     */
    @Override
    public String toString() {
        return "RoomPaymentDue{" +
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
