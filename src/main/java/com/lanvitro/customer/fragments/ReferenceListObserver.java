package com.lanvitro.customer.fragments;

import android.view.View;

import com.lanvitro.customer.room.data.DBReference;
import com.lanvitro.customer.utility.NiraLog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the reference rows of the searched type (banks, employment types, ...) and shows them
 * in the search fragment. The list is kept in referenceList, which the text filter reads.
 */
class ReferenceListObserver implements SingleObserver<List<DBReference>> {
    final SearchFragment fragment;

    ReferenceListObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.disposables.add(d);
    }

    @Override
    public void onSuccess(List<DBReference> references) {
        fragment.referenceList = new ArrayList<>(references);
        if (fragment.adapter != null) {
            fragment.adapter.setDbReferences(fragment.referenceList);
            fragment.adapter.notifyDataSetChanged();
        }
        // With no rows only the "other" option is offered.
        if (references.isEmpty()) {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.otherTextView.setVisibility(View.VISIBLE);
        } else {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.otherTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        NiraLog.printStackTrace(e);
    }
}
