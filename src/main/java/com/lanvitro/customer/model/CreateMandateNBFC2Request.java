/*
 * Request object pairing a loan ID with a key.
 */
package com.lanvitro.customer.model;

public class CreateMandateNBFC2Request {

    private String key;
    private String loanId;

    /**
     * The arguments are loanId first and then key, which is the reverse of the field order, so
     * callers must pass them in this order.
     */
    public CreateMandateNBFC2Request(String loanId, String key) {
        this.loanId = loanId;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    @Override
    public String toString() {
        return "CreateMandateNBFC2Request{" +
                "loanId='" + loanId + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
