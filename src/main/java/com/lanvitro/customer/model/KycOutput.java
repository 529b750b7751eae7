/*
 * Groups a Status with a WorkFlow, a DBSalary, a DBDocument list and a DBBank into one result
 * object. The three constructors set status and then, in turn, workFlow and dbSalary. No
 * constructor takes the document list or the bank, so those two are filled only through their
 * setters.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.WorkFlow;

import java.util.ArrayList;

public class KycOutput {
    /**
     * Null unless setDbDocument is called. The setter stores the caller's list reference, not a
     * copy.
     */
    private ArrayList<DBDocument> dbDocument;
    /**
     * Reached through getDbBank and setDbBank rather than accessors named after the field, and
     * null unless setDbBank is called.
     */
    private DBBank dbUserBank;
    private Status status;
    private WorkFlow workFlow;
    private DBSalary dbSalary;

    public KycOutput(Status status) {
        this.status = status;
    }

    public KycOutput(Status status, WorkFlow workFlow) {
        this.status = status;
        this.workFlow = workFlow;
    }

    public KycOutput(Status status, WorkFlow workFlow, DBSalary dbSalary) {
        this.status = status;
        this.workFlow = workFlow;
        this.dbSalary = dbSalary;
    }

    public DBBank getDbBank() {
        return dbUserBank;
    }

    public ArrayList<DBDocument> getDbDocument() {
        return dbDocument;
    }

    public DBSalary getDbSalary() {
        return dbSalary;
    }

    public Status getStatus() {
        return status;
    }

    public WorkFlow getWorkFlow() {
        return workFlow;
    }

    public void setDbBank(DBBank dbUserBank) {
        this.dbUserBank = dbUserBank;
    }

    public void setDbDocument(ArrayList<DBDocument> dbDocument) {
        this.dbDocument = dbDocument;
    }

    public void setDbSalary(DBSalary dbSalary) {
        this.dbSalary = dbSalary;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setWorkFlow(WorkFlow workFlow) {
        this.workFlow = workFlow;
    }

    /**
     * Prints every field, with the bank under the label dbBank, so members that were never set
     * appear as the text null.
     */
    @Override
    public String toString() {
        return "KycOutput{" +
                "status=" + status +
                ", workFlow=" + workFlow +
                ", dbDocument=" + dbDocument +
                ", dbSalary=" + dbSalary +
                ", dbBank=" + dbUserBank +
                '}';
    }
}
