package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.DBBank;

/**
 * Response to the bank details of a subsequent loan: the status and the bank as the server saved it.
 */
public class SubsequentBSResponse {
    private Status status;
    private DBBank bank;

    public SubsequentBSResponse() {
    }

    public DBBank getBank() {
        return bank;
    }

    public Status getStatus() {
        return status;
    }

    public void setBank(DBBank bank) {
        this.bank = bank;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "SubsequentBSResponse{" +
                "status=" + status +
                ", bank=" + bank +
                '}';
    }
}
