/*
 * Builds the app's view models for ViewModelProvider and hands each one the same repository and
 * scheduler provider that injection supplied. create walks a fixed sequence of isAssignableFrom
 * checks and returns a new instance for the first class that matches. A class that matches none of
 * the checks is rejected with an exception.
 */
package com.lanvitro.customer.viewModel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * With javax.inject scoping, one factory instance is shared within its component, so every view
 * model built here receives the same two dependencies.
 */
@Singleton
public class ViewModelProviderFactory extends ViewModelProvider.NewInstanceFactory {

    private final NiraRepository dataManager;

    private final SchedulerProvider schedulerProvider;

    @Inject
    public ViewModelProviderFactory(NiraRepository dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * isAssignableFrom is true when modelClass is the listed class or one of its supertypes, so
     * the order of checks matters. For example, asking for BaseViewModel.class matches the first
     * branch and yields a ReferalViewModel, because ReferalViewModel extends BaseViewModel. The
     * unchecked cast holds when modelClass is exactly one of the listed classes.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(ReferalViewModel.class)) {
            return (T) new ReferalViewModel(dataManager, schedulerProvider);
        } else if (modelClass.isAssignableFrom(NotificationViewModel.class)){
            return (T) new NotificationViewModel(dataManager, schedulerProvider);
        } else if (modelClass.isAssignableFrom(BankStatementViewModel.class)){
            return (T) new BankStatementViewModel(dataManager, schedulerProvider);
        } else if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(dataManager, schedulerProvider);
        } else if (modelClass.isAssignableFrom(SelfieViewModel.class)) {
            return (T) new SelfieViewModel(dataManager, schedulerProvider);
        } else if (modelClass.isAssignableFrom(WorkEmailViewModel.class)) {
            return (T) new WorkEmailViewModel(dataManager, schedulerProvider);
        } else if (modelClass.isAssignableFrom(KYCViewModel.class)) {
            return (T) new KYCViewModel(dataManager, schedulerProvider);
        } else if (modelClass.isAssignableFrom(ProductViewModel.class)) {
            return (T) new ProductViewModel(dataManager, schedulerProvider);
        } else if (modelClass.isAssignableFrom(ProductPageViewModel.class)) {
            return (T) new ProductPageViewModel(dataManager, schedulerProvider);
        } else if (modelClass.isAssignableFrom(LoanViewModel.class)) {
            return (T) new LoanViewModel(dataManager, schedulerProvider);
        } else if (modelClass.isAssignableFrom(EMIViewModel.class)) {
            return (T) new EMIViewModel(dataManager, schedulerProvider);
        } else if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
            return (T) new PaymentViewModel(dataManager, schedulerProvider);
        } else if (modelClass.isAssignableFrom(SchedulePickUpModel.class)){
            return (T) new SchedulePickUpModel(dataManager, schedulerProvider);
        }
        // Reached for any class that none of the branches accepts; the message carries the
        // requested class's full name.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
