/*
 * Loads the user, their referral record and the credit line one after another, and publishes them
 * together as a ZipResponse through LiveData. Lookups start in the constructor. Each step stores
 * its result in the shared zipResponse and calls the next step on either success or error. Only
 * the credit-line step emits the value and clears the loading flag.
 */
package com.lanvitro.customer.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lanvitro.customer.dbModels.DBUserReferral;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;

import io.reactivex.Single;

public class ReferalViewModel extends BaseViewModel {

    private final MutableLiveData<ZipResponse> zipResponseLiveData = new MutableLiveData<>();

    /**
     * One accumulator reused by all three steps; a lookup that fails leaves its field null.
     */
    private ZipResponse zipResponse = new ZipResponse();

    public ReferalViewModel(NiraRepository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        loadData();
    }

    /**
     * Private, so the chain runs only once per view model, from the constructor. The loading flag
     * set here is cleared in loadReferralCreditLine on both outcomes.
     */
    private void loadData() {

        Single<DBUser> dbUserSingle = getDataManager().findUser();
        setIsLoading(true);

        // subscribeOn(io) runs the query in the background and observeOn(ui) delivers the result
        // to the ui scheduler before zipResponse is written.
        getCompositeDisposable().add(dbUserSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbUser -> {
                            zipResponse.setUser(dbUser);
                            loadUserReferral();
                        },
                        throwable -> {
                            loadUserReferral();
                        }));

    }

    public LiveData<ZipResponse> getZipResponse(){
        return zipResponseLiveData;
    }

    /**
     * Second link: stores the referral record, then starts the credit-line lookup whether or not
     * this one succeeded.
     */
    private void loadUserReferral() {
        Single<DBUserReferral> dbUserReferralSingle = getDataManager().findDBUserReferral();

        getCompositeDisposable().add(dbUserReferralSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbUserReferral -> {
                            zipResponse.setDbUserReferral(dbUserReferral);
                            loadReferralCreditLine();
                        },
                        throwable -> {
                            loadReferralCreditLine();
                        }));
    }

    /**
     * Last link and the only place the response is published.
     */
    private void loadReferralCreditLine() {
        Single<DBCreditLine> creditLineSingle = getDataManager().findCreditline();

        getCompositeDisposable().add(creditLineSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbCreditLine -> {
                            zipResponse.setDbCreditLine(dbCreditLine);
                            zipResponseLiveData.setValue(zipResponse);
                            setIsLoading(false);
                        },
                        throwable -> {
                            // An error still publishes what was gathered, with dbCreditLine left
                            // unchanged.
                            zipResponseLiveData.setValue(zipResponse);
                            setIsLoading(false);
                        }));

    }

    /**
     * Mutable holder for the three results; it is a non-static inner class, so each instance
     * references its view model.
     */
    public class ZipResponse{

        DBCreditLine dbCreditLine;
        DBUserReferral dbUserReferral;
        DBUser user;

        public ZipResponse() {
        }

        public DBCreditLine getDbCreditLine() {
            return dbCreditLine;
        }

        public DBUserReferral getDbUserReferral() {
            return dbUserReferral;
        }

        public DBUser getUser() {
            return user;
        }

        public void setDbCreditLine(DBCreditLine dbCreditLine) {
            this.dbCreditLine = dbCreditLine;
        }

        public void setDbUserReferral(DBUserReferral dbUserReferral) {
            this.dbUserReferral = dbUserReferral;
        }

        public void setUser(DBUser user) {
            this.user = user;
        }

        /**
         * Fills user and referral directly and leaves dbCreditLine null until setDbCreditLine is
         * called.
         */
        public ZipResponse(DBUser user, DBUserReferral dbUserReferral ){
            this.user=user;
            this.dbUserReferral = dbUserReferral;
        }
    }
}
