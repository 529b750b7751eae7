/*
 * Reacts to each edit of the fragment's searchEditText by picking a data source from searchType. A
 * query that is blank after trimming clears only the company results. Any other query builds a
 * fresh SearchAdapter over all of the fragment's lists. It then calls the loader that matches
 * searchType and binds the new adapter to the recycler view. The watcher keeps no state of its own
 * and reads and writes the fragment's fields directly.
 */
package com.lanvitro.customer.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvitro.customer.adapters.SearchAdapter;
import com.lanvitro.customer.utility.CommonUtility;

/**
 * Reloads the search results of a SearchFragment whenever its query text changes
 */
class SearchTextWatcher implements TextWatcher {
    final SearchFragment searchFragment;

    SearchTextWatcher(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the edit text itself rather than the Editable passed in, and trims it, so a query
        // of only spaces such as "   " gives length 0 and counts as empty.
        int enteredLength = searchFragment.searchEditText.getText().toString().trim().length();

        // On an empty query only "Company" clears anything, so results already shown for the other
        // types stay on screen.
        if (enteredLength < 1) {
            switch (searchFragment.searchType) {
                case "Company":
                    searchFragment.companyList.clear();
                    searchFragment.adapter.setDbCompany(null);
                    break;

                case "Institution":

                    break;

                case "Degree":
                    break;

                case "Nationality":
                    break;

                case "Bank":
                    break;

                case "Hometown":
                    break;

                default: // nothing to do

            }
        } else if (CommonUtility.isValidString(searchFragment.searchType)) {

            // A new adapter is created on every non-blank edit. It wraps the same list objects,
            // searchType and type, so data the loaders put into those lists is what it shows.
            searchFragment.adapter = new SearchAdapter(searchFragment.getActivity(),
                    searchFragment.companyList, searchFragment.referenceList,
                    searchFragment.collegeList, searchFragment.degreeList, searchFragment.stringList,
                    searchFragment.searchType, searchFragment.type);
            switch (searchFragment.searchType) {
                case "Company":
                    // Only the Company adapter gets the educationalInfoFragment reference, before
                    // the search starts.
                    searchFragment.adapter.educationalInfoFragment = searchFragment.educationalInfoFragment;
                    searchFragment.searchCompanies("0, 50");
                    break;
                case "Institution":
                    searchFragment.fetchColleges("0, 50");
                    break;

                case "Degree":
                    searchFragment.filterDegrees();
                    break;

                case "Nationality":
                    searchFragment.loadNationalities();
                    break;

                case "Bank":
                    searchFragment.filterReferences();
                    break;

                case "Hometown":
                    searchFragment.loadCities();
                    break;

                // "Employment" has a case only in this branch, so an empty Employment query falls
                // through to the default and clears nothing.
                case "Employment":
                    searchFragment.loadEmploymentTypes();
                    break;

                default: // nothing to do

            }
            // The adapter is bound, the old laid-out rows are removed and a refresh is signalled
            // right after the loader call returns. As a result the recycler view switches to the
            // new adapter on every non-blank edit.
            searchFragment.recyclerView.setAdapter(searchFragment.adapter);
            searchFragment.recyclerView.removeAllViewsInLayout();
            searchFragment.adapter.notifyDataSetChanged();
        }

    }
}
