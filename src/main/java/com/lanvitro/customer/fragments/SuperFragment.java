/*
 * Base for the app's fragments. It gives each one an injected repository and view-model factory,
 * an EventBus subscription, a CompositeDisposable for Rx work, and helpers that forward
 * progress-dialog calls to MainActivity. onCreate sets all of this up and onDestroy releases it,
 * so subclasses that override either must call super. Until onCreate runs, the injected fields and
 * compositeDisposable are null.
 */
package com.lanvitro.customer.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.analytics.Tracker;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.room.di.AppModule;
import com.lanvitro.customer.room.di.DaggerAppComponent;
import com.lanvitro.customer.room.di.RoomModule;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.viewModel.BaseViewModel;
import com.lanvitro.customer.viewModel.ViewModelProviderFactory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class containing all general functionality used by all Fragment classes
 */
public abstract class SuperFragment extends Fragment {

    /**
     * Set through SuperFragment_MembersInjector during onCreate, so it is null before then.
     */
    @Inject
    public NiraRepository niraRepository;
    public Tracker mTracker;
    private static final String TAG = SuperFragment.class.getName();
    @Inject
    ViewModelProviderFactory viewModelProviderFactory;
    /**
     * Taken from getViewModel(), which returns null here, so it stays null unless a subclass
     * overrides that method.
     */
    private BaseViewModel viewModel;
    /**
     * Created in onCreate and disposed in onDestroy, so subscriptions added to it are cancelled
     * when the fragment is destroyed.
     */
    CompositeDisposable compositeDisposable;


    /**
     * Send back call to activity to show its progress dialog
     *
     * @param message : message to be displayed in progressbar
     */
    public void showProgressDialog(String message) {
        // Does nothing when the fragment is detached or hosted by an activity other than
        // MainActivity.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showProgressDialog(message);
        }
    }

    /**
     * Send back call to close activity progress dialog
     */
    public void dismissProgressDialog() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).dismissProgressDialog();
        }
    }


    /**
     * Check is required permissions are granted and access to file
     */
    public boolean hasNoPermissionToPickFiles(int requestCode) {
        // Runtime permissions are checked only on API level M and above. If camera, write-storage
        // or read-storage access is missing, Constants.FILE_PICKER_PERMISSIONS is requested with
        // the caller's requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && ((getActivity() != null && getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            || (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            || (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))) {

            // Request the permission
            requestPermissions(Constants.FILE_PICKER_PERMISSIONS, requestCode);
            // True means a permission request was just made, so the caller should wait for the
            // permission result instead of opening the picker.
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs first, so the repository and factory are set before EventBus registration
        // and before getViewModel() is called. Each fragment builds its own component.
        DaggerAppComponent.builder().appModule(new AppModule(NiraApplication.getInstance()))
                .roomModule(new RoomModule(NiraApplication.getInstance())).build().inject(this);

        // EventBus needs at least one @Subscribe method on the registered object; onEvent provides
        // it, so every subclass can register.
        EventBus.getDefault().register(this);
        viewModel = getViewModel();

        compositeDisposable = new CompositeDisposable();

        NiraFirebase.shared.onCreate(getActivity());
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a fragment that is being
        // destroyed.
        EventBus.getDefault().unregister(this);

        // The null check covers a destroy that follows an onCreate which ended before the
        // disposable was created.
        if (compositeDisposable != null)
            compositeDisposable.dispose();

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // The default handler only logs each Event on the main thread; subclasses can override it.
        NiraLog.d(TAG, "" + event);
    }

    /**
     * Hook for subclasses to supply their view model; the base version returns null.
     */
    public BaseViewModel getViewModel() {
        return null;
    }

}
