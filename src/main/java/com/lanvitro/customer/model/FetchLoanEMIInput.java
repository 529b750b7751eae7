package com.lanvitro.customer.model;

/**
 * Model class to store input of Fetch Loan EMI API
 */
public class FetchLoanEMIInput {

    private String loanID;

    /**
     * loanID is stored as given. Null and empty values are not rejected, and toString prints a
     * null one as 'null'.
     */
    public FetchLoanEMIInput(String loanID) {
        this.loanID = loanID;
    }

    public String getLoanID() {
        return loanID;
    }

    public void setLoanID(String loanID) {
        this.loanID = loanID;
    }

    @Override
    public String toString() {
        return "FetchLoanEMIInput{" +
                "loanID='" + loanID + '\'' +
                '}';
    }
}
