package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.Comparator;

/**
 * One employer offered by the company search, keyed by its name (companyID).
 */
@Entity(tableName = "Company")
public class Company {

    @PrimaryKey
    @NonNull
    private String companyID;
    private String lastUpdatedDate;
    /**
     * 1 for a partner company, else 0.
     */
    private int isPartner;

    public Company() {
    }

    public String getCompanyID() {
        return companyID;
    }

    public int getIsPartner() {
        return isPartner;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setIsPartner(int isPartner) {
        this.isPartner = isPartner;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    @Override
    public String toString() {
        return "Company{" +
                "companyID='" + companyID + '\'' +
                ", lastUpdatedDate='" + lastUpdatedDate + '\'' +
                ", isPartner=" + isPartner +
                '}';
    }

    /**
     * Orders companies by companyID, ignoring case.
     */
    public class CompanyComparator implements Comparator<Company> {
        @Override
        public int compare(Company company1, Company company2) {
            return company1.getCompanyID().compareToIgnoreCase(company2.getCompanyID());
        }
    }
}
