package com.lanvitro.customer.model;

/**
 * A signed document of a loan (by type) that has been uploaded.
 */
public class LoanDocInput {
    private String loanID;
    private String documentType;
    private String documentURL;

    public LoanDocInput() {
    }

    public LoanDocInput(String loanID, String documentType, String documentURL) {
        this.loanID = loanID;
        this.documentType = documentType;
        this.documentURL = documentURL;
    }

    public String getLoanID() {
        return loanID;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDocumentURL() {
        return documentURL;
    }

    public void setLoanID(String loanID) {
        this.loanID = loanID;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setDocumentURL(String documentURL) {
        this.documentURL = documentURL;
    }

    @Override
    public String toString() {
        return "LoanDocInput{" +
                "loanID='" + loanID + '\'' +
                ", documentType='" + documentType + '\'' +
                ", documentURL='" + documentURL + '\'' +
                '}';
    }
}
