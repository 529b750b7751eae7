/*
 * Holds one location ping: a timestamp string marked as primary key, the user, and the
 * coordinates, plus an address and distance that are filled in later through setters. The
 * five-argument constructor fills the ping itself. The empty constructor leaves every field at its
 * Java default.
 */
package com.lanvitro.customer.dbModels;

import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

public class DBGeoLocationPing {
    @PrimaryKey
    @NonNull
    private String dateAndTime;
    private String userID;
    private double latitude;
    private double longitude;
    private String pingDateTime;
    private String address;
    /**
     * Nothing in this class computes it. It holds whatever setDistanceInKM was given, or 0.0.
     */
    private double distanceInKM;
    /**
     * Argument order differs from field order: dateAndTime, then pingDateTime, both Strings, come
     * before userID, so swapped arguments compile without complaint. address stays null and
     * distanceInKM stays 0.0 until set.
     */
    public DBGeoLocationPing(String dateAndTime,String pingDateTime, String userID, double latitude, double longitude) {
        this.dateAndTime = dateAndTime;
        this.userID = userID;
        this.latitude = latitude;
        this.longitude = longitude;
        this.pingDateTime = pingDateTime;
    }
    public DBGeoLocationPing() {
    }

    public String getAddress() {
        return address;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public double getDistanceInKM() {
        return distanceInKM;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPingDateTime() {
        return pingDateTime;
    }

    public String getUserID() {
        return userID;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public void setDistanceInKM(double distanceInKM) {
        this.distanceInKM = distanceInKM;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPingDateTime(String pingDateTime) {
        this.pingDateTime = pingDateTime;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return "DBGeoLocationPing{" +
                "dateAndTime='" + dateAndTime + '\'' +
                ", userID='" + userID + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", pingDateTime='" + pingDateTime + '\'' +
                ", address='" + address + '\'' +
                ", distanceInKM=" + distanceInKM +
                '}';
    }
}
