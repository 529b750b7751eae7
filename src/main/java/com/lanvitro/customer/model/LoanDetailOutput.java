/*
 * Gathers into one result a DBLoan, a DBBureau record, a DBAadhaar record, a list of
 * DBWorkFlowState steps, a loan count, several flags and two Status values. Only the default
 * constructor exists, so callers fill the object through setters and read it through getters.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBBureau;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBWorkFlowState;

import java.util.ArrayList;

public class LoanDetailOutput {

    private DBLoan dbLoan;
    /**
     * The field is named dbCibil but holds a DBBureau, and its accessors are getDbCibil and
     * setDbCibil.
     */
    private DBBureau dbCibil;
    private DBAadhaar dbAadhaar;
    /**
     * Starts as a fresh Status rather than null, so getStatus returns an object even before
     * setStatus runs. cibilStatus has no such default.
     */
    private Status status = new Status();
    /**
     * Null until setWorkFlowStep is called. The setter keeps the caller's list reference, so later
     * changes to that list show through the getter.
     */
    private ArrayList<DBWorkFlowState> workFlowStep;
    private boolean setUpAutoDebit;
    /**
     * Defaults to 0 when never set.
     */
    private int loanCount;
    /**
     * Kept as a String rather than a boolean, so it holds whatever text the caller stores. Nothing
     * in this class checks the value.
     */
    private String bankStatementUpdateNeeded;
    private boolean pendingEMI;
    /**
     * A second Status, separate from status and null until setCibilStatus is called.
     */
    private Status cibilStatus;

    public String getBankStatementUpdateNeeded() {
        return bankStatementUpdateNeeded;
    }

    public Status getCibilStatus() {
        return cibilStatus;
    }

    public DBAadhaar getDbAadhaar() {
        return dbAadhaar;
    }

    public DBBureau getDbCibil() {
        return dbCibil;
    }

    public DBLoan getDbLoan() {
        return dbLoan;
    }

    public int getLoanCount() {
        return loanCount;
    }

    public Status getStatus() {
        return status;
    }

    public ArrayList<DBWorkFlowState> getWorkFlowStep() {
        return workFlowStep;
    }

    public boolean isPendingEMI() {
        return pendingEMI;
    }

    public boolean isSetUpAutoDebit() {
        return setUpAutoDebit;
    }

    public void setBankStatementUpdateNeeded(String bankStatementUpdateNeeded) {
        this.bankStatementUpdateNeeded = bankStatementUpdateNeeded;
    }

    public void setCibilStatus(Status cibilStatus) {
        this.cibilStatus = cibilStatus;
    }

    public void setDbAadhaar(DBAadhaar dbAadhaar) {
        this.dbAadhaar = dbAadhaar;
    }

    public void setDbCibil(DBBureau dbCibil) {
        this.dbCibil = dbCibil;
    }

    public void setDbLoan(DBLoan dbLoan) {
        this.dbLoan = dbLoan;
    }

    public void setLoanCount(int loanCount) {
        this.loanCount = loanCount;
    }

    public void setPendingEMI(boolean pendingEMI) {
        this.pendingEMI = pendingEMI;
    }

    /**
     * The doubled set comes from adding the set prefix to the property name setUpAutoDebit.
     */
    public void setSetUpAutoDebit(boolean setUpAutoDebit) {
        this.setUpAutoDebit = setUpAutoDebit;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setWorkFlowStep(ArrayList<DBWorkFlowState> workFlowStep) {
        this.workFlowStep = workFlowStep;
    }

    /**
     * Prints dbAadhaar last even though it is declared third.
     */
    @Override
    public String toString() {
        return "LoanDetailOutput{" +
                "dbLoan=" + dbLoan +
                ", dbCibil=" + dbCibil +
                ", status=" + status +
                ", workFlowStep=" + workFlowStep +
                ", setUpAutoDebit=" + setUpAutoDebit +
                ", loanCount=" + loanCount +
                ", bankStatementUpdateNeeded='" + bankStatementUpdateNeeded + '\'' +
                ", pendingEMI=" + pendingEMI +
                ", cibilStatus=" + cibilStatus +
                ", dbAadhaar=" + dbAadhaar +
                '}';
    }
}
