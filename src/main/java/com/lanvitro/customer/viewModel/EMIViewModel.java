/*
 * Loads one loan by client reference number together with the credit line, and publishes both in a
 * LoanViewResponse. The constructor starts nothing: the caller must call loadData with a reference
 * number. The loan query hands off to loadCreditLine on success or failure, and only
 * loadCreditLine publishes and clears the loading flag.
 */
package com.lanvitro.customer.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;

import io.reactivex.Single;

public class EMIViewModel extends BaseViewModel {

    /**
     * Reused for each loadData call, so a failed loan lookup keeps whatever loan an earlier call
     * stored.
     */
    private LoanViewResponse loanViewResponse = new LoanViewResponse();
    private MutableLiveData<LoanViewResponse> loanViewLiveData = new MutableLiveData<>();
    public EMIViewModel(NiraRepository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public LiveData< EMIViewModel.LoanViewResponse> getLoanViewResponse() {
        return loanViewLiveData;
    }

    /**
     * Sets the loading flag first, because only loadCreditLine lowers it, at the end of the chain.
     */
    public void loadData(String clientReferenceNumber){
        setIsLoading(true);
        Single<DBLoan> loanSingle =
                getDataManager()
                        .findLoanById(clientReferenceNumber);
        getCompositeDisposable().add(loanSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            loanViewResponse.setDbLoan(e);
                            loadCreditLine();
                        },
                        err -> {
                            loadCreditLine();
                        }));
    }


    /**
     * Final step: publishes the response on both the success and error paths, so the view gets a
     * value and the loading flag drops even when the credit line is missing.
     */
    private void loadCreditLine() {
        Single<DBCreditLine> creditLineSingle =
                getDataManager()
                        .findCreditline();
        getCompositeDisposable().add(creditLineSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            loanViewResponse.setCreditLine(e);
                            loanViewLiveData.setValue(loanViewResponse);
                            setIsLoading(false);
                        },
                        err -> {
                            loanViewLiveData.setValue(loanViewResponse);
                            setIsLoading(false);
                        }));
    }

    /**
     * Holds the loan and the credit line; on the first run, either one stays null if its query
     * fails.
     */
    public class LoanViewResponse{
        DBLoan dbLoan;
        DBCreditLine creditLine;

        public DBCreditLine getCreditLine() {
            return creditLine;
        }

        public void setCreditLine(DBCreditLine creditLine) {
            this.creditLine = creditLine;
        }

        public DBLoan getDbLoan() {
            return dbLoan;
        }

        public void setDbLoan(DBLoan dbLoan) {
            this.dbLoan = dbLoan;
        }
    }
}
