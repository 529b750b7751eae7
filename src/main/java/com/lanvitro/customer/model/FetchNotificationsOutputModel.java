/*
 * Bundles a notifications list, a badge count and a Status, all supplied at once through its only
 * constructor.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.dbModels.DBNotification;

import java.util.ArrayList;

public class FetchNotificationsOutputModel {
    /**
     * These initial values are replaced every time, because field initializers run before the
     * constructor body. So new FetchNotificationsOutputModel(null, 0, null) ends with status null,
     * not with the new Status().
     */
    private ArrayList<DBNotification> dbNotifications = null;
    private int badgeCount = 0;
    private Status status = new Status();

    public FetchNotificationsOutputModel(ArrayList<DBNotification> dbNotifications, int badgeCount, Status status) {
        this.dbNotifications = dbNotifications;
        this.badgeCount = badgeCount;
        this.status = status;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public ArrayList<DBNotification> getDbNotifications() {
        return dbNotifications;
    }

    public Status getStatus() {
        return status;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setDbNotifications(ArrayList<DBNotification> dbNotifications) {
        this.dbNotifications = dbNotifications;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "FetchNotificationsOutputModel [dbNotifications=" + dbNotifications + ", badgeCount=" + badgeCount
                + ", status=" + status + "]";
    }
}
