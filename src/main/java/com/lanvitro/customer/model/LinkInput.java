/*
 * Holds a mobile number, email ID, otpCode, an integer loginLink, a Facebook ID and access token,
 * and two device identifiers as one mutable value object. The only constructor sets every field
 * except linkedIn, which is filled only through setLinkedIn.
 */
package com.lanvitro.customer.model;

public class LinkInput {
    /**
     * Several fields share this declaration. linkedIn among them has no constructor parameter and
     * starts null.
     */
    private String linkedIn, mobileNumber, emailID, otpCode;
    /**
     * A plain int with no range check in this class, so whatever the caller passes to the
     * constructor or setter is stored as is.
     */
    private int loginLink;
    private String facebookID, fbAccessToken;
    /**
     * deviceID and deviceUUID are two separate values, each with its own getter and setter.
     */
    private String deviceID, deviceUUID;

    /**
     * Parameter order is mobile, email, OTP, loginLink, then the two Facebook values, then the two
     * device values. Seven of the eight parameters are Strings, so swapping two of them still
     * compiles.
     */
    public LinkInput(String mobileNumber, String emailID, String otpCode, int loginLink, String facebookID, String fbAccessToken, String deviceID, String deviceUUID) {
        this.mobileNumber = mobileNumber;
        this.emailID = emailID;
        this.otpCode = otpCode;
        this.loginLink = loginLink;
        this.facebookID = facebookID;
        this.fbAccessToken = fbAccessToken;
        this.deviceID = deviceID;
        this.deviceUUID = deviceUUID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getFacebookID() {
        return facebookID;
    }

    public String getFbAccessToken() {
        return fbAccessToken;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public int getLoginLink() {
        return loginLink;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setFacebookID(String facebookID) {
        this.facebookID = facebookID;
    }

    public void setFbAccessToken(String fbAccessToken) {
        this.fbAccessToken = fbAccessToken;
    }

    public void setLinkedIn(String linkedIn) {
        this.linkedIn = linkedIn;
    }

    public void setLoginLink(int loginLink) {
        this.loginLink = loginLink;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    /**
     * Lists all nine fields, starting with the two Facebook values rather than following
     * declaration order.
     */
    @Override
    public String toString() {
        return "LinkInput{" +
                "facebookID='" + facebookID + '\'' +
                ", fbAccessToken='" + fbAccessToken + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", emailID='" + emailID + '\'' +
                ", linkedIn='" + linkedIn + '\'' +
                ", loginLink=" + loginLink +
                ", otpCode='" + otpCode + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", deviceUUID='" + deviceUUID + '\'' +
                '}';
    }
}
