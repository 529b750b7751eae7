/*
 * Shared base for the view models. It holds the repository, the scheduler provider, a data-binding
 * loading flag and one CompositeDisposable that subclasses add their subscriptions to, so all of
 * them end together in onCleared.
 */
package com.lanvitro.customer.viewModel;

import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableBoolean;

import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel extends ViewModel {

    /**
     * An ObservableBoolean, so bound layouts update when subclasses call setIsLoading.
     */
    private final ObservableBoolean isLoading = new ObservableBoolean();

    private final NiraRepository dataManager;

    private final SchedulerProvider schedulerProvider;

    private CompositeDisposable compositeDisposable;

    public BaseViewModel(NiraRepository dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = new CompositeDisposable();
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public NiraRepository getDataManager() {
        return dataManager;
    }

    public ObservableBoolean getIsLoading() {
        return isLoading;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    /**
     * Disposing cancels every pending query chain, so no callback sets LiveData after the view
     * model is cleared. RxJava disposes anything added to the container afterwards at once.
     */
    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
        super.onCleared();
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading.set(isLoading);
    }

}
