/*
 * Stores one notification as a row of the Notification Room table, keyed by notificationID, with
 * its message, date, read flag and target user. It is a plain bean: setters store values and
 * getters return them unchanged.
 */
package com.lanvitro.customer.dbModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "Notification")
public class DBNotification {

    /**
     * The date is a String, so sorting notifications on it compares text rather than time.
     */
    private String notificationDate;//Date of notification reached
    /**
     * As primary key, notificationID is unique within the table, so a second row with the same ID
     * collides with the first. Room needs it non-null, and setNotificationID does not check for
     * null.
     */
    @PrimaryKey
    @NonNull
    private String notificationID;//assuming unique
    private String message;
    /**
     * The read state is an int that reads 0 when never set, and nothing here limits it to 0 or 1.
     */
    private int isRead;
    private String toUserID;//userID whom notification is directed for

    public int getIsRead() {
        return isRead;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationID() {
        return notificationID;
    }

    public String getToUserID() {
        return toUserID;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationDate(String notificationDate) {
        this.notificationDate = notificationDate;
    }

    public void setNotificationID(String notificationID) {
        this.notificationID = notificationID;
    }

    public void setToUserID(String toUserID) {
        this.toUserID = toUserID;
    }

    @Override
    public String toString() {
        return "DBNotification{" +
                "notificationDate='" + notificationDate + '\'' +
                ", notificationID='" + notificationID + '\'' +
                ", message='" + message + '\'' +
                ", isRead=" + isRead +
                ", toUserID='" + toUserID + '\'' +
                '}';
    }
}
