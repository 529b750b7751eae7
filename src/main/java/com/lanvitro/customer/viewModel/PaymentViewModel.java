/*
 * Loads the user and then the bank at construction and publishes both in one PaymentViewResponse.
 * loadData fetches the user and hands off to loadBank on both success and error. loadBank
 * publishes and lowers the loading flag on either outcome, so a failed query only leaves its field
 * null.
 */
package com.lanvitro.customer.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;

import io.reactivex.Single;

public class PaymentViewModel extends BaseViewModel {

    /**
     * Gets the same paymentViewResponse instance on each publish.
     */
    private final MutableLiveData<PaymentViewResponse> paymentLiveData = new MutableLiveData<>();
    /**
     * Shared across runs, so a query that fails on a reload keeps the earlier user or bank.
     */
    private PaymentViewResponse paymentViewResponse = new PaymentViewResponse();
    public PaymentViewModel(NiraRepository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        loadData();
    }

    public LiveData<PaymentViewResponse> getPaymentViewResponse() {
        return paymentLiveData;
    }

    /**
     * Public for refreshing; raises the loading flag that only loadBank lowers.
     */
    public void loadData(){
        Single<DBUser> userSingle =
                getDataManager()
                        .findUser();
        setIsLoading(true);
        getCompositeDisposable().add(userSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            paymentViewResponse.setUser(e);
                            loadBank();
                        },
                        err -> {
                            loadBank();
                        }));
    }

    /**
     * Second and last step. Publishing happens on the error path too, so observers get a response
     * even without a bank.
     */
    private void loadBank() {
        Single<DBBank> bankSingle =
                getDataManager()
                        .getBankSingle();
        getCompositeDisposable().add(bankSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            paymentViewResponse.setBank(e);
                            paymentLiveData.setValue(paymentViewResponse);
                            setIsLoading(false);
                        },
                        err -> {
                            paymentLiveData.setValue(paymentViewResponse);
                            setIsLoading(false);
                        }));
    }


    /**
     * Non-static inner holder; fields stay null until their queries succeed.
     */
    public class PaymentViewResponse{
        DBBank bank;
        DBUser user;

        public DBBank getBank() {
            return bank;
        }

        public DBUser getUser() {
            return user;
        }

        public void setBank(DBBank bank) {
            this.bank = bank;
        }

        public void setUser(DBUser user) {
            this.user = user;
        }
    }
}
