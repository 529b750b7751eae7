/*
 * Input for e-sign calls that carries a key, document ID, loan ID, an alternate email ID and a
 * signed flag. Each constructor fills a different subset, and fields it does not take stay null or
 * false until set through setters.
 */
package com.lanvitro.customer.model;

public class EsignInput {

    private String key;
    private String documentID;
    private String loanID;
    private String diffEmailId;
    /**
     * Set only by the four-argument constructor; otherwise false. It is also left out of toString.
     */
    private boolean isSigned;

    public EsignInput(String key, String documentID, String loanID) {
        this.key = key;
        this.documentID = documentID;
        this.loanID = loanID;
    }

    public EsignInput(String key, String documentID, String loanID, boolean isSigned) {
        this.key = key;
        this.documentID = documentID;
        this.loanID = loanID;
        this.isSigned = isSigned;
    }

    /**
     * Document ID stays null here.
     */
    public EsignInput(String key,String loanID){
        this.key = key;
        this.loanID = loanID;
    }

    /**
     * Only the loan ID is set; key and document ID stay null.
     */
    public EsignInput(String loanID){
        this.loanID = loanID;
    }

    /**
     * Leaves every field unset, so all values come from setters.
     */
    public EsignInput() {

    }

    public String getDiffEmailId() {
        return diffEmailId;
    }

    public String getDocumentID() {
        return documentID;
    }

    public String getKey() {
        return key;
    }

    public String getLoanID() {
        return loanID;
    }

    public void setDiffEmailId(String diffEmailId) {
        this.diffEmailId = diffEmailId;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLoanID(String loanID) {
        this.loanID = loanID;
    }

    @Override
    public String toString() {
        return "EsignInput{" +
                "key='" + key + '\'' +
                ", documentID='" + documentID + '\'' +
                ", loanID='" + loanID + '\'' +
                ", diffEmailId='" + diffEmailId + '\'' +
                '}';
    }
}
