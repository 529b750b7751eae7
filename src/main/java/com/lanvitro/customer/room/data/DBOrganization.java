/*
 * Room entity for the Organization table: one row per organization, keyed by organizationID, with
 * plain getter and setter pairs that Room uses to read and fill each column, and a toString that
 * prints every field.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * tableName fixes the SQL table name used by the DBOrganizationDao queries; changing this string
 * without changing those queries breaks them.
 */
@Entity(tableName = "Organization")
public class DBOrganization {

    /**
     * Room can build rows through this empty constructor and then fill the fields through the
     * setters.
     */
    public DBOrganization() {
    }

    @PrimaryKey
    @NonNull
    private String organizationID;

    private String domain;
    private String organizationName;
    /**
     * The three int fields map to INTEGER columns; when unset they default to 0, never NULL.
     */
    private int hasCustomizedCreditline;
    private String industryType;
    private String industryID;
    private String type;
    private int isPartner;
    private int isActive;
    /**
     * The date is held as text, and this class does no parsing or format check on it.
     */
    private String lastUpdatedDate;
    private String lastUpdatedBy;
    private String organizationCategory;
    /**
     * searchText is an ordinary column; nothing in this class builds or updates it from the other
     * fields.
     */
    private String searchText;

    public String getDomain() {
        return domain;
    }

    public int getHasCustomizedCreditline() {
        return hasCustomizedCreditline;
    }

    public String getIndustryID() {
        return industryID;
    }

    public String getIndustryType() {
        return industryType;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getIsPartner() {
        return isPartner;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public String getOrganizationCategory() {
        return organizationCategory;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getType() {
        return type;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setHasCustomizedCreditline(int hasCustomizedCreditline) {
        this.hasCustomizedCreditline = hasCustomizedCreditline;
    }

    public void setIndustryID(String industryID) {
        this.industryID = industryID;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setIsPartner(int isPartner) {
        this.isPartner = isPartner;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setOrganizationCategory(String organizationCategory) {
        this.organizationCategory = organizationCategory;
    }

    public void setOrganizationID(String organizationID) {
        this.organizationID = organizationID;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // It prints all thirteen fields, in an order that differs from the declarations; string
        // fields are quoted, so a null one shows as 'null'.
        return "DBOrganization{" + "organizationID='" + organizationID + '\'' +
                ", organizationName='" + organizationName + '\'' +
                ", industryType='" + industryType + '\'' +
                ", isActive=" + isActive +
                ", lastUpdatedDate='" + lastUpdatedDate + '\'' +
                ", lastUpdatedBy='" + lastUpdatedBy + '\'' +
                ", organizationCategory='" + organizationCategory + '\'' +
                ", industryID='" + industryID + '\'' +
                ", domain='" + domain + '\'' +
                ", searchText='" + searchText + '\'' +
                ", type='" + type + '\'' +
                ", hasCustomizedCreditline=" + hasCustomizedCreditline +
                ", isPartner=" + isPartner +
                '}';
    }
}
