/*
 * Loads every stored notification once, when the view model is built, and exposes the list through
 * LiveData. The loading flag rises before the query and falls on both success and error.
 */
package com.lanvitro.customer.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lanvitro.customer.dbModels.DBNotification;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;
import com.lanvitro.customer.utility.NiraLog;

import io.reactivex.Single;

import java.util.List;

public class NotificationViewModel extends BaseViewModel {

    /**
     * Set to the repository's list as returned, with no filtering.
     */
    private final MutableLiveData<List<DBNotification>> notificationsLiveData = new MutableLiveData<>();

    public NotificationViewModel(NiraRepository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        loadNotifications();
    }

    /**
     * Private and called only from the constructor, so there is no refresh. On error the stack
     * trace is logged and notificationsLiveData never gets a value, so observers receive nothing.
     */
    private void loadNotifications() {

        Single<List<DBNotification>> notificationsSingle =
                getDataManager()
                        .getAllNotifications();

        setIsLoading(true);
        getCompositeDisposable().add(notificationsSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(notifications -> {
                            notificationsLiveData.setValue(notifications);
                            setIsLoading(false);
                        },
                        err -> {
                            NiraLog.printStackTrace(err);
                            setIsLoading(false);
                        }));
    }

    public LiveData<List<DBNotification>> getNotifications() {
        return notificationsLiveData;
    }
}
