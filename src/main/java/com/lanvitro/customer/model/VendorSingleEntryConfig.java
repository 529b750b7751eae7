package com.lanvitro.customer.model;

import java.util.ArrayList;

/**
 * One amount band of a vendor: the largest amount and the tenures (months) offered.
 */
public class VendorSingleEntryConfig {
    private double maxAmount;
    private ArrayList<Double> tenureMonths;

    public VendorSingleEntryConfig() {
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public ArrayList<Double> getTenureMonths() {
        return tenureMonths;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setTenureMonths(ArrayList<Double> tenureMonths) {
        this.tenureMonths = tenureMonths;
    }

    @Override
    public String toString() {
        return "VendorSingleEntryConfig{" +
                "maxAmount=" + maxAmount +
                ", tenureMonths=" + tenureMonths +
                '}';
    }
}
