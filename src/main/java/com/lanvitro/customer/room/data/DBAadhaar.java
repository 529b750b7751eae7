package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * Room entity for the Aadhaar table, one row per userID.
 */
@Entity(tableName = "Aadhaar")
public class DBAadhaar implements Serializable {
    @PrimaryKey
    @NonNull
    private String userID;
    private String aadhaarNumber;
    /**
     * The address as a JSON string, made from address when the row is stored.
     */
    private String addressString;
    private String aadhaarVerificationStatus;
    private String aadharPhotoURL;
    private String updatedBy;
    private String statusCode;
    private String statusMessage;
    private String requestID;
    private boolean isMobileLinkedWithAadhaar;
    /**
     * 1 when the mobile number is linked with the Aadhaar, else 0.
     */
    private int mobileNoLinkedWithAadhaar;
    /**
     * The address as the server sends it (a JSON object). It is not a column.
     */
    @Ignore
    private Object address;

    public DBAadhaar() {
    }

    @Ignore
    public DBAadhaar(String requestID, String aadhaarNumber) {
        this.requestID = requestID;
        this.aadhaarNumber = aadhaarNumber;
    }

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public String getAadhaarVerificationStatus() {
        return aadhaarVerificationStatus;
    }

    public String getAadharPhotoURL() {
        return aadharPhotoURL;
    }

    public Object getAddress() {
        return address;
    }

    public String getAddressString() {
        return addressString;
    }

    public int getMobileNoLinkedWithAadhaar() {
        return mobileNoLinkedWithAadhaar;
    }

    public String getRequestID() {
        return requestID;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isMobileLinkedWithAadhaar() {
        return isMobileLinkedWithAadhaar;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    public void setAadhaarVerificationStatus(String aadhaarVerificationStatus) {
        this.aadhaarVerificationStatus = aadhaarVerificationStatus;
    }

    public void setAadharPhotoURL(String aadharPhotoURL) {
        this.aadharPhotoURL = aadharPhotoURL;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public void setAddressString(String addressString) {
        this.addressString = addressString;
    }

    public void setMobileLinkedWithAadhaar(boolean mobileLinkedWithAadhaar) {
        isMobileLinkedWithAadhaar = mobileLinkedWithAadhaar;
    }

    public void setMobileNoLinkedWithAadhaar(int mobileNoLinkedWithAadhaar) {
        this.mobileNoLinkedWithAadhaar = mobileNoLinkedWithAadhaar;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return "DBAadhaar{" +
                "userID='" + userID + '\'' +
                ", aadhaarNumber='" + aadhaarNumber + '\'' +
                ", addressString='" + addressString + '\'' +
                ", aadhaarVerificationStatus='" + aadhaarVerificationStatus + '\'' +
                ", aadharPhotoURL='" + aadharPhotoURL + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", statusMessage='" + statusMessage + '\'' +
                ", requestID='" + requestID + '\'' +
                ", isMobileLinkedWithAadhaar=" + isMobileLinkedWithAadhaar +
                ", mobileNoLinkedWithAadhaar=" + mobileNoLinkedWithAadhaar +
                ", address=" + address +
                '}';
    }
}
