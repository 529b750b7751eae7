/*
 * Carries an SMS-related request: a key, a message, a list of input strings and, optionally, a
 * user ID and referral type. key, message and input can be set only through a constructor, while
 * userID and referral_type also have setters.
 */
package com.lanvitro.customer.model;

import java.util.ArrayList;

public class SMSInput {

    private String key;
    private String message;
    private ArrayList<String> input;
    private String userID;
    private String referral_type;

    /**
     * Leaves userID and referral_type null; use the five-argument constructor or the setters to
     * fill them.
     */
    public SMSInput(String key, String message, ArrayList<String> input) {
        this.key = key;
        this.message = message;
        this.input = input;
    }

    public ArrayList<String> getInput() {
        return input;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public String getReferral_type() {
        return referral_type;
    }

    public String getUserID() {
        return userID;
    }

    public void setReferral_type(String referral_type) {
        this.referral_type = referral_type;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return "SMSInput{" +
                "key='" + key + '\'' +
                ", message='" + message + '\'' +
                ", input=" + input +
                ", userID='" + userID + '\'' +
                ", referral_type='" + referral_type + '\'' +
                '}';
    }

    /**
     * Sets every field at once. input is stored as the same list object passed in, so later
     * changes to that list show through getInput.
     */
    public SMSInput(String key, String message, ArrayList<String> input, String userID, String referral_type) {
        this.key = key;
        this.message = message;
        this.input = input;
        this.userID = userID;
        this.referral_type = referral_type;
    }
}
