/*
 * Handles walkthrough page selection while the fragment is attached: any page after the first
 * starts auto-advance, and every selection enables the skip control.
 */
package com.lanvitro.customer.fragments;

import android.support.v4.view.ViewPager;

import com.lanvitro.customer.utility.NiraLog;

class WalkThroughPageChangeListener implements ViewPager.OnPageChangeListener {
    final WalkThroughScreenFragment fragment;
    WalkThroughPageChangeListener(WalkThroughScreenFragment f) {
        super();
        fragment = f;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Both checks ignore selections that arrive after the fragment has left its activity.
        if (fragment.getActivity() != null && fragment.isAdded()) {
            try {
                if (position >= 1) {
                    fragment.startAutoAdvance();
                }
                fragment.skipIntroLayout.setEnabled(true);
            } catch (IllegalStateException e) {
                NiraLog.printStackTraceDev(e);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
