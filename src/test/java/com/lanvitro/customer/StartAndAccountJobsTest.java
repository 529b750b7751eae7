package com.lanvitro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.lanvitro.customer.activity.LoginActivity;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.SplashScreenActivity;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.customView.Pinview;
import com.lanvitro.customer.fragments.SetUpPinFragment;
import com.lanvitro.customer.fragments.SettingsFragment;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.utility.SharedPrefUtil;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.List;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import standin.backend.BackendStandIn;

/**
 * Start, language, walkthrough, login by OTP, Facebook login, sign out, PIN, session
 * and start-up sync, system status.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndAccountJobsTest {
    private static BackendStandIn standIn;
    @Rule
    public final AppHarness.Screens screens = new AppHarness.Screens();

    @BeforeClass
    public static void backend() {
        standIn = AppHarness.backend();
    }

    /** Logs in and waits for the main screen's first screen. */
    private MainActivity loginToMain(String mobile) throws Exception {
        return shown(screens.start(MainActivity.class, AppHarness.login(mobile)));
    }

    private static MainActivity shown(MainActivity main) throws Exception {
        AppHarness.waitFor(() -> screen(main) != null);
        return main;
    }

    /** Relaunches the app of a logged-in user: the splash checks the status and opens the main screen. */
    private MainActivity relaunchToMain() throws Exception {
        Intent main = next(launch());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return shown(screens.start(MainActivity.class, main));
    }

    /** Taps a drawer entry by its title. */
    private static void drawer(MainActivity main, int title) {
        View item = AppHarness.find(main.findViewById(R.id.recycler_drawer), TextView.class, string(title));
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    /** Sets up a PIN from Settings; the PIN screen goes back to Settings once it is saved. */
    private static void setUpPin(MainActivity main, String pin) {
        drawer(main, R.string.setting);
        main.findViewById(R.id.relative_change_pin).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(R.id.pin)).setText(pin);
        ShadowLooper.idleMainLooper();
        assertEquals("PIN setup successful", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(screen(main) instanceof SettingsFragment);
    }

    /** Starts the app the way the launcher does: the manifest's launcher activity. */
    private Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return screens.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
    }

    /** The activity a screen started (waiting for its background tasks). */
    private static Intent next(Activity activity) throws Exception {
        AppHarness.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The dialog the activity shows last (stale screens of other tests may show their own). */
    private static Dialog dialogOf(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (c instanceof ContextWrapper && c != activity) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c == activity && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // ---- start ----

    @Test
    public void launcherStartsSplashWithLogoAnimationAndLanguagePicker() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashScreenActivity);
        assertEquals(1, shadowOf(splash.<View>findViewById(R.id.left_iv)).getAnimations().size());
        assertEquals(1, shadowOf(splash.<View>findViewById(R.id.right_iv)).getAnimations().size());
        Dialog picker = dialogOf(splash);
        assertTrue(AppHarness.texts(picker.getWindow().getDecorView()).contains("Select Language"));
    }

    @Test
    public void rootedDeviceGetsRootedDialogAndNothingElse() throws Exception {
        ShadowBuild.setTags("test-keys");
        Activity splash = launch();
        ShadowLooper.idleMainLooper();
        Dialog dialog = dialogOf(splash);
        String shown = AppHarness.texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains(string(R.string.rooted_device_not_supported)));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(AppHarness.texts(d.getWindow().getDecorView()).contains("Select Language"));
        }
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    // ---- language ----

    @Test
    public void firstStartLanguageChoiceIsStoredAndRestartsSplashInIt() throws Exception {
        Activity splash = launch();
        Dialog picker = dialogOf(splash);
        picker.findViewById(R.id.relative_layout_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please select a language.", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());

        ListView languages = picker.findViewById(R.id.list_view);
        shadowOf(languages).performItemClick(1);
        picker.findViewById(R.id.relative_layout_ok).performClick();
        assertFalse(picker.isShowing());
        assertEquals("hi", SharedPrefUtil.getCurrentLanguage());

        Intent restart = next(splash);
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        Activity again = screens.start(SplashScreenActivity.class, restart);
        assertEquals("hi", again.getResources().getConfiguration().locale.getLanguage());
        assertNull(dialogOf(again));
        assertTrue(AppHarness.texts(again.getWindow().getDecorView()).contains("तुरंत पर्सनल लोन, सीधे आपके फ़ोन पर"));
    }

    @Test
    public void languageChangedInSettingsRestartsAppAndReachesServer() throws Exception {
        String mobile = "9100000201";
        MainActivity main = loginToMain(mobile);
        drawer(main, R.string.setting);
        main.findViewById(R.id.relative_change_language).performClick();
        Dialog picker = dialogOf(main);
        shadowOf((ListView) picker.findViewById(R.id.list_view)).performItemClick(1);
        picker.findViewById(R.id.relative_layout_ok).performClick();

        Intent restart = next(main);
        assertEquals("hi", restart.getStringExtra("NEW_LANGUAGE"));
        screens.start(SplashScreenActivity.class, restart);
        AppHarness.waitFor(() -> standIn.userRecord(mobile).contains("\"languagePref\":\"hi\""));
    }

    // ---- walkthrough ----

    @Test
    public void walkthroughAdvancesByItselfFromPageTwoAndEndsAtLogin() throws Exception {
        SharedPrefUtil.saveCurrentLanguage("en");
        Activity splash = launch();
        ViewPager pager = splash.findViewById(R.id.view_pager_walk_through);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(0, pager.getCurrentItem());

        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(2, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void walkthroughSkipOpensLogin() throws Exception {
        SharedPrefUtil.saveCurrentLanguage("en");
        Activity splash = launch();
        splash.findViewById(R.id.skip_intro_layout).performClick();
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    // ---- login by OTP ----

    private LoginActivity loginScreen(String mobile) throws Exception {
        SharedPrefUtil.saveCurrentLanguage("en");
        AppHarness.grantLoginPermissions();
        LoginActivity login = screens.start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.phone_edit_text)).setText(mobile);
        login.findViewById(R.id.relative_layout_done).performClick();
        AppHarness.waitFor(() -> login.findViewById(R.id.relative_otp).getVisibility() == View.VISIBLE);
        return login;
    }

    @Test
    public void newNumberRegistersWithReferralFieldAndWrongOtpShowsError() throws Exception {
        String mobile = "9100000401";
        LoginActivity login = loginScreen(mobile);
        TextView submit = login.findViewById(R.id.otpSubmit);
        assertEquals(string(R.string.register), submit.getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.relative_layout_reference).getVisibility());

        String otp = standIn.lastOtp(mobile);
        String wrong = otp.equals("111111") ? "222222" : "111111";
        ((Pinview) login.findViewById(R.id.otp_edit_text)).setValue(wrong);
        submit.performClick();
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid OTP. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((Pinview) login.findViewById(R.id.otp_edit_text)).setValue(otp);
        submit.performClick();
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        DBUser user = NiraApplication.getInstance().getNiraRepository().getUser();
        assertEquals(mobile, user.getMobileNo());
    }

    @Test
    public void loginRules() throws Exception {
        SharedPrefUtil.saveCurrentLanguage("en");
        AppHarness.grantLoginPermissions();
        LoginActivity login = screens.start(LoginActivity.class, new Intent());
        EditText phone = login.findViewById(R.id.phone_edit_text);
        // the number field takes the row beside the Done bar
        assertTrue(phone.getWidth() > phone.getRootView().getWidth() / 2);
        phone.setText("12345");
        login.findViewById(R.id.relative_layout_done).performClick();
        assertEquals(string(R.string.phone_validation_error), phone.getError().toString());
        assertEquals(View.GONE, login.findViewById(R.id.relative_otp).getVisibility());

        // A known number logs in (no referral field); a short OTP is refused on the device.
        String mobile = "9100000402";
        AppHarness.login(mobile);
        LoginActivity again = loginScreen(mobile);
        assertEquals(string(R.string.login), ((TextView) again.findViewById(R.id.otpSubmit)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.relative_layout_reference).getVisibility());
        ((Pinview) again.findViewById(R.id.otp_edit_text)).setValue("123");
        again.findViewById(R.id.otpSubmit).performClick();
        assertTrue(AppHarness.texts(dialogOf(again).getWindow().getDecorView()).contains(string(R.string.error_otp)));
    }

    // ---- Facebook login ----

    /** The Facebook login button of the login screen, pressed; returns the sign-in request it started. */
    private static Intent pressFacebook(LoginActivity login) {
        login.findViewById(R.id.facebook_login_button).performClick();
        Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        return facebook;
    }

    /**
     * The Robolectric host's HTTP connection is the JDK's, which cannot send a GET in the chunked
     * streaming mode the Facebook SDK sets on every Graph connection (Android's connection sends
     * it); this opens Graph connections as the SDK does, without that mode.
     */
    @Implements(className = "com.facebook.GraphRequest", isInAndroidSdk = false)
    public static class HostGraphConnection {
        @Implementation
        protected static HttpURLConnection createConnection(URL url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("User-Agent", "FBAndroidSDK." + FacebookSdk.getSdkVersion());
            connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());
            return connection;
        }
    }

    @Test
    @Config(shadows = HostGraphConnection.class)
    public void facebookLoginLogsInWithTheFacebookProfile() throws Exception {
        standIn.addFacebookUser("fb-token-login", "fb-login", "Asha Rao", "asha.fb@example.com");
        LoginManager.getInstance().logOut();
        SharedPrefUtil.saveCurrentLanguage("en");
        AppHarness.grantLoginPermissions();
        // Granted at install on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        LoginActivity login = screens.start(LoginActivity.class, new Intent());
        Intent request = pressFacebook(login);

        // Facebook's sign-in page answers with the user's token (the redirect its web dialog gets).
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, request);
        shadowOf(facebook.get()).setCallingActivity(login.getComponentName());
        facebook.setup();
        WebView page = AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class, null);
        String signed = "sig." + Base64.getEncoder().encodeToString("{\"user_id\":\"fb-login\"}".getBytes("UTF-8"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "fbconnect://success#access_token=fb-token-login&expires_in=3600&signed_request=" + signed);
        ShadowLooper.idleMainLooper();
        shadowOf(login).receiveResult(request, shadowOf(facebook.get()).getResultCode(), shadowOf(facebook.get()).getResultIntent());

        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("fb-login", NiraApplication.getInstance().getNiraRepository().getUser().getFacebookID());
        // A new Facebook user is offered the referral code on the profile screen.
        assertTrue(SharedPrefUtil.getBooleanPrefs("FACEBOOK_NEWLOGIN_REFRRAL"));
    }

    @Test
    public void cancelledFacebookLoginLeavesLoginScreenAsItWas() throws Exception {
        LoginManager.getInstance().logOut();
        SharedPrefUtil.saveCurrentLanguage("en");
        AppHarness.grantLoginPermissions();
        LoginActivity login = screens.start(LoginActivity.class, new Intent());
        Intent request = pressFacebook(login);
        // The user backs out of Facebook's sign-in screen.
        shadowOf(login).receiveResult(request, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(View.VISIBLE, login.findViewById(R.id.facebook_login_button).getVisibility());
        assertNull(NiraApplication.getInstance().getNiraRepository().getUser());
    }

    // ---- sign out ----

    @Test
    public void signOutFromDrawerEndsSessionAndRelaunchShowsLogin() throws Exception {
        MainActivity main = loginToMain("9100000601");
        drawer(main, R.string.sign_out);
        Intent login = next(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        AppHarness.waitFor(() -> NiraApplication.getInstance().getNiraRepository().getUser() == null);
        assertNull(CommonUtility.getSharedPref(main).getString("refreshToken", null));
        screens.close(main);

        assertEquals(LoginActivity.class.getName(), next(launch()).getComponent().getClassName());
    }

    @Test
    public void forgotPinSignsOut() throws Exception {
        MainActivity main = loginToMain("9100000602");
        setUpPin(main, "4321");
        screens.close(main);
        MainActivity again = relaunchToMain();
        again.findViewById(R.id.txt_forgot_pin).performClick();
        assertEquals(LoginActivity.class.getName(), next(again).getComponent().getClassName());
        AppHarness.waitFor(() -> NiraApplication.getInstance().getNiraRepository().getUser() == null);
        assertFalse(CommonUtility.isLocalPinAvailable(again));
    }

    // ---- PIN ----

    @Test
    public void pinSetUpInSettingsIsAskedOnRelaunch() throws Exception {
        MainActivity main = loginToMain("9100000701");
        setUpPin(main, "1234");
        screens.close(main);

        MainActivity again = relaunchToMain();
        assertTrue(screen(again) instanceof SetUpPinFragment);
        assertEquals(string(R.string.enter_pin), ((TextView) again.findViewById(R.id.txt_set_up_pin)).getText().toString());
        EditText pin = again.findViewById(R.id.pin);
        pin.setText("9999");
        assertEquals(View.VISIBLE, again.findViewById(R.id.txt_error_pin).getVisibility());
        pin.setText("1234");
        ShadowLooper.idleMainLooper();
        assertFalse(screen(again) instanceof SetUpPinFragment);
    }

    // ---- session and start-up sync ----

    @Test
    public void sessionOlderThan23HoursIsRefreshedAtStart() throws Exception {
        AppHarness.login("9100000801");
        SharedPreferences prefs = CommonUtility.getSharedPref(RuntimeEnvironment.getApplication());
        AppHarness.waitFor(() -> prefs.getString("refreshToken", null) != null);
        String refresh = prefs.getString("refreshToken", null);
        // A day passes: the session was made 24 hours ago.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        prefs.edit().putString("refreshTokenGeneratedTime", utc.format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L))).commit();

        Activity splash = launch();
        AppHarness.waitFor(() -> !refresh.equals(prefs.getString("refreshToken", refresh)));
        long age = System.currentTimeMillis() - utc.parse(prefs.getString("refreshTokenGeneratedTime", null)).getTime();
        assertTrue(age < 3600 * 1000L);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void firstStartSyncStoresReferenceDataInRoom() throws Exception {
        standIn.setConfig("SYNC_CHECK", "synced");
        SharedPrefUtil.saveCurrentLanguage("en");
        launch();
        AppHarness.waitFor(() -> "synced".equals(CommonUtility.getConfigData("SYNC_CHECK")));
    }

    // ---- system status ----

    /** A returning visitor: language chosen and the login screen seen before. */
    private static void returningVisitor() {
        SharedPrefUtil.saveCurrentLanguage("en");
        SharedPrefUtil.setIfNotOfFirstTime(RuntimeEnvironment.getApplication(), "ifNotOfFirstTime", true);
    }

    @Test
    public void forceUpgradeShowsUndismissableUpdateDialog() throws Exception {
        returningVisitor();
        standIn.setMinimumVersions("7.0", "");
        try {
            Activity splash = launch();
            AppHarness.waitFor(() -> dialogOf(splash) != null);
            AlertDialog dialog = (AlertDialog) dialogOf(splash);
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().contains(splash.getPackageName()));
            assertTrue(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            standIn.setMinimumVersions("", "");
        }
    }

    @Test
    public void minorUpgradeCanBeDeferredAndStartGoesOn() throws Exception {
        returningVisitor();
        standIn.setMinimumVersions("", "7.0");
        try {
            Activity splash = launch();
            AppHarness.waitFor(() -> dialogOf(splash) != null);
            AlertDialog dialog = (AlertDialog) dialogOf(splash);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
        } finally {
            standIn.setMinimumVersions("", "");
        }
    }

    @Test
    public void systemUpGoesStraightToLogin() throws Exception {
        returningVisitor();
        Activity splash = launch();
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
        assertNull(dialogOf(splash));
    }
}
