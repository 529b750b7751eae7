/*
 * Pager over a list of page entries, each supplying a fragment and a title. Count, fragment and
 * title are all read from the entry at the same index.
 */
package com.lanvitro.customer.adapters;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanvitro.customer.model.ProfilePageFragment;

import java.util.List;

public class ProfileViewPagerAdapter extends FragmentStatePagerAdapter {
    List<ProfilePageFragment> pages;

    public ProfileViewPagerAdapter(FragmentManager fm, List<ProfilePageFragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();

    }

    @Override
    public Fragment getItem(int i) {
        return pages.get(i).getFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // An index outside the list gives an empty title instead of an exception.
        try {
            return pages.get(position).getPageTitle();
        }
        catch (IndexOutOfBoundsException e)
        {
            return "";
        }
    }
}
