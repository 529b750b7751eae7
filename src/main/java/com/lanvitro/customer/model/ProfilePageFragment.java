/*
 * Pairs a SuperFragment with its page title. There are no setters, but the fields are
 * package-private, so code in this package can still reassign them.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.fragments.SuperFragment;

public class ProfilePageFragment {
    SuperFragment fragment;
    String pageTitle;

    public ProfilePageFragment(SuperFragment fragment, String pageTitle) {
        this.fragment = fragment;
        this.pageTitle = pageTitle;
    }

    public SuperFragment getFragment() {
        return fragment;
    }

    public String getPageTitle() {
        return pageTitle;
    }
}
