/*
 * Room entity for the table "Salary", holding one row per userID with a user's income, salary
 * details, status fields and bank and identity details as plain values. Room creates instances
 * through the no-argument constructor and fills them with the setters, and the getters read the
 * values back. The second constructor carries @Ignore, so Room never uses it. The class implements
 * Serializable, so a whole record can go through Java serialization. DBSalaryDao reads and writes
 * these rows.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * The table name "Salary" must match the table named in DBSalaryDao's queries. Room checks those
 * queries when it compiles, so renaming only one side breaks the build.
 */
@Entity(tableName = "Salary")
public class DBSalary implements Serializable {

    public DBSalary() {

    }

    @PrimaryKey
    @NonNull
    private String userID;
    /**
     * The field's Java type sets its column type. This long becomes an INTEGER column, so income
     * is kept as a whole number, while salary and the other double amount are stored as REAL.
     */
    private long monthlyIncome;
    private String salarySlipURL;
    private String updatedBy;
    /**
     * An int field that is never set defaults to 0 and is stored as 0, not as NULL.
     */
    private int statusCode;
    private String statusMessage;
    private String remarks;
    /**
     * Every date here is a String that Room stores as text, exactly as set. Nothing parses it, so
     * the format is whatever the caller supplies, and SQL comparisons on these columns would order
     * them as text.
     */
    private String perfiosSalaryCreditDate;
    private String salaryCreditDate;
    /**
     * A double defaults to 0.0 when it is never set. A stored 0.0 therefore cannot be told apart
     * from a value that was never filled in.
     */
    private double perfiosSalaryCredit;

    private String ocrFileName;
    private String stealeFileName;
    private String salaryDate;
    private double salary;
    private String joiningDate;
    private String companyName;
    private String pan;
    private String name;
    private String bankName;
    private String bankAccNo;
    private String dob;
    private String gender;
    private String salaryMonth;
    private String salaryMode;


    public String getBankAccNo() {
        return bankAccNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public long getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getName() {
        return name;
    }

    public String getOcrFileName() {
        return ocrFileName;
    }

    public String getPan() {
        return pan;
    }

    public double getPerfiosSalaryCredit() {
        return perfiosSalaryCredit;
    }

    public String getPerfiosSalaryCreditDate() {
        return perfiosSalaryCreditDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public double getSalary() {
        return salary;
    }

    public String getSalaryCreditDate() {
        return salaryCreditDate;
    }

    public String getSalaryDate() {
        return salaryDate;
    }

    public String getSalaryMode() {
        return salaryMode;
    }

    public String getSalaryMonth() {
        return salaryMonth;
    }

    public String getSalarySlipURL() {
        return salarySlipURL;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getStealeFileName() {
        return stealeFileName;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUserID() {
        return userID;
    }


    public void setBankAccNo(String bankAccNo) {
        this.bankAccNo = bankAccNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setJoiningDate(String joiningDate) {
        this.joiningDate = joiningDate;
    }

    public void setMonthlyIncome(long monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOcrFileName(String ocrFileName) {
        this.ocrFileName = ocrFileName;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPerfiosSalaryCredit(double perfiosSalaryCredit) {
        this.perfiosSalaryCredit = perfiosSalaryCredit;
    }

    public void setPerfiosSalaryCreditDate(String perfiosSalaryCreditDate) {
        this.perfiosSalaryCreditDate = perfiosSalaryCreditDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    public void setSalaryCreditDate(String salaryCreditDate) {
        this.salaryCreditDate = salaryCreditDate;
    }

    public void setSalaryDate(String salaryDate) {
        this.salaryDate = salaryDate;
    }

    public void setSalaryMode(String salaryMode) {
        this.salaryMode = salaryMode;
    }

    public void setSalaryMonth(String salaryMonth) {
        this.salaryMonth = salaryMonth;
    }

    public void setSalarySlipURL(String salarySlipURL) {
        this.salarySlipURL = salarySlipURL;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setStealeFileName(String stealeFileName) {
        this.stealeFileName = stealeFileName;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }


    /**
     * This builds one line from every field, in declaration order. Strings are quoted and null
     * fields print as null. The output includes pan, bankAccNo, dob and name exactly as stored.
     */
    @Override
    public String toString() {
        return "DBSalary{" +
                "userID='" + userID + '\'' +
                ", monthlyIncome=" + monthlyIncome +
                ", salarySlipURL='" + salarySlipURL + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", remarks='" + remarks + '\'' +
                ", perfiosSalaryCreditDate='" + perfiosSalaryCreditDate + '\'' +
                ", salaryCreditDate='" + salaryCreditDate + '\'' +
                ", perfiosSalaryCredit=" + perfiosSalaryCredit +
                ", ocrFileName='" + ocrFileName + '\'' +
                ", stealeFileName='" + stealeFileName + '\'' +
                ", salaryDate='" + salaryDate + '\'' +
                ", salary=" + salary +
                ", joiningDate='" + joiningDate + '\'' +
                ", companyName='" + companyName + '\'' +
                ", pan='" + pan + '\'' +
                ", name='" + name + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankAccNo='" + bankAccNo + '\'' +
                ", dob='" + dob + '\'' +
                ", gender='" + gender + '\'' +
                ", salaryMonth='" + salaryMonth + '\'' +
                ", salaryMode='" + salaryMode + '\'' +
                '}';
    }

    @Ignore
    public DBSalary(String userID) {
        this.userID = userID;
    }
}
