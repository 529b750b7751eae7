package com.lanvitro.customer.model;

/**
 * Response to a loan agreement request.
 */
public class NBFC2LoanAgreementResponse {
    private Status status;

    public NBFC2LoanAgreementResponse() {
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "NBFC2LoanAgreementResponse{" +
                "status=" + status +
                '}';
    }
}
