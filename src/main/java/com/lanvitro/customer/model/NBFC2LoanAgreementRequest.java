package com.lanvitro.customer.model;

/**
 * Request body for a loan agreement. The loan id and IP address are taken as given, and neither is
 * checked for null or format.
 */
public class NBFC2LoanAgreementRequest {

    public NBFC2LoanAgreementRequest(String loanId, String ipAddress) {
        this.loanId = loanId;
        this.ipAddress = ipAddress;
    }

    /**
     * Package-private, so code in this package can read and write them without the setters.
     */
    String loanId, ipAddress;

    public String getIpAddress() {
        return ipAddress;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    @Override
    public String toString() {
        return "NBFC2LoanAgreementRequest{" +
                "loanId='" + loanId + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                '}';
    }
}
