/*
 * Holds one bundle of reference data: lists of configuration, bank, company, college, degree,
 * reference, pin code and DBTorvenorReference records, plus two last-updated values kept as plain
 * strings. The class does no loading or merging. Each field is written and read only through its
 * setter and getter, and every field stays null until its setter runs, so callers should check for
 * null before iterating. Two getter and setter pairs share the dbConfiguration field, so a write
 * through either pair is seen by both.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.dbModels.DBDegree;
import com.lanvitro.customer.dbModels.DBTorvenorReference;
import com.lanvitro.customer.dbModels.DBPinCode;
import com.lanvitro.customer.room.data.Company;
import com.lanvitro.customer.room.data.DBBankRefData;
import com.lanvitro.customer.room.data.DBConfiguration;
import com.lanvitro.customer.room.data.DBReference;

import java.util.ArrayList;

public class RefData {

    private ArrayList<DBConfiguration> dbConfiguration;

    private ArrayList<DBBankRefData> bankList;

    private ArrayList<Company> companies;

    private ArrayList<College> colleges;

    /**
     * Declared above its field, which Java allows, so this pair reads and writes the
     * dbTorvenorReferences field declared below.
     */
    public ArrayList<DBTorvenorReference> getDbTorvenorReferences() {
        return dbTorvenorReferences;
    }

    public void setDbTorvenorReferences(ArrayList<DBTorvenorReference> dbTorvenorReferences) {
        this.dbTorvenorReferences = dbTorvenorReferences;
    }

    private ArrayList<DBTorvenorReference> dbTorvenorReferences;

    private ArrayList<DBDegree> dbDegrees;

    private ArrayList<DBReference> referenceTable;

    /**
     * Kept as a String, so no date parsing or format check happens here; what is stored is
     * returned unchanged.
     */
    private String organizationLastUpdatedDate;

    private String institutionLastUpdatedDate;

    private ArrayList<DBPinCode> dbPinCodes;

    /**
     * No field is initialised here, so a fresh instance returns null from every getter, not an
     * empty list.
     */
    public RefData() {
    }

    /**
     * Reads the same field as getDbConfiguration; either name gives back the same list object.
     */
    public ArrayList<DBConfiguration> getConfigurationList() {
        return dbConfiguration;
    }

    /**
     * Writes the same field as setDbConfiguration, so whichever of the two is called last wins.
     */
    public void setConfigurationList(ArrayList<DBConfiguration> dbConfiguration) {
        this.dbConfiguration = dbConfiguration;
    }

    public ArrayList<DBBankRefData> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<DBBankRefData> bankList) {
        this.bankList = bankList;
    }

    public ArrayList<Company> getCompanies() {
        return companies;
    }

    public void setCompanies(ArrayList<Company> companies) {
        this.companies = companies;
    }

    public ArrayList<DBDegree> getDbDegrees() {
        return dbDegrees;
    }

    public void setDbDegrees(ArrayList<DBDegree> dbDegrees) {
        this.dbDegrees = dbDegrees;
    }

    public ArrayList<DBReference> getReferenceTable() {
        return referenceTable;
    }

    public void setReferenceTable(ArrayList<DBReference> referenceTable) {
        this.referenceTable = referenceTable;
    }

    public String getOrganizationLastUpdatedDate() {
        return organizationLastUpdatedDate;
    }

    public void setOrganizationLastUpdatedDate(String organizationLastUpdatedDate) {
        this.organizationLastUpdatedDate = organizationLastUpdatedDate;
    }

    public String getInstitutionLastUpdatedDate() {
        return institutionLastUpdatedDate;
    }

    public void setInstitutionLastUpdatedDate(String institutionLastUpdatedDate) {
        this.institutionLastUpdatedDate = institutionLastUpdatedDate;
    }

    public ArrayList<DBConfiguration> getDbConfiguration() {
        return dbConfiguration;
    }

    public void setDbConfiguration(ArrayList<DBConfiguration> dbConfiguration) {
        this.dbConfiguration = dbConfiguration;
    }

    public ArrayList<DBPinCode> getDbPinCodes() {
        return dbPinCodes;
    }

    public void setDbPinCodes(ArrayList<DBPinCode> dbPinCodes) {
        this.dbPinCodes = dbPinCodes;
    }

    public ArrayList<College> getColleges() {
        return colleges;
    }

    public void setColleges(ArrayList<College> colleges) {
        this.colleges = colleges;
    }
}
