/*
 * Holds one user's address details as a row of the Address table, keyed by a non-null userID, with
 * plain getters and setters and no checks or derived values. A record can start empty and be
 * filled through setters, or start from just a userID. It implements Serializable, so the whole
 * object can be written with Java serialization.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;

@Entity(tableName = "Address")
public class DBAddress implements Serializable {

    /**
     * As primary key, userID allows at most one row per user, and the NonNull mark means a record
     * must have a userID before it is stored.
     */
    @PrimaryKey
    @NonNull
    private String userID;
    private String currentAddress;
    private String homeTownAddress;
    private String aadharAddress;
    private String updatedBy;
    /**
     * A whole number of months, 0 when never set.
     */
    private int residingSinceInMonths;
    /**
     * The field keeps the is prefix while the setter drops it, so setSameAsAadhaarAddress is what
     * writes this field.
     */
    private boolean isSameAsAadhaarAddress;
    private String riskTag;
    private String permanentAddress;
    private boolean rented;

    /**
     * Room builds rows with this constructor; the one-argument constructor below is marked Ignore
     * so Room never picks it.
     */
    public DBAddress() {
    }

    @Ignore
    public DBAddress(String userID) {
        this.userID = userID;
    }

    public String getAadharAddress() {
        return aadharAddress;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public String getHomeTownAddress() {
        return homeTownAddress;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public int getResidingSinceInMonths() {
        return residingSinceInMonths;
    }

    public String getRiskTag() {
        return riskTag;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isRented() {
        return rented;
    }

    public boolean isSameAsAadhaarAddress() {
        return isSameAsAadhaarAddress;
    }

    public void setAadharAddress(String aadharAddress) {
        this.aadharAddress = aadharAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public void setHomeTownAddress(String homeTownAddress) {
        this.homeTownAddress = homeTownAddress;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public void setRented(boolean rented) {
        this.rented = rented;
    }

    public void setResidingSinceInMonths(int residingSinceInMonths) {
        this.residingSinceInMonths = residingSinceInMonths;
    }

    public void setRiskTag(String riskTag) {
        this.riskTag = riskTag;
    }

    public void setSameAsAadhaarAddress(boolean sameAsAadhaarAddress) {
        isSameAsAadhaarAddress = sameAsAadhaarAddress;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return "DBAddress{" +
                "userID='" + userID + '\'' +
                ", currentAddress='" + currentAddress + '\'' +
                ", homeTownAddress='" + homeTownAddress + '\'' +
                ", aadharAddress='" + aadharAddress + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", residingSinceInMonths=" + residingSinceInMonths +
                ", isSameAsAadhaarAddress=" + isSameAsAadhaarAddress +
                ", riskTag='" + riskTag + '\'' +
                ", permanentAddress='" + permanentAddress + '\'' +
                ", rented='" + rented + '\'' +
                '}';
    }
}
