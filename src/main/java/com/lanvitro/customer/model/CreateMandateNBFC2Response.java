/*
 * Response holding three document strings and a Status, filled only through setters.
 */
package com.lanvitro.customer.model;

public class CreateMandateNBFC2Response {

    private String loanAgreement;
    private String loanNach;
    private String sampleNach;
    /**
     * Null until setStatus is called, because the class declares no constructor or initializer.
     */
    private Status status;

    public String getLoanAgreement() {
        return loanAgreement;
    }

    public String getLoanNach() {
        return loanNach;
    }

    public String getSampleNach() {
        return sampleNach;
    }

    public Status getStatus() {
        return status;
    }

    public void setLoanAgreement(String loanAgreement) {
        this.loanAgreement = loanAgreement;
    }

    public void setLoanNach(String loanNach) {
        this.loanNach = loanNach;
    }

    public void setSampleNach(String sampleNach) {
        this.sampleNach = sampleNach;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Prints status first and the three strings after it, in the reverse of their field order.
     */
    @Override
    public String toString() {
        return "CreateMandateNBFC2Response{" +
                "status=" + status +
                ", sampleNach='" + sampleNach + '\'' +
                ", loanNach='" + loanNach + '\'' +
                ", loanAgreement='" + loanAgreement + '\'' +
                '}';
    }
}
