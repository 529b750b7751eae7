package com.lanvitro.customer.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.bellanix.Fragments.SocialLoginFragment;
import com.bellanix.Models.FaceBookRes;
import com.bellanix.Models.LinkedInProfile;
import com.bellanix.SocialLoginContsnts.Constants;
import com.facebook.AccessToken;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lanvitro.customer.R;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.constants.AnalyticsConstants;
import com.lanvitro.customer.fragments.WalkThroughScreenFragment;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.LoginInputModel;
import com.lanvitro.customer.model.Status;
import com.lanvitro.customer.room.di.AppModule;
import com.lanvitro.customer.room.di.DaggerAppComponent;
import com.lanvitro.customer.room.di.RoomModule;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.lanvitro.customer.viewModel.ViewModelProviderFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every app activity: Dagger injection, the stored locale, EventBus registration, and the
 * start-up routing to the walkthrough, login or main screen.
 */
public class SuperActivity extends AppCompatActivity implements SocialLoginFragment.SocialLoginResponseListener {
    static final String TAG = SuperActivity.class.getName();

    @Inject
    public NiraRepository niraRepository;
    @Inject
    ViewModelProviderFactory viewModelFactory;
    public Tracker mTracker;
    CompositeDisposable disposables;
    /**
     * Set by the splash screen while it is showing.
     */
    boolean isSplashScreen;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(NiraApplication.localeManager.setLocale(base));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAppComponent.builder().appModule(new AppModule(getApplication()))
                .roomModule(new RoomModule(getApplication())).build().inject(this);
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Subclasses override this and call super for the keys handled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        NiraLog.d(TAG, "" + event);
        // The splash screen asked for the status; other open screens let it be.
        if ("CheckNiraSystemStatus".equals(event.getKey()) && isSplashScreen) {
            onSystemStatus((Status) event.getObject());
        }
    }

    /**
     * A 200 status or a declined minor upgrade continues to the next screen; a force upgrade
     * leaves only the way to the store. Any other answer arrives as null.
     */
    private void onSystemStatus(Status status) {
        if (status == null) {
            CommonUtility.showToast(this, getString(R.string.cannot_connect));
            return;
        }
        String redirect = getIntent().getStringExtra("screen_redirect");
        if (status.getResCode() == 200) {
            navigateToWalkThroughOrMainActivity(redirect);
            return;
        }
        boolean force = "Force upgrade".equals(status.getResMessage());
        NiraFirebase.shared.logEvent(AnalyticsConstants.FORCE_UPDATE_DIALOG_SHOWN);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Update available")
                .setMessage(force ? "This version is no longer supported. Please update the app to continue."
                        : "A new version of the app is available.")
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> {
                    NiraFirebase.shared.logEvent(AnalyticsConstants.FORCE_UPDATE_CLICKED);
                    openStore();
                    if (force) {
                        finish();
                    } else {
                        navigateToWalkThroughOrMainActivity(redirect);
                    }
                });
        if (!force) {
            builder.setNegativeButton("Later", (dialog, which) -> navigateToWalkThroughOrMainActivity(redirect));
        }
        builder.show();
    }

    private void openStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            NiraFirebase.shared.logEvent(AnalyticsConstants.FORCE_UPDATE_DIALOG_ERROR);
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Before the first login the walkthrough is shown over this screen; afterwards the stored user
     * decides between the login and the main screen.
     */
    void navigateToWalkThroughOrMainActivity(String redirect) {
        if (!SharedPrefUtil.ifNotOfFirstTime(this)) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new WalkThroughScreenFragment())
                    .commitAllowingStateLoss();
            return;
        }
        niraRepository.findUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserCheckObserver(this, redirect));
    }

    public void openLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * The key is passed on as "screen_redirect", e.g. "myloans" or "referral".
     */
    public void openMainActivity(String userKey) {
        Intent intent = new Intent(this, MainActivity.class);
        if (userKey != null) {
            intent.putExtra("screen_redirect", userKey);
        }
        startActivity(intent);
        finish();
    }

    /**
     * A Facebook profile is posted as "facebookConnect" (the login screen and the linking screens
     * listen) and logs in when no user is stored. A cancel changes nothing.
     */
    @Override
    public void facebookLoginResponse(FaceBookRes faceBookRes, int loginResult) {
        if (loginResult == Constants.SUCCESS_FROM_FACEBOOK) {
            EventBus.getDefault().post(new Event("facebookConnect", faceBookRes));
            niraRepository.findUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FacebookUserCheckObserver(this, faceBookRes));
        } else if (loginResult == Constants.ERROR_WHILE_GETTING_DATA_FROM_FACEBOOK) {
            CommonUtility.showToast(this, getString(R.string.facebook_error));
        }
    }

    @Override
    public void errorCallBack(Exception exception) {
        NiraLog.printStackTrace(exception);
        CommonUtility.showToast(this, getString(R.string.facebook_error));
    }

    @Override
    public void googlePlusLoginResponse(GoogleSignInAccount account) {
    }

    @Override
    public void linkedInLoginResponse(LinkedInProfile account, int error) {
    }

    /**
     * Logs in with the Facebook profile when no user is stored; the result reaches the login
     * screen like an OTP login.
     */
    void loginWithFacebook(FaceBookRes faceBookRes) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        LoginInputModel inputModel = new LoginInputModel(faceBookRes.getId(),
                SharedPrefUtil.getDeviceID(this, "deviceToken"), faceBookRes.getName(), faceBookRes.getBirthday(),
                faceBookRes.getGender(), accessToken != null ? accessToken.getToken() : null, CommonUtility.getUUID(this));
        inputModel.setLanguagePref(SharedPrefUtil.getCurrentLanguage());
        new BackgroundTask(this, "login", inputModel).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
