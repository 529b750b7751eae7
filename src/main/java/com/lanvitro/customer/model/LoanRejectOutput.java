/*
 * Pairs a Status with a noOfDays count. Only the default constructor exists, so noOfDays reads 0
 * and status reads null until their setters are called.
 */
package com.lanvitro.customer.model;

public class LoanRejectOutput {
    private int noOfDays;
    private Status status;

    public int getNoOfDays() {
        return noOfDays;
    }

    public Status getStatus() {
        return status;
    }

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "LoanRejectOutput{" +
                "noOfDays=" + noOfDays +
                ", status=" + status +
                '}';
    }
}
