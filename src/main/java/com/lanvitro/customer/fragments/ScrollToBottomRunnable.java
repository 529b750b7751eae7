/*
 * Scrolls the given ScrollView to the end of its content when run, using fullScroll with
 * FOCUS_DOWN, which also moves focus to the bottom-most focusable view.
 */
package com.lanvitro.customer.fragments;

import android.view.View;
import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {
    final FinalApprovalFragmentNew fragment;
    final ScrollView scrollView;
    ScrollToBottomRunnable(FinalApprovalFragmentNew f, ScrollView s) {
        super();
        fragment = f;
        scrollView = s;
    }

    @Override
    public void run() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
