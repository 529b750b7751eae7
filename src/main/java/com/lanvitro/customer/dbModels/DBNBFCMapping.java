/*
 * Maps a user to an nbfc and its nbfcId as one row of the NBFCMapping Room table. Because userId
 * is the primary key, the table holds at most one mapping per user. userId must be set before
 * insert, since setUserId accepts null.
 */
package com.lanvitro.customer.dbModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "NBFCMapping")
public class DBNBFCMapping {
    private String nbfcId;
    @PrimaryKey
    @NonNull
    private String userId;
    private String nbfc;

    public String getNbfc() {
        return nbfc;
    }

    public String getNbfcId() {
        return nbfcId;
    }

    public String getUserId() {
        return userId;
    }

    public void setNbfc(String nbfc) {
        this.nbfc = nbfc;
    }

    public void setNbfcId(String nbfcId) {
        this.nbfcId = nbfcId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "DBNBFCMapping{" +
                "nbfcId='" + nbfcId + '\'' +
                ", userId='" + userId + '\'' +
                ", nbfc='" + nbfc + '\'' +
                '}';
    }
}
