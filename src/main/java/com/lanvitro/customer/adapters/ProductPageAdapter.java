/*
 * Pager with two product tabs: position 0 is a credit-line fragment and position 1 a zero-percent
 * EMI fragment. Each receives the parent fragment and is created only on first request. The tab
 * count comes from the constructor, and any position other than 0 or 1 returns null.
 */
package com.lanvitro.customer.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanvitro.customer.fragments.CreditLinefragment;
import com.lanvitro.customer.fragments.SuperFragment;
import com.lanvitro.customer.fragments.ZeroPctEMIFragment;

public class ProductPageAdapter extends FragmentStatePagerAdapter {

    int count;
private ZeroPctEMIFragment zeroPctEmiFragment;
private CreditLinefragment creditLineFragment;
private SuperFragment parentFragment;

public ProductPageAdapter(FragmentManager fm, int count,SuperFragment parentFragment) {
    super(fm);
    this.count = count;
    this.parentFragment=parentFragment;
}

@Override
public int getCount() {
    return count;
}


@Override
public Fragment getItem(int position) {
    switch (position) {

        case 0:
            // Cached in a field, so later requests for this position return the same instance.
            if (creditLineFragment == null)
            creditLineFragment = CreditLinefragment.newInstance(parentFragment);
            return creditLineFragment;

        case 1:
            if (zeroPctEmiFragment == null)
            zeroPctEmiFragment = ZeroPctEMIFragment.newInstance(parentFragment);
            return zeroPctEmiFragment;
    }
    return null;

}
}
