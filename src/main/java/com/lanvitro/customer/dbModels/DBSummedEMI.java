/*
 * Keeps, per user, two summed EMI values as text in the SummedEMI Room table, keyed by userID so
 * each user has at most one row. The class does no parsing: summedDueEMIString and
 * summedHistoryEMIString are stored and returned exactly as given. userID must be set before
 * insert, because setUserID accepts null.
 */
package com.lanvitro.customer.dbModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "SummedEMI")
public class DBSummedEMI {
    @PrimaryKey
    @NonNull
    private String userID;
    private String summedDueEMIString;
    private String summedHistoryEMIString;

    public String getSummedDueEMIString() {
        return summedDueEMIString;
    }

    public String getSummedHistoryEMIString() {
        return summedHistoryEMIString;
    }

    public String getUserID() {
        return userID;
    }

    public void setSummedDueEMIString(String summedDueEMIString) {
        this.summedDueEMIString = summedDueEMIString;
    }

    public void setSummedHistoryEMIString(String summedHistoryEMIString) {
        this.summedHistoryEMIString = summedHistoryEMIString;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return "DBSummedEMI{" +
                "userID='" + userID + '\'' +
                ", summedDueEMIString='" + summedDueEMIString + '\'' +
                ", summedHistoryEMIString='" + summedHistoryEMIString + '\'' +
                '}';
    }
}
