/*
 * Holds one row of the BankRefData table, keyed by IFSC code, with a bank name, a repayment
 * service value and a last-updated date, all kept as plain strings behind getters and setters that
 * Room uses to read and write the columns.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "BankRefData")
public class DBBankRefData {

    @NonNull
    @PrimaryKey
    private String ifscCode;
    private String bankName;
    private String repaymentService;
    private String lastUpdatedDate;

    public String getBankName() {
        return bankName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public String getRepaymentService() {
        return repaymentService;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setRepaymentService(String repaymentService) {
        this.repaymentService = repaymentService;
    }

    @Override
    public String toString() {
        return "DBBankRefData{" +
                "ifscCode='" + ifscCode + '\'' +
                ", bankName='" + bankName + '\'' +
                ", repaymentService='" + repaymentService + '\'' +
                ", lastUpdatedDate='" + lastUpdatedDate + '\'' +
                '}';
    }
}
