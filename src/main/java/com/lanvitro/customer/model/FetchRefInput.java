/*
 * Collects the input of a ref data fetch: a key, two last-updated date strings, an int requestCode
 * and a string map. It implements Serializable, so an instance can be put in a Bundle or Intent.
 * Every field it holds, String, int and HashMap, is serializable.
 */
package com.lanvitro.customer.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Model class to store input of Fetch Ref Data API
 */
public class FetchRefInput implements Serializable{
    private String key;
    /**
     * Spelling kept as is; the getter and setter names follow it.
     */
    private String organiationLastUpdatedDate;
    private String institutionLastUpdatedDate;
    /**
     * Defaults to 0 when not set through setRequestCode().
     */
    private int requestCode;
    private HashMap<String, String> hashMap;

    /**
     * Leaves every field null, or 0 for requestCode; fields are then filled through setters.
     */
    public FetchRefInput() {
    }

    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    public String getInstitutionLastUpdatedDate() {
        return institutionLastUpdatedDate;
    }

    public String getKey() {
        return key;
    }

    public String getOrganiationLastUpdatedDate() {
        return organiationLastUpdatedDate;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setHashMap(HashMap<String, String> hashMap) {
        this.hashMap = hashMap;
    }

    public void setInstitutionLastUpdatedDate(String institutionLastUpdatedDate) {
        this.institutionLastUpdatedDate = institutionLastUpdatedDate;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOrganiationLastUpdatedDate(String organiationLastUpdatedDate) {
        this.organiationLastUpdatedDate = organiationLastUpdatedDate;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public String toString() {
        return "FetchRefInput{" +
                "key='" + key + '\'' +
                ", organiationLastUpdatedDate='" + organiationLastUpdatedDate + '\'' +
                ", institutionLastUpdatedDate='" + institutionLastUpdatedDate + '\'' +
                ", requestCode=" + requestCode +
                ", hashMap=" + hashMap +
                '}';
    }

    /**
     * Sets only the key; dates, requestCode and hashMap keep their defaults.
     */
    public FetchRefInput(String key) {
        this.key = key;
    }
}
