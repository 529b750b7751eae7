package com.lanvitro.customer.model;

/**
 * Asks the server whether this app version may run or must be upgraded.
 */
public class SystemStatusInput {
    private int platform;
    private int versionCode;
    private String appVersion;
    private boolean iosDevice;

    public SystemStatusInput() {
    }

    public SystemStatusInput(int platform, int versionCode, String appVersion, boolean iosDevice) {
        this.platform = platform;
        this.versionCode = versionCode;
        this.appVersion = appVersion;
        this.iosDevice = iosDevice;
    }

    public int getPlatform() {
        return platform;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isIosDevice() {
        return iosDevice;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setIosDevice(boolean iosDevice) {
        this.iosDevice = iosDevice;
    }

    @Override
    public String toString() {
        return "SystemStatusInput{" +
                "platform=" + platform +
                ", versionCode=" + versionCode +
                ", appVersion='" + appVersion + '\'' +
                ", iosDevice=" + iosDevice +
                '}';
    }
}
