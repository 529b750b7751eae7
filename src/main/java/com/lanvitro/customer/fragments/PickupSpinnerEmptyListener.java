/*
 * Spinner selection listener that keeps a SchedulePickupFragment reference but does nothing on any
 * selection or on nothing-selected, so a spinner given it reacts to no choice.
 */
package com.lanvitro.customer.fragments;

import android.view.View;
import android.widget.AdapterView;

class PickupSpinnerEmptyListener implements AdapterView.OnItemSelectedListener {

    final SchedulePickupFragment pickupFragment;

    PickupSpinnerEmptyListener(SchedulePickupFragment pickupFragment) {
        this.pickupFragment = pickupFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

}
