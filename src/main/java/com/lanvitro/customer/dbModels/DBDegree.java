/*
 * Room entity for rows of the DBDegree table, one row per degree, keyed by degreeID. Room builds
 * objects with the empty constructor, fills columns through the setters, and reads them back
 * through the getters.
 */
package com.lanvitro.customer.dbModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "DBDegree")
public class DBDegree {
    private String degreeType;
    private String lastUpdatedDate;
    private String lastUpdatedBy;
    /**
     * Kept as a long; no range or meaning is enforced in this class.
     */
    private long isActive;
    private String name;
    @PrimaryKey
    @NonNull
    private String degreeID;

    public DBDegree() {
    }

    public String getDegreeID() {
        return degreeID;
    }

    public String getDegreeType() {
        return degreeType;
    }

    public long getIsActive() {
        return isActive;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public String getName() {
        return name;
    }

    public void setDegreeID(String degreeID) {
        this.degreeID = degreeID;
    }

    public void setDegreeType(String degreeType) {
        this.degreeType = degreeType;
    }

    public void setIsActive(long isActive) {
        this.isActive = isActive;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DBDegree [degreeID=" + degreeID + ", name=" + name + ", lastUpdatedDate=" + lastUpdatedDate +
                ", lastUpdatedBy=" + lastUpdatedBy + ", degreeType=" + degreeType
                + ", isActive=" + isActive + "]";
    }
}
