/*
 * Holds one bank reference keyed by IFSC code: the bank name, creation and update details, and an
 * int flag. Each field has a getter and setter and is printed by toString.
 */
package com.lanvitro.customer.dbModels;

import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

public class DBTorvenorReference {
    @PrimaryKey
    @NonNull
    private  String  ifscCode;
    private  String  bankName;
    private  String createdDate;
    private  String updatedBy;
    private  String updatedDate;
    /**
     * Kept as an int rather than a boolean. It defaults to 0, and no values are checked or
     * interpreted here.
     */
    private int torvenorLinkedForNetBanking;
    public DBTorvenorReference() {
    }

    public String getBankName() {
        return bankName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getTorvenorLinkedForNetBanking() {
        return torvenorLinkedForNetBanking;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setTorvenorLinkedForNetBanking(int torvenorLinkedForNetBanking) {
        this.torvenorLinkedForNetBanking = torvenorLinkedForNetBanking;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, strings in quotes and the int flag as a bare number.
        return "DBTorvenorReference{" +
                "ifscCode='" + ifscCode + '\'' +
                ", bankName='" + bankName + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", torvenorLinkedForNetBanking=" + torvenorLinkedForNetBanking +
                '}';
    }
}
