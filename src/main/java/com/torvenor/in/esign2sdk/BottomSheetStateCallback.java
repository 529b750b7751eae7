/*
 * Watches the bottom sheet's drag state. When the user swipes the sheet fully hidden, it tells the
 * listener and dismisses the fragment.
 */
package com.torvenor.in.esign2sdk;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback{
    final TorvenorBottomSheetDialogFragment fragment;

    BottomSheetStateCallback(TorvenorBottomSheetDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Only STATE_HIDDEN triggers anything; states such as collapsed, expanded or dragging are
        // ignored.
        if(newState == BottomSheetBehavior.STATE_HIDDEN){
            this.fragment.listener.onBottomSheetCollapsed();
            this.fragment.dismiss();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }
}
