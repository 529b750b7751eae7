/*
 * Loads all loans once at construction, drops those in four statuses and publishes the rest in a
 * LoanViewResponse. There is no chain: one query result is filtered on the ui scheduler and
 * published, and the loading flag drops on both success and error.
 */
package com.lanvitro.customer.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class LoanViewModel extends BaseViewModel {
    private LoanViewResponse loanViewResponse = new LoanViewResponse();
    private MutableLiveData<LoanViewResponse> loanViewLiveData = new MutableLiveData<>();
    public LoanViewModel(NiraRepository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        loanData();
    }

    public LiveData<LoanViewModel.LoanViewResponse> getLoanViewResponse() {
        return loanViewLiveData;
    }

    /**
     * Public, so the view can refresh. Each call replaces dbLoans with a fresh list instead of
     * appending to the old one.
     */
    public void loanData(){
        setIsLoading(true);
        Single<List<DBLoan>> loansSingle =
                getDataManager()
                        .findLoans();
        getCompositeDisposable().add(loansSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(ds -> {
                            List<DBLoan> dbLoanList = new ArrayList<>();
                            for (DBLoan dbLoan:ds) {
                                // Excludes Draft, NBFCApproved, Approved and NBFCPendingApproval,
                                // ignoring case; every other status is kept, null included.
                                // Example: statuses [Draft, Closed, approved, Disbursed] leave
                                // [Closed, Disbursed].
                                if(!("Draft".equalsIgnoreCase(dbLoan.getLoanStatus()) ||
                                        "NBFCApproved".equalsIgnoreCase(dbLoan.getLoanStatus()) ||
                                        "Approved".equalsIgnoreCase(dbLoan.getLoanStatus()) ||
                                        "NBFCPendingApproval".equalsIgnoreCase(dbLoan.getLoanStatus()))) {
                                    dbLoanList.add(dbLoan);
                                }
                            }
                            loanViewResponse.setDbLoans(dbLoanList);
                            loanViewLiveData.setValue(loanViewResponse);
                            setIsLoading(false);
                        },
                        err -> {
                            // On error the previous list, or null before any success, is
                            // published, so observers still get a value.
                            loanViewLiveData.setValue(loanViewResponse);
                            setIsLoading(false);
                        }));
    }

    /**
     * dbLoans stays null until the first successful load.
     */
    public class LoanViewResponse{
        List<DBLoan> dbLoans;

        public List<DBLoan> getDbLoans() {
            return dbLoans;
        }

        public void setDbLoans(List<DBLoan> dbLoans) {
            this.dbLoans = dbLoans;
        }
    }

}
