/*
 * Holds one processing-fee band: an amount range given by minAmount and maxAmount, the fee charged
 * in it, a validity window from validFrom to validTo, and tags for loanNumber and nbfcType.
 * Callers fill it through the setters and read it back through the getters. Only getNbfcType
 * changes state on read. The class carries no Room @Entity annotation, even though processingFeeID
 * is marked @PrimaryKey.
 */
package com.lanvitro.customer.dbModels;

import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

public class DBLoanProcessingFee {
    private long minAmount;
    private long maxAmount;

    /**
     * The fee and both amount bounds are whole longs, so fractional values cannot be held, and any
     * of them reads 0 until it is set.
     */
    private long processingFee;
    /**
     * The getters return these Date objects themselves, so a caller that changes a returned Date
     * also changes this record.
     */
    private Date validFrom;
    private Date validTo;
    private long loanNumber;
    @PrimaryKey
    private String processingFeeID;

    private String nbfcType;

    public long getLoanNumber() {
        return loanNumber;
    }

    public long getMaxAmount() {
        return maxAmount;
    }

    public long getMinAmount() {
        return minAmount;
    }

    /**
     * Replaces null with an empty string and stores it in the field. After one call, toString
     * prints nbfcType='' where it printed nbfcType='null' before. For example, setNbfcType(null)
     * followed by getNbfcType() returns "".
     */
    public String getNbfcType() {
        if(null==nbfcType)
            nbfcType = "";
        return nbfcType;
    }

    public long getProcessingFee() {
        return processingFee;
    }

    public String getProcessingFeeID() {
        return processingFeeID;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setLoanNumber(long loanNumber) {
        this.loanNumber = loanNumber;
    }

    public void setMaxAmount(long maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(long minAmount) {
        this.minAmount = minAmount;
    }

    public void setNbfcType(String nbfcType) {
        this.nbfcType = nbfcType;
    }

    public void setProcessingFee(long processingFee) {
        this.processingFee = processingFee;
    }

    public void setProcessingFeeID(String processingFeeID) {
        this.processingFeeID = processingFeeID;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    @Override
    public String toString() {
        return "DBLoanProcessingFee{" +
                "processingFeeID='" + processingFeeID + '\'' +
                ", minAmount=" + minAmount +
                ", maxAmount=" + maxAmount +
                ", processingFee=" + processingFee +
                ", validFrom=" + validFrom +
                ", validTo=" + validTo +
                ", loanNumber=" + loanNumber +
                ", nbfcType='" + nbfcType + '\'' +
                '}';
    }
}
