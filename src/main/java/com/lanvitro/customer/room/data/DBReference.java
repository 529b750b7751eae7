/*
 * Holds one row of the DBReference table as a mutable bean that Room fills through its setters,
 * keyed by the non-null refDataID. An inner Comparator orders instances by refDataName.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.Comparator;

@Entity(tableName = "DBReference")
public class DBReference {

    /**
     * refDataID is the primary key, so DBReferenceDao's REPLACE inserts overwrite the row with the
     * same ID, and delete matches on it alone.
     */
    @PrimaryKey
    @NonNull
    private String refDataID;
    private String refDataName;
    private String refDataType;
    private String lastUpdatedDate;
    private String lastUpdatedBy;
    private int isActive;

    public int getIsActive() {
        return isActive;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public String getRefDataID() {
        return refDataID;
    }

    public String getRefDataName() {
        return refDataName;
    }

    public String getRefDataType() {
        return refDataType;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setRefDataID(String refDataID) {
        this.refDataID = refDataID;
    }

    public void setRefDataName(String refDataName) {
        this.refDataName = refDataName;
    }

    public void setRefDataType(String refDataType) {
        this.refDataType = refDataType;
    }

    @Override
    public String toString() {
        // The text is labelled ReferenceData, not DBReference.
        return "ReferenceData{" +
                "isActive=" + isActive +
                ", refDataID='" + refDataID + '\'' +
                ", refDataName='" + refDataName + '\'' +
                ", refDataType='" + refDataType + '\'' +
                ", lastUpdatedDate='" + lastUpdatedDate + '\'' +
                ", lastUpdatedBy='" + lastUpdatedBy + '\'' +
                '}';
    }

    /**
     * Being a non-static inner class, each instance needs an enclosing DBReference, as in
     * someRef.new ReferenceComparator().
     */
    public class ReferenceComparator implements Comparator<DBReference> {
        @Override
        public int compare(DBReference refA, DBReference refB) {
            String name1 = refA.getRefDataName();
            String name2 = refB.getRefDataName();

            // String.compareTo is case-sensitive and compares UTF-16 code units, so "Zeta" sorts
            // before "alpha" ('Z' is 90, 'a' is 97); a null name on either side throws
            // NullPointerException.
            return name1.compareTo(name2);
        }
    }

}
