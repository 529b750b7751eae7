/*
 * Holds one response in a serializable object: photo, salary, bank, user, status, workflow, loan,
 * a single document, Aadhaar, a list of loan statuses, bureau and organization records. Callers
 * build it empty or seeded with a salary or bank record, fill the rest through setters, and read
 * them back through getters. Nothing here checks the fields or ties them together, so any of them
 * can be null.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.dbModels.DBLoanStatus;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBBureau;
import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBOrganization;
import com.lanvitro.customer.room.data.DBPhoto;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.WorkFlow;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * With Java serialization, each non-null field is written too, so its type must itself be
 * Serializable or writing fails. No serialVersionUID is declared, so Java computes one from the
 * class shape, and adding or removing fields changes it.
 */
public class OutputModel implements Serializable {
    private DBPhoto dbPhoto;
    private DBSalary dbSalary;
    private DBBank bank;
    private DBUser dbUser;
    private Status status;
    private WorkFlow workFlow;
    private DBLoan dbLoan;
    private DBDocument dbDocument;
    private DBAadhaar dbAadhaar;
    private ArrayList<DBLoanStatus> dbLoanStatus;
    private DBBureau dbBureau;
    private DBOrganization dbOrganization;

    /**
     * Leaves every field null until its setter is called.
     */
    public OutputModel() {
    }

    public DBBank getBank() {
        return bank;
    }

    public DBAadhaar getDbAadhaar() {
        return dbAadhaar;
    }

    public DBBureau getDbBureau() {
        return dbBureau;
    }

    public DBDocument getDbDocument() {
        return dbDocument;
    }

    public DBLoan getDbLoan() {
        return dbLoan;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this model.
     */
    public ArrayList<DBLoanStatus> getDbLoanStatus() {
        return dbLoanStatus;
    }

    public DBOrganization getDbOrganization() {
        return dbOrganization;
    }

    public DBPhoto getDbPhoto() {
        return dbPhoto;
    }

    public DBSalary getDbSalary() {
        return dbSalary;
    }

    public DBUser getDbUser() {
        return dbUser;
    }

    public Status getStatus() {
        return status;
    }

    public WorkFlow getWorkFlow() {
        return workFlow;
    }

    public void setBank(DBBank bank) {
        this.bank = bank;
    }

    public void setDbAadhaar(DBAadhaar dbAadhaar) {
        this.dbAadhaar = dbAadhaar;
    }

    public void setDbBureau(DBBureau dbBureau) {
        this.dbBureau = dbBureau;
    }

    public void setDbDocument(DBDocument dbDocument) {
        this.dbDocument = dbDocument;
    }

    public void setDbLoan(DBLoan dbLoan) {
        this.dbLoan = dbLoan;
    }

    public void setDbLoanStatus(ArrayList<DBLoanStatus> dbLoanStatus) {
        this.dbLoanStatus = dbLoanStatus;
    }

    public void setDbOrganization(DBOrganization dbOrganization) {
        this.dbOrganization = dbOrganization;
    }

    public void setDbPhoto(DBPhoto dbPhoto) {
        this.dbPhoto = dbPhoto;
    }

    public void setDbSalary(DBSalary dbSalary) {
        this.dbSalary = dbSalary;
    }

    public void setDbUser(DBUser dbUser) {
        this.dbUser = dbUser;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setWorkFlow(WorkFlow workFlow) {
        this.workFlow = workFlow;
    }

    @Override
    public String toString() {
        // Each nested record is rendered through its own toString and a null field prints as null.
        return "OutputModel{" +
                "dbPhoto=" + dbPhoto +
                ", dbSalary=" + dbSalary +
                ", bank=" + bank +
                ", dbUser=" + dbUser +
                ", status=" + status +
                ", workFlow=" + workFlow +
                ", dbLoan=" + dbLoan +
                ", dbDocument=" + dbDocument +
                ", dbAadhaar=" + dbAadhaar +
                ", dbLoanStatus=" + dbLoanStatus +
                ", dbBureau=" + dbBureau +
                '}';
    }

    /**
     * This constructor and the one below each take one argument of a different type, so new
     * OutputModel(null) does not compile without a cast, for example (DBSalary) null, to pick one.
     */
    public OutputModel(DBSalary dbSalary) {
        this.dbSalary = dbSalary;
    }

    public OutputModel(DBBank bank) {
        this.bank = bank;
    }
}
