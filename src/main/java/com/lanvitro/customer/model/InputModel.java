/*
 * A mutable request holder of string fields: a key, a photo URL, PAN number, account number, IFSC
 * code, salary slip and bank statement URLs and an institution ID. The three constructors each
 * fill a different subset, and setters fill the rest, so unset fields are null.
 */
package com.lanvitro.customer.model;

public class InputModel {

    private String key;
    private String photoURL;
    private String panNo;
    private String accountNo;
    private String ifscCode;
    private String salarySlipURL;
    private String bankStatementURL;
    private String institutionID;

    /**
     * Every field starts null; use this with setters when the other constructors do not cover the
     * needed fields.
     */
    public InputModel() {
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankStatementURL() {
        return bankStatementURL;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getInstitutionID() {
        return institutionID;
    }

    public String getKey() {
        return key;
    }

    public String getPanNo() {
        return panNo;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public String getSalarySlipURL() {
        return salarySlipURL;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBankStatementURL(String bankStatementURL) {
        this.bankStatementURL = bankStatementURL;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setInstitutionID(String institutionID) {
        this.institutionID = institutionID;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setSalarySlipURL(String salarySlipURL) {
        this.salarySlipURL = salarySlipURL;
    }

    /**
     * Quotes each value, so a null field prints as 'null' inside quotes, which makes it look the
     * same as the literal text "null".
     */
    @Override
    public String toString() {
        return "InputModel{" +
                "key='" + key + '\'' +
                ", photoURL='" + photoURL + '\'' +
                ", panNo='" + panNo + '\'' +
                ", accountNo='" + accountNo + '\'' +
                ", ifscCode='" + ifscCode + '\'' +
                ", salarySlipURL='" + salarySlipURL + '\'' +
                ", bankStatementURL='" + bankStatementURL + '\'' +
                ", institutionID='" + institutionID + '\'' +
                '}';
    }

    /**
     * A single String argument always goes to photoURL. new InputModel("x") does not set key; use
     * setKey() for that.
     */
    public InputModel(String photoURL) {
        this.photoURL = photoURL;
    }

    /**
     * Bank details pair: accountNo comes first and ifscCode second. Swapping the arguments
     * compiles, because both are String.
     */
    public InputModel(String accountNo, String ifscCode) {
        this.accountNo = accountNo;
        this.ifscCode = ifscCode;
    }
}
