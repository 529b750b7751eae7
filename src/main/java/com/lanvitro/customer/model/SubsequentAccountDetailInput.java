package com.lanvitro.customer.model;

import java.util.HashMap;

/**
 * Bank account of a subsequent loan, optionally with the uploaded statements (file UUID to
 * password) and the institution they belong to.
 */
public class SubsequentAccountDetailInput {
    private String bankAccNo;
    private String ifscCode;
    private HashMap<String, String> fileUUIDMap;
    private String institutionID;

    public SubsequentAccountDetailInput() {
    }

    public SubsequentAccountDetailInput(String bankAccNo, String ifscCode) {
        this.bankAccNo = bankAccNo;
        this.ifscCode = ifscCode;
    }

    public SubsequentAccountDetailInput(String bankAccNo, String ifscCode, HashMap<String, String> fileUUIDMap, String institutionID) {
        this.bankAccNo = bankAccNo;
        this.ifscCode = ifscCode;
        this.fileUUIDMap = fileUUIDMap;
        this.institutionID = institutionID;
    }

    public String getBankAccNo() {
        return bankAccNo;
    }

    public HashMap<String, String> getFileUUIDMap() {
        return fileUUIDMap;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getInstitutionID() {
        return institutionID;
    }

    public void setBankAccNo(String bankAccNo) {
        this.bankAccNo = bankAccNo;
    }

    public void setFileUUIDMap(HashMap<String, String> fileUUIDMap) {
        this.fileUUIDMap = fileUUIDMap;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setInstitutionID(String institutionID) {
        this.institutionID = institutionID;
    }

    @Override
    public String toString() {
        return "SubsequentAccountDetailInput{" +
                "bankAccNo='" + bankAccNo + '\'' +
                ", ifscCode='" + ifscCode + '\'' +
                ", fileUUIDMap=" + fileUUIDMap +
                ", institutionID='" + institutionID + '\'' +
                '}';
    }
}
