/*
 * When a date is chosen, rebuilds the time spinner from that date's time slots, reading and
 * writing the fragment's dateSpinner and timeSpinner fields directly.
 */
package com.lanvitro.customer.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.lanvitro.customer.model.SchedulePickupResponse;

class PickupSpinnerItemListener implements android.widget.AdapterView.OnItemSelectedListener {

    final SchedulePickupFragment pickupFragment;
    PickupSpinnerItemListener(SchedulePickupFragment pickupFragment) {
        this.pickupFragment = pickupFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is looked up in dateSpinner's adapter rather than in parent, so the cast
        // needs that adapter to hold PickUpData items.
        SchedulePickupResponse.PickUpData pickUpData = (SchedulePickupResponse.PickUpData) pickupFragment.dateSpinner.getAdapter().getItem(position);
        // TimeSlotAdapter is an inner class, so it is created through the fragment instance; each
        // selection builds a new adapter that replaces the earlier slots.
        SchedulePickupFragment.TimeSlotAdapter timeSlotAdapter = pickupFragment.new TimeSlotAdapter(pickupFragment.getActivity(), pickUpData.getTimeSlots());
        pickupFragment.timeSpinner.setAdapter(timeSlotAdapter);
    }

    /**
     * The time spinner keeps its current adapter when nothing is selected.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

}
