/*
 * Keeps the host activity's title in step with the document pager. The page at the given position
 * is looked up in superFragments, and its type picks the title. Scrolling only changes the title,
 * while selection also reports a screen name to analytics. A page of any type other than the four
 * listed changes nothing.
 */
package com.lanvitro.customer.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.NiraFirebase;

class DocumentPageChangeListener implements ViewPager.OnPageChangeListener {
    final DocumentFragment fragment;
    DocumentPageChangeListener(DocumentFragment f) {
        super();
        fragment = f;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll callbacks can arrive after the fragment is detached, and getString needs an
        // attached fragment, so those callbacks are dropped.
        if (!fragment.isAdded()) {
            return;
        }
        // During a drag, position is the leftmost visible page, so the title follows that page
        // until the pager settles; superFragments must hold one entry for each pager page.
        Fragment f = fragment.superFragments.get(position);
        if (f instanceof WorkEmailAuthenticationFragment) {
            fragment.setActivityTitle(fragment.getString(R.string.verify_work_email));
        } else if (f instanceof SelfieFragment) {
            fragment.setActivityTitle(fragment.getString(R.string.pan_selfie));
        } else if (f instanceof BankStatementFragment) {
            fragment.setActivityTitle(fragment.getString(R.string.bank_statement));
        } else if (f instanceof KYCFragmentNew) {
            fragment.setActivityTitle(fragment.getString(R.string.kyc));
        }
    }

    @Override
    public void onPageSelected(int position) {
        Fragment f = fragment.superFragments.get(position);
        // Like scrolling, selection checks isAdded before getString and getActivity. Only
        // selection reports the screen name, once per selected page.
        if (fragment.isAdded()) {
            if (f instanceof WorkEmailAuthenticationFragment) {
                fragment.setActivityTitle(fragment.getString(R.string.verify_work_email));
                NiraFirebase.shared.setCurrentScreenName(fragment.getActivity(), "workemail", null);
            } else if (f instanceof SelfieFragment) {
                fragment.setActivityTitle(fragment.getString(R.string.pan_selfie));
                NiraFirebase.shared.setCurrentScreenName(fragment.getActivity(), "selfie", null);
            } else if (f instanceof BankStatementFragment) {
                fragment.setActivityTitle(fragment.getString(R.string.bank_statement));
                NiraFirebase.shared.setCurrentScreenName(fragment.getActivity(), "bankstatement", null);
            } else if (f instanceof KYCFragmentNew) {
                fragment.setActivityTitle(fragment.getString(R.string.kyc));
                NiraFirebase.shared.setCurrentScreenName(fragment.getActivity(), "kyc", null);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
