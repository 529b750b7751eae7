/*
 * Holds the three strings sent to refresh a session: a device identifier, a refresh token and an
 * fbAccessToken, all given at construction and replaceable through setters.
 */
package com.lanvitro.customer.model;

public class RefreshTokenInput {
    private String deviceUUID;
    private String refreshToken;
    private String fbAccessToken;

    /**
     * The parameter order is deviceUUID, fbAccessToken, refreshToken, which differs from the field
     * order; both tokens are Strings, so swapping them at a call site still compiles.
     */
    public RefreshTokenInput(String deviceUUID, String fbAccessToken, String refreshToken) {
        this.deviceUUID = deviceUUID;
        this.fbAccessToken = fbAccessToken;
        this.refreshToken = refreshToken;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public String getFbAccessToken() {
        return fbAccessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setFbAccessToken(String fbAccessToken) {
        this.fbAccessToken = fbAccessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Writes all three values, both tokens included, into the returned string.
     */
    @Override
    public String toString() {
        return "RefreshTokenInput{" +
                "deviceUUID='" + deviceUUID + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", fbAccessToken='" + fbAccessToken + '\'' +
                '}';
    }
}
