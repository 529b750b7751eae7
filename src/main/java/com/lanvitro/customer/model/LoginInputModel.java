/*
 * Carries a login request's values in one mutable object: phone and email, OTP and referral codes,
 * Facebook ID and token, device identifiers, name, gender and date of birth, app version and
 * language preference. Besides the empty constructor, one constructor fills the email and OTP
 * group of fields and another fills the Facebook group. Every other field is set only through its
 * setter.
 */
package com.lanvitro.customer.model;

public class LoginInputModel {
    /**
     * mobileNo and mobileNumber are two independent fields. The email constructor fills only
     * mobileNo, and nothing in this class copies one into the other.
     */
    private String mobileNo;
    private String otpCode;
    private String referralCode;
    private String emailID;
    private String deviceID;
    private String facebookID;
    /**
     * userID has no constructor parameter and is set only through setUserID.
     */
    private String userID;
    private String fbAccessToken;
    private String deviceUUID;
    private String mobileNumber;
    private String gender;
    private String dateOfBirth;
    private String name;
    /**
     * deviceIdentifier is a third device field, separate from deviceID and deviceUUID, and is set
     * only by its setter.
     */
    private String deviceIdentifier;
    private String appVersion;
    private String languagePref;

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public LoginInputModel() {

    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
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

    public String getGender() {
        return gender;
    }

    public String getLanguagePref() {
        return languagePref;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getUserID() {
        return userID;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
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

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLanguagePref(String languagePref) {
        this.languagePref = languagePref;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Lists all sixteen fields in declaration order.
     */
    @Override
    public String toString() {
        return "LoginInputModel{" +
                "mobileNo='" + mobileNo + '\'' +
                ", otpCode='" + otpCode + '\'' +
                ", referralCode='" + referralCode + '\'' +
                ", emailID='" + emailID + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", facebookID='" + facebookID + '\'' +
                ", userID='" + userID + '\'' +
                ", fbAccessToken='" + fbAccessToken + '\'' +
                ", deviceUUID='" + deviceUUID + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", gender='" + gender + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", name='" + name + '\'' +
                ", deviceIdentifier='" + deviceIdentifier + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", languagePref='" + languagePref + '\'' +
                '}';
    }

    /**
     * Takes six Strings with emailID first and mobileNo second, the reverse of the field order,
     * and sets none of the Facebook or profile fields. For example, new LoginInputModel(email,
     * phone, otp, ref, dev, uuid) leaves mobileNumber, name and fbAccessToken null.
     */
    public LoginInputModel(String emailID, String mobileNo, String otpCode, String referralCode, String deviceID, String deviceUUID) {
        this.emailID = emailID;
        this.mobileNo = mobileNo;
        this.otpCode = otpCode;
        this.referralCode = referralCode;
        this.deviceID = deviceID;
        this.deviceUUID = deviceUUID;
    }

    /**
     * Takes seven Strings, and that count is what sets it apart from the six-String constructor
     * above. It fills the Facebook ID and token, name, dateOfBirth, gender and both device values,
     * leaving mobileNo, emailID and otpCode null.
     */
    public LoginInputModel(String facebookID, String deviceID, String name, String dateOfBirth, String gender, String fbAccessToken, String deviceUUID) {
        this.facebookID = facebookID;
        this.deviceID = deviceID;
        this.name = name;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.fbAccessToken = fbAccessToken;
        this.deviceUUID = deviceUUID;
    }
}
