/*
 * Describes one pin code as a row of the DBPinCode Room table, with its city, state, last update
 * date, active flag and riskTag. It is a plain bean: setters store values and getters return them
 * unchanged.
 */
package com.lanvitro.customer.dbModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "DBPinCode")
public class DBPinCode {
    /**
     * The key is a String, so codes keep any leading zeros and are matched as exact text. For
     * example, "011" and "11" are different rows. Room needs it non-null, and setPinCode does not
     * check for null.
     */
    @PrimaryKey
    @NonNull
    private String pinCode;
    private String city;
    private String state;
    private String lastUpdatedDate;
    /**
     * The active state is an int that reads 0 until set, and the class does not restrict it to 0
     * or 1.
     */
    private int isActive;
    private String riskTag;

    public String getCity() {
        return city;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getRiskTag() {
        return riskTag;
    }

    public String getState() {
        return state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setRiskTag(String riskTag) {
        this.riskTag = riskTag;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "DBPinCode{" +
                "pinCode='" + pinCode + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", lastUpdatedDate='" + lastUpdatedDate + '\'' +
                ", isActive=" + isActive +
                ", riskTag='" + riskTag + '\'' +
                '}';
    }
}
