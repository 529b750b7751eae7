/*
 * Result holder that one call can fill with any mix of credit line, workflow, loan, Aadhaar,
 * processing-fee and loan-status data, alongside an error code, message and Status. Every field
 * starts as null or 0 and is set on its own. Nothing ties the fields together, so readers must
 * null-check each field they use. Getters hand back the stored references, so changes made to a
 * returned list or map show up in this object.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.dbModels.DBLoanProcessingFee;
import com.lanvitro.customer.dbModels.DBLoanStatus;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.WorkFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreditLineOutput {

    private DBCreditLine dbCreditLine;
    private WorkFlow workFlow;
    /**
     * Defaults to 0 when never set, so an unset code cannot be told apart from an explicit 0.
     */
    private int errorCode;
    private String errorMessage;
    private Status status;
    /**
     * The fee list and the single fee below are separate fields; setting one does not update the
     * other.
     */
    private ArrayList<DBLoanProcessingFee> dbLoanProcessingFees;
    private DBLoanProcessingFee dbLoanProcessingFee;
    private DBLoan dbLoan;
    private DBAadhaar dbAadhaar;
    /**
     * Independent of dbLoan; a result may carry one loan, a list of loans, both or neither.
     */
    private ArrayList<DBLoan> dbLoanList;
    /**
     * Declared as a List, unlike the ArrayList fields, so any List implementation can be stored.
     */
    private List<DBLoanStatus> loanStatus;
    /**
     * Maps String keys to Long amounts; it stays null until setDifferentialProcessingFee is
     * called.
     */
    private Map<String,Long> differentialProcessingFee;

    public DBAadhaar getDbAadhaar() {
        return dbAadhaar;
    }

    public DBCreditLine getDbCreditLine() {
        return dbCreditLine;
    }

    public DBLoan getDbLoan() {
        return dbLoan;
    }

    public ArrayList<DBLoan> getDbLoanList() {
        return dbLoanList;
    }

    public DBLoanProcessingFee getDbLoanProcessingFee() {
        return dbLoanProcessingFee;
    }

    public ArrayList<DBLoanProcessingFee> getDbLoanProcessingFees() {
        return dbLoanProcessingFees;
    }

    public Map<String, Long> getDifferentialProcessingFee() {
        return differentialProcessingFee;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<DBLoanStatus> getLoanStatus() {
        return loanStatus;
    }

    public Status getStatus() {
        return status;
    }

    public WorkFlow getWorkFlow() {
        return workFlow;
    }

    public void setDbAadhaar(DBAadhaar dbAadhaar) {
        this.dbAadhaar = dbAadhaar;
    }

    public void setDbCreditLine(DBCreditLine dbCreditLine) {
        this.dbCreditLine = dbCreditLine;
    }

    public void setDbLoan(DBLoan dbLoan) {
        this.dbLoan = dbLoan;
    }

    public void setDbLoanList(ArrayList<DBLoan> dbLoanList) {
        this.dbLoanList = dbLoanList;
    }

    public void setDbLoanProcessingFee(DBLoanProcessingFee dbLoanProcessingFee) {
        this.dbLoanProcessingFee = dbLoanProcessingFee;
    }

    public void setDbLoanProcessingFees(ArrayList<DBLoanProcessingFee> dbLoanProcessingFees) {
        this.dbLoanProcessingFees = dbLoanProcessingFees;
    }

    public void setDifferentialProcessingFee(Map<String, Long> differentialProcessingFee) {
        this.differentialProcessingFee = differentialProcessingFee;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLoanStatus(List<DBLoanStatus> loanStatus) {
        this.loanStatus = loanStatus;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setWorkFlow(WorkFlow workFlow) {
        this.workFlow = workFlow;
    }

    /**
     * Includes every field and calls toString on each nested object, list and map, so the output
     * grows with the size of the loan and fee lists.
     */
    @Override
    public String toString() {
        return "CreditLineOutput{" +
                "dbCreditLine=" + dbCreditLine +
                ", workFlow=" + workFlow +
                ", errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", status=" + status +
                ", dbLoanProcessingFees=" + dbLoanProcessingFees +
                ", dbLoanProcessingFee=" + dbLoanProcessingFee +
                ", dbLoan=" + dbLoan +
                ", dbAadhaar=" + dbAadhaar +
                ", dbLoanList=" + dbLoanList +
                ", loanStatus=" + loanStatus +
                ", differentialProcessingFee=" + differentialProcessingFee +
                '}';
    }
}
