/*
 * Holds the result of a PAN, Aadhaar and selfie step: a status, a workflow and a user record. Each
 * field is set and read through its own accessor pair.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.WorkFlow;

public class PANAadhaarAndSelfieOutput {

    private Status status;
    private WorkFlow workFlow;
    private DBUser dbUser;

    /**
     * Leaves status, workFlow and dbUser null until the setters are called.
     */
    public PANAadhaarAndSelfieOutput(){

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
        return "PANAadhaarAndSelfieOutput{" +
                "status=" + status +
                ", workFlow=" + workFlow +
                ", dbUser=" + dbUser +
                '}';
    }
}
