/*
 * Holds one row of the Bureau table: the cibilID key, the owning userID, several integer scores,
 * the request and response strings and their parsed form, a status code, and creation and update
 * dates. Room fills the object through the setters when reading and takes values from the getters
 * when writing, and DBBureauDao_Impl binds the fields by position in this same order. The class is
 * Serializable, so a whole record can be passed through Java serialization.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;

@Entity(tableName = "Bureau")
public class DBBureau implements Serializable {
    /**
     * This is the primary key of the Bureau table: an insert with an existing cibilID replaces
     * that row, and delete matches rows on this value alone.
     */
    @NonNull
    @PrimaryKey
    private String cibilID;
    private String userID;
    /**
     * This int column and the ones below default to 0 when never set, and that 0 is written as it
     * is, so a stored 0 cannot be told apart from a score that was never filled in.
     */
    private int cibilTUScore;
    private int plScore;
    private int cibilTUScoreV2;
    private String createdDate;
    private String updatedDate;
    /**
     * The request and response are stored as whole strings, and this class sets no length limit on
     * them.
     */
    private String cibilRequest;
    private String cibilResponse;
    private int cibilScore;
    private String cibilParsedResponse;
    private int status;
    private int bureauTUScoreV2;

    public int getBureauTUScoreV2() {
        return bureauTUScoreV2;
    }

    public String getCibilID() {
        return cibilID;
    }

    public String getCibilParsedResponse() {
        return cibilParsedResponse;
    }

    public String getCibilRequest() {
        return cibilRequest;
    }

    public String getCibilResponse() {
        return cibilResponse;
    }

    public int getCibilScore() {
        return cibilScore;
    }

    public int getCibilTUScore() {
        return cibilTUScore;
    }

    public int getCibilTUScoreV2() {
        return cibilTUScoreV2;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getPlScore() {
        return plScore;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getUserID() {
        return userID;
    }

    public void setBureauTUScoreV2(int bureauTUScoreV2) {
        this.bureauTUScoreV2 = bureauTUScoreV2;
    }

    public void setCibilID(String cibilID) {
        this.cibilID = cibilID;
    }

    public void setCibilParsedResponse(String cibilParsedResponse) {
        this.cibilParsedResponse = cibilParsedResponse;
    }

    public void setCibilRequest(String cibilRequest) {
        this.cibilRequest = cibilRequest;
    }

    public void setCibilResponse(String cibilResponse) {
        this.cibilResponse = cibilResponse;
    }

    public void setCibilScore(int cibilScore) {
        this.cibilScore = cibilScore;
    }

    public void setCibilTUScore(int cibilTUScore) {
        this.cibilTUScore = cibilTUScore;
    }

    public void setCibilTUScoreV2(int cibilTUScoreV2) {
        this.cibilTUScoreV2 = cibilTUScoreV2;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setPlScore(int plScore) {
        this.plScore = plScore;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Prints all thirteen fields, so the output holds the full request, response and parsed
     * response text.
     */
    @Override
    public String toString() {
        return "DBBureau{" +
                "cibilID='" + cibilID + '\'' +
                ", userID='" + userID + '\'' +
                ", cibilTUScore=" + cibilTUScore +
                ", plScore=" + plScore +
                ", cibilTUScoreV2=" + cibilTUScoreV2 +
                ", createdDate='" + createdDate + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", cibilRequest='" + cibilRequest + '\'' +
                ", cibilResponse='" + cibilResponse + '\'' +
                ", cibilScore=" + cibilScore +
                ", cibilParsedResponse='" + cibilParsedResponse + '\'' +
                ", status=" + status +
                ", bureauTUScoreV2=" + bureauTUScoreV2 +
                '}';
    }
}
