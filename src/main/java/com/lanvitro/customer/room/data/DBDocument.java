/*
 * Room entity for the table named Document, holding one row per documentType with creation and
 * update dates, owner, URL, status, name and a stored list string. Fields are plain getter and
 * setter pairs with no checks. The ArrayList field is marked @Ignore, so only documentListString
 * is written to the database, and nothing here converts between the two.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.ArrayList;

@Entity(tableName = "Document")
public class DBDocument {

    /**
     * Primary key and so unique: together with the REPLACE strategy in DBDocumentDao, saving a
     * second document of the same type overwrites the first. Room requires a non-null value here.
     */
    @NonNull
    @PrimaryKey
    private String documentType;

    public String getCreatedDate() {
        return createdDate;
    }

    private String createdDate;

    public String getDocumentListString() {
        return documentListString;
    }

    public void setDocumentListString(String documentListString) {
        this.documentListString = documentListString;
    }

    private String documentListString;

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    private  String updatedDate;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    private String userID;

    public String getDocumentURL() {
        return documentURL;
    }

    public void setDocumentURL(String documentURL) {
        this.documentURL = documentURL;
    }

    private String documentURL;

    /**
     * Not a column, held in memory only, so it is null on any DBDocument read back from the table
     * until a caller sets it.
     */
    @Ignore
    private ArrayList<String> documentlist;

    public ArrayList<String> getDocumentlist() {
        return documentlist;
    }

    public void setDocumentlist(ArrayList<String> documentlist) {
        this.documentlist = documentlist;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String status;

    private String name;

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public String toString() {
        return "DBDocument{" +
                "userID='" + userID + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", documentURL='" + documentURL + '\'' +
                ", documentlist=" + documentlist +
                ", documentType='" + documentType + '\'' +
                ", status='" + status + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
