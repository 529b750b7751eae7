/*
 * Carries one call log entry as plain fields with getters and setters, plus a toString for
 * logging. The constructor fills the call details. userID and updatedBy stay null until their
 * setters are called.
 */
package com.lanvitro.customer.dbModels;

public class DBCallLog {

    private String userID;
    private String phoneNumber;
    private String typeOfCall;
    private String callDate;
    /**
     * The duration is stored as a number while the date is a String. No unit or format is checked
     * here.
     */
    private long callDuration;
    private String callRecordID;
    private String updatedBy;

    /**
     * No argument is checked, so null strings are kept as given and printed as null by toString.
     */
    public DBCallLog(String phoneNumber, String typeOfCall, String callDate, long callDuration, String callRecordID) {
        this.phoneNumber = phoneNumber;
        this.typeOfCall = typeOfCall;
        this.callDate = callDate;
        this.callDuration = callDuration;
        this.callRecordID = callRecordID;
    }

    public String getCallDate() {
        return callDate;
    }

    public long getCallDuration() {
        return callDuration;
    }

    public String getCallRecordID() {
        return callRecordID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTypeOfCall() {
        return typeOfCall;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUserID() {
        return userID;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public void setCallDuration(long callDuration) {
        this.callDuration = callDuration;
    }

    public void setCallRecordID(String callRecordID) {
        this.callRecordID = callRecordID;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTypeOfCall(String typeOfCall) {
        this.typeOfCall = typeOfCall;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        // The label printed is CallLogModel, not the class name, so log searches must use that
        // text. String concatenation prints unset fields as 'null'.
        return "CallLogModel{" +
                "userID='" + userID + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", typeOfCall='" + typeOfCall + '\'' +
                ", callDate='" + callDate + '\'' +
                ", callDuration=" + callDuration +
                ", callRecordID='" + callRecordID + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                '}';
    }
}
