/*
 * Holds everything a loan EMI fetch returns in one object: the Status, the DBLoan, lists of
 * payment history, payment dues and outstanding dues, two date strings and auto-debit and payment
 * flags. Fields are filled only through setters, so any of them may be null, or false for the two
 * booleans, when read.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.PaymentHistory;
import com.lanvitro.customer.room.data.RoomOutstandingDue;
import com.lanvitro.customer.room.data.RoomPaymentDue;

import java.util.ArrayList;

/**
 * Model class to store output of Fetch Loan EMI API
 */
public class FetchLoanEMIOutput {

    private Status status;
    private ArrayList<PaymentHistory> dbPaymentHistory;
    private ArrayList<RoomPaymentDue> dbPaymentDue;
    private DBLoan dbLoan;
    private ArrayList<RoomOutstandingDue> outstandingDues;
    /**
     * Dates are kept as plain strings; nothing here parses or checks their format.
     */
    private String currentDate;
    private String paymentDate;
    /**
     * Primitive flags default to false, so an unset value reads the same as an explicit false.
     */
    private boolean isAutoDebitSetup;
    private boolean isPaymentAllowed;
    private String autodebitStatus;


    public String getAutodebitStatus() {
        return autodebitStatus;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public DBLoan getDbLoan() {
        return dbLoan;
    }

    public ArrayList<RoomPaymentDue> getDbPaymentDue() {
        return dbPaymentDue;
    }

    public ArrayList<PaymentHistory> getDbPaymentHistory() {
        return dbPaymentHistory;
    }

    public ArrayList<RoomOutstandingDue> getOutstandingDues() {
        return outstandingDues;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isAutoDebitSetup() {
        return isAutoDebitSetup;
    }

    public boolean isPaymentAllowed() {
        return isPaymentAllowed;
    }

    /**
     * Named without the "is" prefix while the getter keeps it, so the property pairs as
     * isAutoDebitSetup()/setAutoDebitSetup().
     */
    public void setAutoDebitSetup(boolean autoDebitSetup) {
        isAutoDebitSetup = autoDebitSetup;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setDbLoan(DBLoan dbLoan) {
        this.dbLoan = dbLoan;
    }

    public void setDbPaymentDue(ArrayList<RoomPaymentDue> dbPaymentDue) {
        this.dbPaymentDue = dbPaymentDue;
    }

    public void setDbPaymentHistory(ArrayList<PaymentHistory> dbPaymentHistory) {
        this.dbPaymentHistory = dbPaymentHistory;
    }

    public void setOutstandingDues(ArrayList<RoomOutstandingDue> outstandingDues) {
        this.outstandingDues = outstandingDues;
    }

    public void setPaymentAllowed(boolean paymentAllowed) {
        isPaymentAllowed = paymentAllowed;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Lists print through ArrayList.toString(), which calls toString() on each element, so large
     * histories produce long output.
     */
    @Override
    public String toString() {
        return "FetchLoanEMIOutput{" +
                "status=" + status +
                ", dbPaymentHistory=" + dbPaymentHistory +
                ", dbPaymentDue=" + dbPaymentDue +
                ", dbLoan=" + dbLoan +
                ", outstandingDues=" + outstandingDues +
                ", currentDate='" + currentDate + '\'' +
                ", paymentDate='" + paymentDate + '\'' +
                ", isAutoDebitSetup=" + isAutoDebitSetup +
                ", isPaymentAllowed=" + isPaymentAllowed +
                ", autodebitStatus='" + autodebitStatus + '\'' +
                '}';
    }
}
