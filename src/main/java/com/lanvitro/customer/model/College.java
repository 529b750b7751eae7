/*
 * Room entity for the College table: one row per non-null collegeID, with a last-updated value
 * kept as an unparsed string.
 */
package com.lanvitro.customer.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.Comparator;

@Entity(tableName = "College")
public class College {

    @NonNull
    @PrimaryKey
    private String collegeID;
    /**
     * Stored and compared as plain text; no date parsing is done here.
     */
    private String lastUpdatedDate;

    public String getCollegeID() {
        return collegeID;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setCollegeID(String collegeID) {
        this.collegeID = collegeID;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    @Override
    public String toString() {
        return "College{" +
                "collegeID='" + collegeID + '\'' +
                ", lastUpdatedDate='" + lastUpdatedDate + '\'' +
                '}';
    }

    /**
     * A non-static inner class, so creating one needs an enclosing College, as in college.new
     * CollegeComparator(). It orders colleges by their trimmed IDs in lexicographic order, so " B"
     * sorts after "A". A null ID on either side throws.
     */
    public class CollegeComparator implements Comparator<College> {
        @Override
        public int compare(College col1, College col2) {
            return col1.getCollegeID().trim().compareTo(col2.getCollegeID().trim());
        }
    }
}
