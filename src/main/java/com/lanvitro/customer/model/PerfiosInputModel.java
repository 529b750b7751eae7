/*
 * Builds an input carrying a transaction id, an optional user id and a key string. Both
 * constructors fill key with the same fixed value.
 */
package com.lanvitro.customer.model;

public class PerfiosInputModel {

    private String key;
    private String  niraTransactionID;
    private String userID;

    /**
     * Sets the same key as the two-argument form but leaves userID null.
     */
    public PerfiosInputModel(String niraTransactionID){

        this.niraTransactionID = niraTransactionID;
        key = "perfiosTransaction";


    }

    public PerfiosInputModel(String niraTransactionID, String userID){

        this.niraTransactionID = niraTransactionID;
        key = "perfiosTransaction";
        this.userID = userID;
    }

    public String getKey() {
        return key;
    }

    public String getNiraTransactionID() {
        return niraTransactionID;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Replaces the key that the constructors set, so the fixed value only holds while no caller
     * changes it.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setNiraTransactionID(String niraTransactionID) {
        this.niraTransactionID = niraTransactionID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return "PerfiosInputModel{" +
                "key='" + key + '\'' +
                ", niraTransactionID='" + niraTransactionID + '\'' +
                ", userID='" + userID + '\'' +
                '}';
    }
}
