/*
 * Holds one row of the Room Photo table, keyed by userID, describing a profile picture upload with
 * its upload state, status code, message and remarks; being Serializable, it can pass through Java
 * serialization.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;

@Entity(tableName = "Photo")
public class DBPhoto implements Serializable {
    /**
     * Non-null primary key, so each stored photo belongs to one userID; DBPhotoDao.insert replaces
     * an existing row with the same ID.
     */
    @NonNull
    @PrimaryKey
    private String userID;
    private String profilePictureURL;
    private String updatedBy;
    private int uploadStatus;
    private int statusCode;
    private String statusMessage;
    private String remarks;

    public DBPhoto(){}

    @Ignore
    public DBPhoto(String userID) {
        this.userID = userID;
    }

    /**
     * Leaves statusCode, statusMessage and remarks at 0 or null; they are filled only through
     * their setters.
     */
    public DBPhoto(String profilePictureURL, String userID, String updatedBy, int uploadStatus) {
        this.profilePictureURL = profilePictureURL;
        this.userID = userID;
        this.updatedBy = updatedBy;
        this.uploadStatus = uploadStatus;
    }

    public String getProfilePictureURL() {
        return profilePictureURL;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public String getUserID() {
        return userID;
    }

    public void setProfilePictureURL(String profilePictureURL) {
        this.profilePictureURL = profilePictureURL;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return "DBPhoto{" +
                "userID='" + userID + '\'' +
                ", profilePictureURL='" + profilePictureURL + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", uploadStatus=" + uploadStatus +
                ", statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
