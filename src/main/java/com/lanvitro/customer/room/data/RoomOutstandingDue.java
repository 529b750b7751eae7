/*
 * Room entity for the OutstandingEMI table, keyed by loanDueID, holding one loan's due amount,
 * late fee, delay in days and a pay-now flag. Each field has a plain getter and setter, and
 * toString lists them all.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;

@Entity(tableName = "OutstandingEMI")
public class RoomOutstandingDue implements Serializable {

    @PrimaryKey
    @NonNull
    private String loanDueID;
    private String loanID;
    private String dueMonth;
    private long dueAmount;
    private long latePaymentFee;
    /**
     * The column name comes from the field name, so renaming this field renames the column; the
     * setter drops the "is" prefix.
     */
    private boolean isPayNowOptionApplicable;
    private String visibleLoanID;
    /**
     * Day count held as long with no range check; nothing here keeps it non-negative.
     */
    private long noOfDaysDelayed;

    public long getDueAmount() {
        return dueAmount;
    }

    public String getDueMonth() {
        return dueMonth;
    }

    public long getLatePaymentFee() {
        return latePaymentFee;
    }

    public String getLoanDueID() {
        return loanDueID;
    }

    public String getLoanID() {
        return loanID;
    }

    public long getNoOfDaysDelayed() {
        return noOfDaysDelayed;
    }

    public String getVisibleLoanID() {
        return visibleLoanID;
    }

    public boolean isPayNowOptionApplicable() {
        return isPayNowOptionApplicable;
    }

    public void setDueAmount(long dueAmount) {
        this.dueAmount = dueAmount;
    }

    public void setDueMonth(String dueMonth) {
        this.dueMonth = dueMonth;
    }

    public void setLatePaymentFee(long latePaymentFee) {
        this.latePaymentFee = latePaymentFee;
    }

    public void setLoanDueID(String loanDueID) {
        this.loanDueID = loanDueID;
    }

    public void setLoanID(String loanID) {
        this.loanID = loanID;
    }

    public void setNoOfDaysDelayed(long noOfDaysDelayed) {
        this.noOfDaysDelayed = noOfDaysDelayed;
    }

    public void setPayNowOptionApplicable(boolean payNowOptionApplicable) {
        isPayNowOptionApplicable = payNowOptionApplicable;
    }

    public void setVisibleLoanID(String visibleLoanID) {
        this.visibleLoanID = visibleLoanID;
    }

    @Override
    public String toString() {
        return "RoomOutstandingDue{" +
                "loanDueID='" + loanDueID + '\'' +
                ", loanID='" + loanID + '\'' +
                ", dueMonth='" + dueMonth + '\'' +
                ", dueAmount=" + dueAmount +
                ", latePaymentFee=" + latePaymentFee +
                ", isPayNowOptionApplicable=" + isPayNowOptionApplicable +
                ", visibleLoanID='" + visibleLoanID + '\'' +
                ", noOfDaysDelayed=" + noOfDaysDelayed +
                '}';
    }
}
