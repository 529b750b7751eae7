/*
 * Carries a PAN, an Aadhaar number and a selfie URL as one input value, all stored as plain
 * strings with no format check.
 */
package com.lanvitro.customer.model;

public class PanAadharAndSelfieInput {

    String pan;
    String aadhaarNumber, selfieURL;


    /**
     * All three parameters are Strings, so passing them in the wrong order still compiles; new
     * PanAadharAndSelfieInput(aadhaar, pan, url) silently stores the Aadhaar number as pan.
     */
    public PanAadharAndSelfieInput(String pan, String aadhaarNumber, String selfieURL) {
        this.pan = pan;
        this.aadhaarNumber = aadhaarNumber;
        this.selfieURL = selfieURL;
    }

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public String getPan() {
        return pan;
    }

    public String getSelfieURL() {
        return selfieURL;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setSelfieURL(String selfieURL) {
        this.selfieURL = selfieURL;
    }

    @Override
    public String toString() {
        return "PanAadharAndSelfieInput{" +
                "pan='" + pan + '\'' +
                ", aadhaarNumber='" + aadhaarNumber + '\'' +
                ", selfieURL='" + selfieURL + '\'' +
                '}';
    }
}
