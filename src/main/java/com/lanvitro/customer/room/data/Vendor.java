/*
 * Room entity for a vendor's loan limits: an amount range and its tenure options, which are stored
 * as a bracketed comma-separated string. Besides storage, the class offers lookups over a list of
 * vendors. They find an entry by name, collect distinct sorted names, take the largest maxAmount
 * among entries that share this vendor's name, and pick the tenure slabs of the smallest entry
 * that can cover a given amount. Entries with equal names (ignoring case) act as one vendor with
 * several amount tiers.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.lanvitro.customer.utility.NiraLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Entity(
        tableName = "Vendor"
)
public class Vendor {
    /**
     * When id is 0 on insert, the DAO binds NULL so SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String vendorId;
    private String name;
    private int minAmount;
    private int maxAmount;
    private String minTenure;
    private String tenureSlabs;
    /**
     * Not stored in the table; it holds only what setTenureSlabsArray puts there, and rows read
     * from the database leave it null.
     */
    @Ignore
    private ArrayList<Double> tenureSlabsArray;

    public Vendor(){
    }

    @Ignore
    public Vendor(String vendorId, String name, int minAmount, int maxAmount, String tenureSlabs) {
        this.vendorId = vendorId;
        this.name = name;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.tenureSlabs = tenureSlabs;
    }

    /**
     * Returns the first vendor whose name equals vendorName ignoring case, or null when none
     * matches or the list is null or empty. If the scan throws, for example on a vendor with a
     * null name, the exception is logged and null is returned.
     */
    public static Vendor getVendorByName(String vendorName, List<Vendor> vendors) {
        if (vendors == null || vendors.isEmpty()) {
            return null;
        }
        try {
            for (Vendor vendor : vendors) {
                if (!vendor.name.equalsIgnoreCase(vendorName)) {
                    continue;
                }
                return vendor;
            }
        } catch (Exception ex) {
            NiraLog.printStackTrace(ex);
        }
        return null;
    }

    /**
     * The list must not be null. The result holds each name once, in natural String order, which
     * is case-sensitive: "Zeta" sorts before "alpha". Duplicates are found with exact equality, so
     * "Acme" and "ACME" are both kept.
     */
    public static List<String>getVendorNameList(List<Vendor> vendors){
        List<String> vendorList = new ArrayList<>();
        for(Vendor vendor: vendors){
            if(!vendorList.contains(vendor.getName())){
                vendorList.add(vendor.getName());
            }
        }
        Collections.sort(vendorList);
        return vendorList;
    }

    /**
     * Strips every '[' and ']', splits on commas and parses each piece; parseDouble ignores
     * surrounding whitespace. Example: "[3, 6, 12]" gives [3.0, 6.0, 12.0]. An empty piece, such
     * as one from "" or "[]", throws NumberFormatException.
     */
    public static ArrayList<Double> stringToDoubleArrayList(String tenureString){
        tenureString = tenureString.replace("[","");
        tenureString = tenureString.replace("]","");
        String[] stringSplitArray = tenureString.split(",");
        ArrayList<Double> tenureSlabs = new ArrayList<>();
        for(String slab: stringSplitArray){
            tenureSlabs.add(Double.parseDouble(slab));
        }
        return tenureSlabs;
    }


    /**
     * Orders vendors by maxAmount, smallest first.
     */
    private class VendorComparator implements Comparator<Vendor>{

        @Override
        public int compare(Vendor vendor, Vendor t1) {
            return vendor.maxAmount-t1.maxAmount;
        }

        @Override
        public boolean equals(Object o) {
            return false;
        }
    }

    public int getId() {
        return id;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    /**
     * Scans for entries whose name matches this vendor's name ignoring case and keeps the largest
     * maxAmount among them. Example: matching entries with 50000 and 100000 give 100000. Returns 0
     * when nothing matches, when the list is null or empty, or when the scan throws.
     */
    public int getMaxAmountByVendorName(List<Vendor> vendors) {
        int vendorMaxAmount = 0;
        if (vendors == null || vendors.isEmpty()) {
            return vendorMaxAmount;
        }
        try {
            for (Vendor vendor : vendors) {
                if (!vendor.name.equalsIgnoreCase(this.name)) {
                    continue;
                }
                if (vendorMaxAmount < vendor.maxAmount) {
                    vendorMaxAmount = vendor.maxAmount;
                }
            }
        } catch (Exception ex) {
            NiraLog.printStackTrace(ex);
        }
        return vendorMaxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public String getMinTenure() {
        return minTenure;
    }

    public String getName() {
        return name;
    }

    public String getTenureSlabs() {
        return tenureSlabs;
    }

    public ArrayList<Double> getTenureSlabsArray() {
        return tenureSlabsArray;
    }

    /**
     * Sorts the caller's list in place by ascending maxAmount, so the caller sees the new order
     * afterwards. It then returns the parsed slabs of the first entry with this vendor's name
     * whose maxAmount is at least amount. Example: tiers (50000, "[3,6]") and (100000, "[6,12]")
     * with amount 75000 skip the first tier and return [6.0, 12.0]. Returns null when no tier
     * covers the amount, when the list is null or empty, or on a logged exception such as null or
     * unparsable slabs.
     */
    public ArrayList<Double> getTenureSlabsByAmount(int amount, List<Vendor> vendors) {
        if (vendors == null || vendors.isEmpty()) {
            return null;
        }
        try {
            Collections.sort(vendors, new VendorComparator());
            for (Vendor vendor : vendors) {
                if (!vendor.name.equalsIgnoreCase(this.name)) {
                    continue;
                }
                if (amount > vendor.maxAmount) {
                    continue;
                }
                String tenureSlabString = vendor.tenureSlabs;
                return stringToDoubleArrayList(tenureSlabString);
            }
        } catch (Exception ex) {
            NiraLog.printStackTrace(ex);
        }
        return null;
    }


    public String getVendorId() {
        return vendorId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public void setMinTenure(String minTenure) {
        this.minTenure = minTenure;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTenureSlabs(String tenureSlabs) {
        this.tenureSlabs = tenureSlabs;
    }

    public void setTenureSlabsArray(ArrayList<Double> tenureSlabsArray) {
        this.tenureSlabsArray = tenureSlabsArray;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
}
