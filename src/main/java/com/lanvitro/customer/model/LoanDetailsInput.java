/*
 * Holds a loan request's amount, tenure, credit line ID, purpose and remarks, processing fee, EMI
 * date, two flags, productType and vendorID. Values arrive through the eight-argument constructor
 * or the setters. The no-argument constructor leaves numbers at 0, flags false and strings null.
 */
package com.lanvitro.customer.model;

public class LoanDetailsInput {
    private long amount;
    private int tenure;
    private String creditLineID;
    private String loanPurpose;
    private long processingFee;
    /**
     * No constructor parameter sets it, so it stays 0 unless setEmiDate is called.
     */
    private int emiDate;
    /**
     * Its accessors are iseMandateApplicable and seteMandateApplicable, keeping the field's
     * lowercase e right after the is and set prefixes.
     */
    private boolean eMandateApplicable;
    private boolean isMobileLinkedWithAadhaar;
    private String loanPurposeRemarks;

    /**
     * These two are public, so they can be read and written directly as well as through their
     * accessors. Neither constructor sets them, and toString leaves them out.
     */
    public String productType;
    public String vendorID;


    public LoanDetailsInput() {

    }

    /**
     * Takes eMandateApplicable before isMobileLinkedWithAadhaar, the reverse of the assignment
     * order below. The two booleans sit side by side, so passing them swapped compiles and
     * silently exchanges both flags.
     */
    public LoanDetailsInput(long amount, int tenure, String creditLineID, String loanPurpose, long processingFee, boolean eMandateApplicable, boolean isMobileLinkedWithAadhaar , String loanPurposeRemarks) {
        this.amount = amount;
        this.tenure = tenure;
        this.creditLineID = creditLineID;
        this.loanPurpose = loanPurpose;
        this.processingFee = processingFee;
        this.isMobileLinkedWithAadhaar = isMobileLinkedWithAadhaar;
        this.eMandateApplicable = eMandateApplicable;
        this.loanPurposeRemarks = loanPurposeRemarks;
    }

    public long getAmount() {
        return amount;
    }

    public String getCreditLineID() {
        return creditLineID;
    }

    public int getEmiDate() {
        return emiDate;
    }

    public String getLoanPurpose() {
        return loanPurpose;
    }

    public String getLoanPurposeRemarks() {
        return loanPurposeRemarks;
    }

    public long getProcessingFee() {
        return processingFee;
    }

    public String getProductType() {
        return productType;
    }

    public int getTenure() {
        return tenure;
    }

    public String getVendorID() {
        return vendorID;
    }

    public boolean isMobileLinkedWithAadhaar() {
        return isMobileLinkedWithAadhaar;
    }

    public boolean iseMandateApplicable() {
        return eMandateApplicable;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCreditLineID(String creditLineID) {
        this.creditLineID = creditLineID;
    }

    public void setEmiDate(int emiDate) {
        this.emiDate = emiDate;
    }

    public void setLoanPurpose(String loanPurpose) {
        this.loanPurpose = loanPurpose;
    }

    public void setLoanPurposeRemarks(String loanPurposeRemarks) {
        this.loanPurposeRemarks = loanPurposeRemarks;
    }

    /**
     * Named without the is prefix that both the field and its getter carry.
     */
    public void setMobileLinkedWithAadhaar(boolean mobileLinkedWithAadhaar) {
        isMobileLinkedWithAadhaar = mobileLinkedWithAadhaar;
    }

    public void setProcessingFee(long processingFee) {
        this.processingFee = processingFee;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setTenure(int tenure) {
        this.tenure = tenure;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public void seteMandateApplicable(boolean eMandateApplicable) {
        this.eMandateApplicable = eMandateApplicable;
    }

    @Override
    public String toString() {
        return "LoanDetailsInput{" +
                "amount=" + amount +
                ", tenure=" + tenure +
                ", creditLineID='" + creditLineID + '\'' +
                ", loanPurpose='" + loanPurpose + '\'' +
                ", processingFee=" + processingFee +
                ", emiDate=" + emiDate +
                ", eMandateApplicable=" + eMandateApplicable +
                ", isMobileLinkedWithAadhaar=" + isMobileLinkedWithAadhaar +
                ", loanPurposeRemarks='" + loanPurposeRemarks + '\'' +
                '}';
    }
}
