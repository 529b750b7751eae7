/*
 * Carries the input for one of two account submission paths. One path uses a typed bank account
 * number, IFSC code and PAN number. The other uses a map of file names to passwords together with
 * an institution ID. The constructors fill one group or both, and validate accepts the object when
 * either group is complete.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.utility.CommonUtility;

import java.util.HashMap;

public class AccountDetailsInput {
    private String accountNumber;
    private String ifscCode;
    private String panNumber;
    /**
     * The raw-typed constructors store whatever map is passed, so its String-to-String typing is
     * not checked at assignment.
     */
    private HashMap<String, String> fileNameAndPasswordMap;
    private String intitutionID;

    public AccountDetailsInput(String accountNumber, String ifscCode, String panNumber) {
        this.accountNumber = accountNumber;
        this.ifscCode = ifscCode;
        this.panNumber = panNumber;
    }

    /**
     * Leaves the account number, IFSC and PAN null, so validate can pass only through the
     * map-and-institution path.
     */
    public AccountDetailsInput(HashMap fileNameAndPasswordMap, String intitutionID) {
        this.fileNameAndPasswordMap = fileNameAndPasswordMap;
        this.intitutionID = intitutionID;
    }

    public AccountDetailsInput(String accountNumber, String ifscCode, String panNumber, HashMap fileNameAndPasswordMap, String intitutionID) {
        this.accountNumber = accountNumber;
        this.ifscCode = ifscCode;
        this.panNumber = panNumber;
        this.fileNameAndPasswordMap = fileNameAndPasswordMap;
        this.intitutionID = intitutionID;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public HashMap<String, String> getFileNameAndPasswordMap() {
        return fileNameAndPasswordMap;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getIntitutionID() {
        return intitutionID;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setFileNameAndPasswordMap(HashMap<String, String> fileNameAndPasswordMap) {
        this.fileNameAndPasswordMap = fileNameAndPasswordMap;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setIntitutionID(String intitutionID) {
        this.intitutionID = intitutionID;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    @Override
    public String toString() {
        return "AccountDetailsInput{" +
                "accountNumber='" + accountNumber + '\'' +
                ", ifscCode='" + ifscCode + '\'' +
                ", panNumber='" + panNumber + '\'' +
                ", fileNameAndPasswordMap=" + fileNameAndPasswordMap +
                ", intitutionID='" + intitutionID + '\'' +
                '}';
    }

    /**
     * Because && binds tighter than ||, this returns true when all three strings pass
     * isValidString, or when the map is non-null, non-empty and the institution ID passes. For
     * example, with the PAN null but a map of one entry and institution ID "I1", the first group
     * fails, the second passes, and the result is true.
     */
    public boolean validate() {
        if (CommonUtility.isValidString(accountNumber) && CommonUtility.isValidString(ifscCode) && CommonUtility.isValidString(panNumber)
                || !(fileNameAndPasswordMap == null || fileNameAndPasswordMap.isEmpty() || !CommonUtility.isValidString(intitutionID))) {
            return true;
        }
        return false;
    }
}
