/*
 * Describes one installed app. The constructor sets the package name and the application name. The
 * user, updater and two date strings are set through setters, and toString prints them all.
 */
package com.lanvitro.customer.dbModels;

public class DBInstalledApp {

    private String userID;
    private String packageName;
    private String applicationName;
    private String updatedBy;
    /**
     * Both dates are kept as Strings, with no format checked here.
     */
    private String appInstalledDate;
    private String appUpdateddDate;

    /**
     * Only the two names are set. userID, updatedBy and both dates start null and print as null in
     * toString until their setters run.
     */
    public DBInstalledApp(String packageName, String applicationName) {
        this.packageName = packageName;
        this.applicationName = applicationName;
    }

    public String getAppInstalledDate() {
        return appInstalledDate;
    }

    public String getAppUpdateddDate() {
        return appUpdateddDate;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUserID() {
        return userID;
    }

    public void setAppInstalledDate(String appInstalledDate) {
        this.appInstalledDate = appInstalledDate;
    }

    public void setAppUpdateddDate(String appUpdateddDate) {
        this.appUpdateddDate = appUpdateddDate;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return "DBInstalledApp{" +
                "userID='" + userID + '\'' +
                ", packageName='" + packageName + '\'' +
                ", applicationName='" + applicationName + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", appInstalledDate='" + appInstalledDate + '\'' +
                ", appUpdateddDate='" + appUpdateddDate + '\'' +
                '}';
    }
}
