package com.lanvitro.customer.fragments;

import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.room.data.Company;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Turns the typed company text into a search of the local company table whose result goes to a
 * CompanyListObserver. Used with switchMap, so newer text disposes a search still running.
 */
class CompanySearchFunction implements Function<String, ObservableSource<List<Company>>> {
    final SearchFragment fragment;

    CompanySearchFunction(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ObservableSource<List<Company>> apply(String text) {
        CompanyListObserver observer = new CompanyListObserver(this);
        // The % wrapping asks for a substring match on the company name. An error is handed to
        // the observer and ends only this search, not the text stream.
        return NiraApplication.getInstance().getNiraRepository().getCompanyDao().findByIdRx("%" + text + "%")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(observer::onSubscribe)
                .doOnSuccess(observer::onSuccess)
                .doOnError(observer::onError)
                .toObservable()
                .onErrorResumeNext(Observable.<List<Company>>empty());
    }
}
