/*
 * Describes one uploaded salary slip: file name, document type, a salaryDate held as an int, and a
 * panNumber. Every field has a getter and a setter.
 */
package com.lanvitro.customer.model;

public class SalarySlipInput {

    private String fileName;
    private String typeOfDoc;
    /**
     * An int, so no date object or validation is involved; whatever number the caller passes is
     * stored and returned as is.
     */
    private int salaryDate;
    private String panNumber;

    /**
     * The first two parameters are typeOfDoc then fileName, the reverse of the field order; both
     * are Strings, so swapping them at a call site still compiles.
     */
    public SalarySlipInput(String typeOfDoc, String fileName, int salaryDate, String panNumber) {
        this.fileName = fileName;
        this.typeOfDoc = typeOfDoc;
        this.salaryDate = salaryDate;
        this.panNumber = panNumber;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public int getSalaryDate() {
        return salaryDate;
    }

    public String getTypeOfDoc() {
        return typeOfDoc;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setSalaryDate(int salaryDate) {
        this.salaryDate = salaryDate;
    }

    public void setTypeOfDoc(String typeOfDoc) {
        this.typeOfDoc = typeOfDoc;
    }

    @Override
    public String toString() {
        return "SalarySlipInput{" +
                "fileName='" + fileName + '\'' +
                ", typeOfDoc='" + typeOfDoc + '\'' +
                ", salaryDate=" + salaryDate +
                ", panNumber='" + panNumber + '\'' +
                '}';
    }
}
