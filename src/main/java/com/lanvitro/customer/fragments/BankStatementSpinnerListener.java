/*
 * Maps the bank statement spinner choice onto the fragment's referenceRelation: position 0 clears
 * it to null, and any other position copies relations[position], so relations must follow the
 * spinner's order.
 */
package com.lanvitro.customer.fragments;

import android.view.View;
import android.widget.AdapterView;

class BankStatementSpinnerListener implements AdapterView.OnItemSelectedListener {
    final BankStatementFragment fragment;
    BankStatementSpinnerListener(BankStatementFragment f) {
        super();
        fragment = f;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            fragment.referenceRelation = null;
        } else {
            fragment.referenceRelation = fragment.relations[position];
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
