/*
 * Gathers one loan by id, the user and the address into a ShedulePickUpViewResponse and publishes
 * it through LiveData. Nothing is fetched at construction: loading begins when loadData(loanId) is
 * called. That call runs the loan, user and address lookups in sequence, and each step continues
 * on success or error. The address step publishes the response and clears the loading flag.
 */
package com.lanvitro.customer.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;

import io.reactivex.Single;

public class SchedulePickUpModel extends BaseViewModel {

    private final MutableLiveData<ShedulePickUpViewResponse> viewResponseLiveData = new MutableLiveData<>();

    /**
     * Shared across calls, so loading a second loan id overwrites fields in place; a failed lookup
     * keeps the earlier loan's value.
     */
    private SchedulePickUpModel.ShedulePickUpViewResponse viewResponse = new SchedulePickUpModel.ShedulePickUpViewResponse();

    public SchedulePickUpModel(NiraRepository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public LiveData<ShedulePickUpViewResponse> getShedulePickUpViewResponse(){
        return viewResponseLiveData;
    }

    /**
     * loanId goes straight to findLoanById. If that query fails, the loan field keeps whatever it
     * held and the chain still moves on to the user.
     */
    public void loadData(String loanId){
        setIsLoading(true);
        Single<DBLoan> loanSingle = getDataManager().findLoanById(loanId);

        // subscribeOn(io) keeps the query in the background; observeOn(ui) brings the result back
        // before viewResponse is changed.
        getCompositeDisposable().add(loanSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbLoan -> {
                            viewResponse.setLoan(dbLoan);
                            loadUser();
                        },
                        throwable -> {
                            loadUser();
                        }));
    }

    /**
     * Public, so it can also start the chain at the user step, which skips the loan lookup and
     * leaves loan as it was. When reached from loadData, the loading flag is already true.
     */
    public void loadUser(){
        Single<DBUser> userSingle = getDataManager().findUser();
        setIsLoading(true);
        getCompositeDisposable().add(userSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbUser -> {
                            viewResponse.setUser(dbUser);
                            loadAddress();
                        },
                        throwable -> {
                            loadAddress();
                        }));
    }

    /**
     * Final link: the only place the response is emitted and loading is cleared. setValue needs
     * the main thread, which observeOn(ui()) is relied on to supply.
     */
    private void loadAddress(){
        Single<DBAddress> dbAddressSingle = getDataManager().findAddress();

        getCompositeDisposable().add(dbAddressSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbAddress -> {
                            viewResponse.setAddress(dbAddress);
                            viewResponseLiveData.setValue(viewResponse);
                            setIsLoading(false);
                        },
                        throwable -> {
                            // An error still publishes the response, with address unchanged.
                            viewResponseLiveData.setValue(viewResponse);
                            setIsLoading(false);
                        }));

    }

    /**
     * Mutable holder for the three results; as a non-static inner class it references its outer
     * view model.
     */
    public class ShedulePickUpViewResponse{
        DBUser user;
        DBLoan loan;
        DBAddress address;

        public ShedulePickUpViewResponse() {
        }

        public DBAddress getAddress() {
            return address;
        }

        public DBLoan getLoan() {
            return loan;
        }

        public DBUser getUser() {
            return user;
        }

        public void setAddress(DBAddress address) {
            this.address = address;
        }

        public void setLoan(DBLoan loan) {
            this.loan = loan;
        }

        public void setUser(DBUser user) {
            this.user = user;
        }
    }

}
