package com.lanvitro.customer.model;

/**
 * Tells the server that the signed document of a loan has been uploaded; type is
 * "ManualMandate" for the NACH mandate and "ManualSign" for the loan agreement.
 */
public class SendMandateNBFC2Request {
    private String loanId;
    private String type;

    public SendMandateNBFC2Request() {
    }

    public SendMandateNBFC2Request(String loanId, String type) {
        this.loanId = loanId;
        this.type = type;
    }

    public String getLoanId() {
        return loanId;
    }

    public String getType() {
        return type;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SendMandateNBFC2Request{" +
                "loanId='" + loanId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
