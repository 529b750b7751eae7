package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.DBLoan;

/**
 * Response to an uploaded mandate or loan agreement: the status and the updated loan.
 */
public class SendMandateNBFC2Response {
    private Status status;
    private DBLoan dbLoan;

    public SendMandateNBFC2Response() {
    }

    public Status getStatus() {
        return status;
    }

    public DBLoan getDbLoan() {
        return dbLoan;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setDbLoan(DBLoan dbLoan) {
        this.dbLoan = dbLoan;
    }

    @Override
    public String toString() {
        return "SendMandateNBFC2Response{" +
                "status=" + status +
                ", dbLoan=" + dbLoan +
                '}';
    }
}
