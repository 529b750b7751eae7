/*
 * Holds one row of the Configuration table: a unique string key with its string value, integer
 * client, server and active fields, and a last-updated date string, all behind getters and setters
 * that Room maps to columns.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "Configuration")
public class DBConfiguration {

    private int clientConfig;

    /**
     * This is the primary key: findConfigurationByKey looks rows up by it, update matches on it,
     * and an insert with an existing key replaces that row.
     */
    @NonNull
    @PrimaryKey
    private String key;

    private String value;
    /**
     * Kept as an int rather than a boolean; if it is never set, it is stored as 0.
     */
    private int isActive;
    private int serverConfig;
    private String lastUpdatedDate;

    public int getClientConfig() {
        return clientConfig;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getKey() {
        return key;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public int getServerConfig() {
        return serverConfig;
    }

    public String getValue() {
        return value;
    }

    public void setClientConfig(int clientConfig) {
        this.clientConfig = clientConfig;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setServerConfig(int serverConfig) {
        this.serverConfig = serverConfig;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "DBConfiguration{" +
                "clientConfig=" + clientConfig +
                ", key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", isActive=" + isActive +
                ", serverConfig=" + serverConfig +
                ", lastUpdatedDate='" + lastUpdatedDate + '\'' +
                '}';
    }
}
