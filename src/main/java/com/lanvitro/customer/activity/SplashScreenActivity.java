/*
 * Entry screen that animates the logo, starts or stops session recording, opens a Branch link
 * session and decides where to go next. In production, a rooted device gets a dialog and no
 * navigation. onResume picks the path: with no saved language it opens the language picker.
 * Otherwise, when ifNotOfFirstTime is false it navigates to the walkthrough or main screen and
 * starts SYNC_DATA. When it is true it requests the system status, and onSuccess re-posts that
 * Status as a CheckNiraSystemStatus event to the inherited onEvent. In that same true case,
 * onStart also loads the stored user.
 */
package com.lanvitro.customer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.arch.persistence.room.EmptyResultSetException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.Status;
import com.lanvitro.customer.model.SystemStatusInput;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.scottyab.rootbeer.RootBeer;
import com.uxcam.UXCam;

import io.branch.referral.Branch;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashScreenActivity extends SuperActivity {
    static final String TAG = SplashScreenActivity.class.getName();
    /**
     * Set in onCreate and again in fetchUserAndSync; it holds this activity.
     */
    Context context;

    /**
     * Outside production this is always false, so non-production builds skip both the root dialog
     * and the early return in onResume.
     */
    private boolean isRootedDevice() {
        if (!CommonUtility.isProdEnv()) {
            return false;
        }
        RootBeer rootBeer = new RootBeer(getApplicationContext());
        return rootBeer.isRootedWithoutBusyBoxCheck() && CommonUtility.isProdEnv();
    }

    private void checkSystemStatus() {
        if (CommonUtility.checkDataConnection(this)) {
            SystemStatusInput input = new SystemStatusInput(0, 0, "6.1.2",false);
            new BackgroundTask(this, "CheckNiraSystemStatus", input).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            // Offline, a non-cancelable dialog appears whose only button finishes the screen, so
            // startup cannot go on without a connection.
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            alertBuilder.setTitle(getString(R.string.no_internet_title));
            alertBuilder.setMessage(getString(R.string.no_internet));
            alertBuilder.setPositiveButton("Ok", (dialog, which) -> finish());
            alertBuilder.setCancelable(false);
            AlertDialog dialog = alertBuilder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private void initBranch() {
        try {
            Branch branch = Branch.getInstance();
            branch.enableFacebookAppLinkCheck();
            // Link data from the current intent goes to the session; onNewIntent replaces the
            // intent, so initBranch reads the newest intent's data.
            branch.initSession(new BranchInitListener(this), getIntent().getData(), this);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    private void fetchUserAndSync(){
        try {
            Single<DBUser> userSingle = niraRepository.findUser();
            context = this;
            // The user query runs on the io scheduler, and SplashUserObserver receives the result
            // on the main thread.
            userSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashUserObserver(this));
        } catch (EmptyResultSetException e) {
            NiraLog.printStackTraceDev(e);
        }
        NiraLog.d(TAG, "SplashScreen Onstart start of sync data");

        NiraLog.d(TAG, "SplashScreen Onstart end of sync data");
        // Only a launch intent carrying NEW_LANGUAGE triggers saving the language together with
        // the device info.
        if (getIntent().hasExtra("NEW_LANGUAGE")) {
            new BackgroundTask(this, "SaveLanguageAndUserDeviceInfo", CommonUtility.getUserDeviceInfo(null)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    private void logNotificationOpened(){
        if(getIntent().hasExtra("notification_type")){
            // The event name is the type plus _OPENED; for example, type promo gives promo_OPENED.
            NiraFirebase.shared.logEvent(getIntent().getStringExtra("notification_type")+"_OPENED");
        }
    }

    private void startLogoAnimation(){
        ImageView leftIv =  findViewById(R.id.left_iv);
        ImageView rightIv = findViewById(R.id.right_iv);
        if(leftIv != null && rightIv != null) {
            leftIv.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.lefttorightanim));
            rightIv.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.righttoleftanim));
        }
    }

    /**
     * NEW_TASK with CLEAR_TOP brings the splash to the front and clears activities above an
     * existing splash in the task, so startup runs again.
     */
    public static void restartApp(Activity activity){
        if(activity == null){
            return;
        }
        Intent splashIntent = new Intent(activity, SplashScreenActivity.class);
        splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(splashIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_splash_screen);
            context = this;
            NiraLog.d(TAG, "SplashScreen  OnCreate");
            // Inherited flag, cleared again in onDestroy.
            isSplashScreen = true;
            logNotificationOpened();
        }
        catch (Exception e){
            NiraLog.printStackTrace(e);
        }

        // Recording starts unless the config value is exactly the string false; a missing value
        // counts as enabled.
        if(!"false".equals(CommonUtility.getConfigData("KEY_UXCAM_ENABLED"))){
            if(CommonUtility.isProdEnv()) {
                UXCam.startWithKey("UXCAM_PROD_KEY_PLACEHOLDER");
            } else{
                UXCam.startWithKey("UXCAM_DEV_KEY_PLACEHOLDER");
            }
            UXCam.setAutomaticScreenNameTagging(true);
            UXCam.setMultiSessionRecord(true);
            UXCam.allowShortBreakForAnotherApp(true);
        }else{
                UXCam.stopSessionAndUploadData();
            }

        // Below Android O, any session just started is cancelled and stopped at once.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            UXCam.cancelCurrentSession();
            UXCam.stopSessionAndUploadData();
        }
    }

    @Override
    protected void onDestroy() {
        isSplashScreen = false;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
        Log.e("BRANCH_INTENT ", intent.toString());
    }

    /**
     * The splash finishes whenever it leaves the foreground, so it never stays on the back stack
     * behind the next screen.
     */
    @Override
    protected void onPause() {
        try {
            finish();
        } catch (Exception exception) {
            NiraLog.printStackTrace(exception);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NiraFirebase.shared.setCurrentScreenName(this, "splash",null);
        // Returning here leaves the rooted-device dialog from onStart as the only thing on screen.
        if (isRootedDevice()) {
            return;
        }
        NiraLog.d(TAG, "SplashScreen Onresume");

        try {
            String languageCode = SharedPrefUtil.getCurrentLanguage();
            // Language selection comes first; while no language is saved, neither navigation nor
            // the status check runs here.
            if (languageCode == null) {
                DialogUtility.showDialogForLanguageSelection(this, null,"splash");
            }
            else {
                if (!SharedPrefUtil.ifNotOfFirstTime(this)) {
                    String redirectVal = null;
                    // Optional target taken from the launch intent; it stays null when the extra
                    // is absent.
                    if(getIntent().hasExtra("screen_redirect")){
                        redirectVal = getIntent().getStringExtra("screen_redirect");
                    }
                    navigateToWalkThroughOrMainActivity(redirectVal);
                    new BackgroundTask(this, "SYNC_DATA").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } else {
                    checkSystemStatus();
                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startLogoAnimation();
        initBranch();
        // The root check runs after Branch init, so the link session starts even on a rooted
        // device.
        if (isRootedDevice()) {
            DialogUtility.showRootedAppDialog(this);
            return;
        }
        // When ifNotOfFirstTime is false, onResume navigates directly and the stored user is not
        // loaded here.
        if (!SharedPrefUtil.ifNotOfFirstTime(this)) {
            return;
        }
        fetchUserAndSync();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Wraps the status response in the event shape the inherited onEvent handles; other result
     * types are ignored.
     */
    public void onSuccess(Object object) {
        if (object instanceof Status) {
            Status status = (Status) object;
            onEvent(new Event("CheckNiraSystemStatus", status));
        }
    }
}
