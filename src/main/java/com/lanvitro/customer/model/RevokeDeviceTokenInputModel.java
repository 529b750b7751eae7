/*
 * Wraps a single device token to be revoked, with isValid as a basic presence check.
 */
package com.lanvitro.customer.model;

public class RevokeDeviceTokenInputModel {

    private String deviceToken;

    public RevokeDeviceTokenInputModel(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * True only for a non-null, non-empty token; a whitespace string such as " " has length 1 and
     * passes.
     */
    public boolean isValid(){
        return deviceToken != null && !(deviceToken.isEmpty());
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public String toString() {
        return "RevokeDeviceTokenInputModel{" +
                "deviceToken='" + deviceToken + '\'' +
                '}';
    }
}
