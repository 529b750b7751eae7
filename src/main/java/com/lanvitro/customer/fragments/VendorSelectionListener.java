package com.lanvitro.customer.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.lanvitro.customer.room.data.Vendor;

import java.util.List;

class VendorSelectionListener implements AdapterView.OnItemSelectedListener {
    final ZeroPctEMIFragment fragment;
    final List vendors;
    VendorSelectionListener(ZeroPctEMIFragment f, List v) {
        super();
        fragment = f;
        vendors = v;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // vendors must hold Strings in spinner order. The name is matched against the fragment's vendors
        // before setData refreshes the screen.
        String vendor = (String) vendors.get(position);
        fragment.selectedVendor = Vendor.getVendorByName(vendor, fragment.vendors);
        fragment.setData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
