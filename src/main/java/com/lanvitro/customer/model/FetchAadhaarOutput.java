/*
 * Groups the three results returned together by the Fetch Aadhaar call: a DBAadhaar record, a
 * WorkFlow and a Status. There is no explicit constructor, so all three start null until set.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.WorkFlow;

/**
 * Model class to store output of Fetch Aadhaar API
 */
public class FetchAadhaarOutput {
    private DBAadhaar dbAadhaar;
    private WorkFlow workFlow;
    private Status status;

    public DBAadhaar getDbAadhaar() {
        return dbAadhaar;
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

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setWorkFlow(WorkFlow workFlow) {
        this.workFlow = workFlow;
    }

    /**
     * Nested objects are printed through their own toString(); unset fields print as "null".
     */
    @Override
    public String toString() {
        return "FetchAadhaarOutput{" +
                "dbAadhaar=" + dbAadhaar +
                ", workFlow=" + workFlow +
                ", status=" + status +
                '}';
    }
}
