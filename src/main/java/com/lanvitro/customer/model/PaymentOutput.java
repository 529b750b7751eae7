/*
 * Pairs a loan record with a status as one payment result.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.DBLoan;

/**
 * Only the default constructor exists, so both fields are null until their setters are called.
 */
public class PaymentOutput {
    private DBLoan dbLoan;
    private Status status;

    public DBLoan getDbLoan() {
        return dbLoan;
    }

    public Status getStatus() {
        return status;
    }

    public void setDbLoan(DBLoan dbLoan) {
        this.dbLoan = dbLoan;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "PaymentOutput{" +
                "dbLoan=" + dbLoan +
                ", status=" + status +
                '}';
    }
}
