package com.lanvitro.customer.model;

/**
 * Response to a sign-out: code 0 means the device token was revoked.
 */
public class RevokeDeviceTokenOutputModel {
    private int code;

    public RevokeDeviceTokenOutputModel() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "RevokeDeviceTokenOutputModel{" +
                "code=" + code +
                '}';
    }
}
