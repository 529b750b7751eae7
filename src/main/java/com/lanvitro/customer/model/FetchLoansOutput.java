/*
 * Carries the result of fetching all loans: the DBLoan list, two SummedEMI lists, outstanding dues
 * and a Status. There is no explicit constructor, so every field stays null until its setter is
 * called and callers must check before iterating.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.RoomOutstandingDue;

import java.util.ArrayList;

/**
 * Model class to store output of Fetch Loans API
 */
public class FetchLoansOutput {
    private ArrayList<DBLoan> loanArray;
    /**
     * Due and history totals share the SummedEMI type but are kept in separate lists, so callers
     * pick by getter, not by element contents.
     */
    private ArrayList<SummedEMI> summedDueEMIArray;
    private ArrayList<SummedEMI> summedHistoryArray;
    private ArrayList<RoomOutstandingDue> outstandingDues;
    private Status status;

    public ArrayList<DBLoan> getLoanArray() {
        return loanArray;
    }

    public ArrayList<RoomOutstandingDue> getOutstandingDues() {
        return outstandingDues;
    }

    public Status getStatus() {
        return status;
    }

    public ArrayList<SummedEMI> getSummedDueEMIArray() {
        return summedDueEMIArray;
    }

    public ArrayList<SummedEMI> getSummedHistoryArray() {
        return summedHistoryArray;
    }

    public void setLoanArray(ArrayList<DBLoan> loanArray) {
        this.loanArray = loanArray;
    }

    public void setOutstandingDues(ArrayList<RoomOutstandingDue> outstandingDues) {
        this.outstandingDues = outstandingDues;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setSummedDueEMIArray(ArrayList<SummedEMI> summedDueEMIArray) {
        this.summedDueEMIArray = summedDueEMIArray;
    }

    public void setSummedHistoryArray(ArrayList<SummedEMI> summedHistoryArray) {
        this.summedHistoryArray = summedHistoryArray;
    }

    /**
     * Concatenates each list with ArrayList.toString(), so element output depends on each
     * element's own toString().
     */
    @Override
    public String toString() {
        return "FetchLoansOutput{" +
                "loanArray=" + loanArray +
                ", summedDueEMIArray=" + summedDueEMIArray +
                ", summedHistoryArray=" + summedHistoryArray +
                ", outstandingDues=" + outstandingDues +
                ", status=" + status +
                '}';
    }
}
