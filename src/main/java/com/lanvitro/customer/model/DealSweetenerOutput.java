/*
 * Result of a deal-sweetener call, holding a Status, the credit line, the user, the workflow, an
 * amount saved and a boolean flag, all written through setters.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.WorkFlow;

public class DealSweetenerOutput {
    /**
     * Starts as a new Status, so getStatus returns non-null unless setStatus(null) is called.
     */
    private Status status = new Status();
    private DBCreditLine creditLine;
    private DBUser dbUser;
    private WorkFlow workflow;
    /**
     * Kept as text, so callers must parse it before doing any arithmetic.
     */
    private String amountSaved;
    /**
     * Defaults to false until setFlag is called.
     */
    private boolean flag;

    public String getAmountSaved() {
        return amountSaved;
    }

    public DBCreditLine getCreditLine() {
        return creditLine;
    }

    public DBUser getDbUser() {
        return dbUser;
    }

    public Status getStatus() {
        return status;
    }

    public WorkFlow getWorkflow() {
        return workflow;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setAmountSaved(String amountSaved) {
        this.amountSaved = amountSaved;
    }

    public void setCreditLine(DBCreditLine creditLine) {
        this.creditLine = creditLine;
    }

    public void setDbUser(DBUser dbUser) {
        this.dbUser = dbUser;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setWorkflow(WorkFlow workflow) {
        this.workflow = workflow;
    }

    /**
     * The amount is quoted in the output while the flag and nested objects are not.
     */
    @Override
    public String toString() {
        return "DealSweetenerOutput{" +
                "status=" + status +
                ", creditLine=" + creditLine +
                ", dbUser=" + dbUser +
                ", workflow=" + workflow +
                ", amountSaved='" + amountSaved + '\'' +
                ", flag=" + flag +
                '}';
    }
}
