/*
 * Room entity for the channel table that stores one row per user ID. Each row holds the channel,
 * campaign, source, remarks and partner code as plain strings. The class has no constructor, so
 * Room and callers fill it through setters. A second row with the same userID collides on the
 * primary key, and the outcome depends on the insert strategy in use.
 */
package com.lanvitro.customer.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "channel")
public class DBChannel {

    /**
     * Must be set to a non-null value before insert, because it is both non-null and the primary
     * key.
     */
    @NonNull
    @PrimaryKey
    private String userID;
    /**
     * The remaining columns carry no constraints and stay null unless set.
     */
    private String channel;
    private String campaign;
    private String source;
    private String remarks;
    private String partnerCode;

    public String getCampaign() {
        return campaign;
    }

    public String getChannel() {
        return channel;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSource() {
        return source;
    }

    public String getUserID() {
        return userID;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Lists every column, which makes it usable for checking what was read from or written to the
     * table.
     */
    @Override
    public String toString() {
        return "DBChannel{" +
                "userID='" + userID + '\'' +
                ", channel='" + channel + '\'' +
                ", campaign='" + campaign + '\'' +
                ", source='" + source + '\'' +
                ", remarks='" + remarks + '\'' +
                ", partnerCode='" + partnerCode + '\'' +
                '}';
    }
}
