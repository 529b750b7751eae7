/*
 * Holds one institution record: its id, name and country, an active flag, audit fields, several
 * integer rankings, a search text, and two markers about user additions. Each is reachable through
 * a getter and setter and printed by toString. The empty constructor leaves every field at its
 * Java default, so strings are null, ranks are 0 and isAddedByUser is false until set.
 */
package com.lanvitro.customer.dbModels;

import android.arch.persistence.room.PrimaryKey;

public class DBInstitution {
    /**
     * Marked as Room's primary key. It is null after the empty constructor until setInstitutionID
     * is called.
     */
    @PrimaryKey
    private String institutionID;
    private String institutionName;
    /**
     * An int flag; no values are checked or interpreted in this class.
     */
    private int isActive;
    private String lastUpdatedDate;
    private String lastUpdatedBy;
    /**
     * All rank fields are ints that default to 0, so a rank of 0 cannot be told apart from one
     * that was never set. No ordering or range is checked.
     */
    private int universityRank;
    private int excellenceRank;
    private int impactRank;
    private int openessRank;
    private int presenceRank;
    private int worldRank;
    /**
     * Stored separately from institutionName and never derived from it in this class.
     */
    private String searchText;
    private int countryRank;
    private String country;
    /**
     * The accessors are named isAddedByUser and setAddedByUser, so bean-style tools see a property
     * called addedByUser rather than isAddedByUser.
     */
    private boolean isAddedByUser;
    /**
     * An int, unlike the boolean isAddedByUser, so callers compare it with numbers. This class
     * gives no meaning to its values.
     */
    private int newlyAddedInstitution;

    public DBInstitution() {
    }

    public String getCountry() {
        return country;
    }

    public int getCountryRank() {
        return countryRank;
    }

    public int getExcellenceRank() {
        return excellenceRank;
    }

    public int getImpactRank() {
        return impactRank;
    }

    public String getInstitutionID() {
        return institutionID;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public int getNewlyAddedInstitution() {
        return newlyAddedInstitution;
    }

    public int getOpenessRank() {
        return openessRank;
    }

    public int getPresenceRank() {
        return presenceRank;
    }

    public String getSearchText() {
        return searchText;
    }

    public int getUniversityRank() {
        return universityRank;
    }

    public int getWorldRank() {
        return worldRank;
    }

    public boolean isAddedByUser() {
        return isAddedByUser;
    }

    public void setAddedByUser(boolean addedByUser) {
        isAddedByUser = addedByUser;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryRank(int countryRank) {
        this.countryRank = countryRank;
    }

    public void setExcellenceRank(int excellenceRank) {
        this.excellenceRank = excellenceRank;
    }

    public void setImpactRank(int impactRank) {
        this.impactRank = impactRank;
    }

    public void setInstitutionID(String institutionID) {
        this.institutionID = institutionID;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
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

    public void setNewlyAddedInstitution(int newlyAddedInstitution) {
        this.newlyAddedInstitution = newlyAddedInstitution;
    }

    public void setOpenessRank(int openessRank) {
        this.openessRank = openessRank;
    }

    public void setPresenceRank(int presenceRank) {
        this.presenceRank = presenceRank;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setUniversityRank(int universityRank) {
        this.universityRank = universityRank;
    }

    public void setWorldRank(int worldRank) {
        this.worldRank = worldRank;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order. Null strings appear as 'null' inside the
        // quotes.
        return "DBInstitution{" +
                "institutionID='" + institutionID + '\'' +
                ", institutionName='" + institutionName + '\'' +
                ", isActive=" + isActive +
                ", lastUpdatedDate='" + lastUpdatedDate + '\'' +
                ", lastUpdatedBy='" + lastUpdatedBy + '\'' +
                ", universityRank=" + universityRank +
                ", excellenceRank=" + excellenceRank +
                ", impactRank=" + impactRank +
                ", openessRank=" + openessRank +
                ", presenceRank=" + presenceRank +
                ", worldRank=" + worldRank +
                ", searchText='" + searchText + '\'' +
                ", countryRank=" + countryRank +
                ", country='" + country + '\'' +
                ", isAddedByUser=" + isAddedByUser +
                ", newlyAddedInstitution=" + newlyAddedInstitution +
                '}';
    }
}
