/*
 * Handles the single list of companies a search emits and shows it in the search fragment. A null
 * or empty list reveals the fragment's otherTextView. A non-empty list is sorted, copied into the
 * fragment's companyList and handed to its adapter. All UI state is reached through
 * holder.fragment, so that fragment's views and adapter must exist when the result is delivered.
 */
package com.lanvitro.customer.fragments;

import android.view.View;

import com.lanvitro.customer.room.data.Company;
import com.lanvitro.customer.utility.NiraLog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

/**
 * Receives the result of a company search and shows it in the search fragment
 */
class CompanyListObserver implements SingleObserver<List<Company>> {
    final CompanySearchFunction holder;

    CompanyListObserver(CompanySearchFunction holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(List<Company> dbCompanies) {
        // Null and empty lists stop here, so the code below always sees at least one company.
        if (dbCompanies == null || dbCompanies.isEmpty()) {
            holder.fragment.otherTextView.setVisibility(View.VISIBLE);

            return;
        }

        if (dbCompanies.size() > 0) {
            // Sorts the emitted list in place, reordering the caller's list. CompanyComparator is
            // an inner class, so it needs a Company instance as its enclosing object.
            Collections.sort(dbCompanies, new Company().new CompanyComparator());
            holder.fragment.adapter.setDbCompany(dbCompanies);
        }
        if (dbCompanies.size() == 0) {
            holder.fragment.otherTextView.setVisibility(View.VISIBLE);
        } else {
            holder.fragment.otherTextView.setVisibility(View.GONE);
        }
        // This is reached only for a non-empty result, so an empty search never re-enables loading
        // more.
        holder.fragment.canLoadMore = true;

        if (dbCompanies.size() > 0) {
            // Clearing and refilling companyList leaves the adapter bound to the fragment's own
            // list rather than to the emitted one.
            holder.fragment.companyList.clear();
            holder.fragment.companyList.addAll(dbCompanies);
            holder.fragment.adapter.setDbCompany(holder.fragment.companyList);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, so the previous results and the visibility of otherTextView stay
        // as they were.
        NiraLog.printStackTrace(e);

    }
}
