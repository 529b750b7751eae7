package com.lanvitro.customer.model;

import java.util.ArrayList;

/**
 * A vendor as the server lists it, with one config per amount band.
 */
public class VendorSingleEntry {
    private String vendorID;
    private String vendorName;
    private ArrayList<VendorSingleEntryConfig> vendorConfigs;

    public VendorSingleEntry() {
    }

    public String getVendorID() {
        return vendorID;
    }

    public String getVendorName() {
        return vendorName;
    }

    public ArrayList<VendorSingleEntryConfig> getVendorConfigs() {
        return vendorConfigs;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVendorConfigs(ArrayList<VendorSingleEntryConfig> vendorConfigs) {
        this.vendorConfigs = vendorConfigs;
    }

    @Override
    public String toString() {
        return "VendorSingleEntry{" +
                "vendorID='" + vendorID + '\'' +
                ", vendorName='" + vendorName + '\'' +
                ", vendorConfigs=" + vendorConfigs +
                '}';
    }
}
