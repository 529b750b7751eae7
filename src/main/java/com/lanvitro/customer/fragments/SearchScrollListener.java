/*
 * Triggers paging when the user scrolls down to the end of the search list. Each downward scroll
 * copies the layout manager's counts into SearchFragment fields. When the last item is visible and
 * canLoadMore is set, it clears canLoadMore first so one page loads per trigger. For Institution,
 * it then appends the next page of colleges and advances offset by 50.
 */
package com.lanvitro.customer.fragments;

import android.support.v7.widget.RecyclerView;

import com.lanvitro.customer.model.College;
import com.lanvitro.customer.utility.NiraLog;

import java.util.ArrayList;

class SearchScrollListener extends RecyclerView.OnScrollListener {

    final SearchFragment searchFragment;

    SearchScrollListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            //check for scroll down
            searchFragment.visibleItemCount = searchFragment.layoutManager.getChildCount();
            searchFragment.totalItemCount = searchFragment.layoutManager.getItemCount();
            searchFragment.firstVisibleItem = searchFragment.layoutManager.findFirstVisibleItemPosition();

            if (searchFragment.canLoadMore) {
                // For example, 10 visible rows starting at position 40 of 50 items gives 50 ≥ 50,
                // so a load starts.
                if ((searchFragment.visibleItemCount + searchFragment.firstVisibleItem) >= searchFragment.totalItemCount) {
                    searchFragment.canLoadMore = false;
                    switch (searchFragment.searchType) {
                        case "Company":
                            break;

                        case "Institution":
                            // An offset of 0 passes "0,50", and the next trigger passes "50,100".
                            ArrayList<College> colleges = searchFragment.fetchColleges(searchFragment.offset + "," + (searchFragment.offset + 50));
                            searchFragment.collegeList.addAll(colleges);
                            searchFragment.adapter.setDbCollege(searchFragment.collegeList);
                            searchFragment.offset = searchFragment.offset + 50;
                            break;
                    }

                    NiraLog.e("...", "Last Item Wow !");
                }
            }
        }
    }
}
