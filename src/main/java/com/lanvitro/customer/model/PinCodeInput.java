/*
 * Carries a pin code, an optional patnerCode and a warm-up flag as one lookup input.
 */
package com.lanvitro.customer.model;

public class PinCodeInput {
    private String pinCode, patnerCode;
    /**
     * Starts false, and neither constructor sets it, so only setWarmUpCall can turn it on.
     */
    private boolean warmUpCall;

    public PinCodeInput(String pinCode, String patnerCode) {
        this.pinCode = pinCode;
        this.patnerCode = patnerCode;
    }

    public String getPatnerCode() {
        return patnerCode;
    }

    public String getPinCode() {
        return pinCode;
    }

    public boolean isWarmUpCall() {
        return warmUpCall;
    }

    public void setPatnerCode(String patnerCode) {
        this.patnerCode = patnerCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setWarmUpCall(boolean warmUpCall) {
        this.warmUpCall = warmUpCall;
    }


    /**
     * Leaves patnerCode null and warmUpCall false.
     */
    public PinCodeInput(String pinCode) {
        this.pinCode = pinCode;
    }

    @Override
    public String toString() {
        return "PinCodeInput{" +
                "warmUpCall=" + warmUpCall +
                ", pinCode='" + pinCode + '\'' +
                ", patnerCode='" + patnerCode + '\'' +
                '}';
    }
}
