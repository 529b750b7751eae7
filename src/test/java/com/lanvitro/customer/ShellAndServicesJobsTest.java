package com.lanvitro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvitro.customer.activity.LoginActivity;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.NotificationActivity;
import com.lanvitro.customer.activity.SplashScreenActivity;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.enums.NiraMenuItem;
import com.lanvitro.customer.fragments.ContactNiraFragment;
import com.lanvitro.customer.fragments.InInPrincipleFragment;
import com.lanvitro.customer.fragments.LoanFragment;
import com.lanvitro.customer.fragments.PreApprovalFragment;
import com.lanvitro.customer.fragments.ProfileFragment;
import com.lanvitro.customer.fragments.ReferralRewardFragment;
import com.lanvitro.customer.fragments.SettingsFragment;
import com.lanvitro.customer.fragments.UploadBankStatementFragment;
import com.lanvitro.customer.model.ProfileAndEducationalInput;
import com.lanvitro.customer.notification.FCMRegistrationService;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.services.LatePaymentNotificationService;
import com.lanvitro.customer.services.LocationService;
import com.lanvitro.customer.services.NotificationActionService;
import com.lanvitro.customer.services.ReadUserPhoneDetailsService;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.SharedPrefUtil;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import standin.backend.BackendStandIn;

/**
 * The main shell, the notifications list, push messages, the late-payment reminder,
 * the location ping, the phone-data upload and the notification "Retry" action.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellAndServicesJobsTest {

    private static BackendStandIn standIn;

    @Rule
    public final AppHarness.Screens screens = new AppHarness.Screens();

    @BeforeClass
    public static void backend() {
        standIn = AppHarness.backend();
    }

    /** The app's background work (AsyncTasks and Rx io work) runs here, counted, so a test can wait until it is all done. */
    private static final AtomicInteger running = new AtomicInteger();
    private static final ExecutorService threads = Executors.newCachedThreadPool();
    private static final Executor counted = work -> {
        running.incrementAndGet();
        threads.execute(() -> {
            try {
                work.run();
            } finally {
                running.decrementAndGet();
            }
        });
    };

    @Before
    public void countBackgroundWork() {
        ShadowPausedAsyncTask.overrideExecutor(counted);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(counted));
    }

    /** The test's background work ends with it (the Screens rule waits on the executor this class replaces). */
    @After
    public void reset() throws Exception {
        settle();
        RxJavaPlugins.reset();
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Waits until the background work the app started, and the results it handed to the main thread, are all done. */
    private static void settle() throws Exception {
        do {
            AppHarness.waitFor(() -> running.get() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (running.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    private static void waitForScreen(MainActivity main, Class<?> type) throws Exception {
        AppHarness.waitFor(() -> type.isInstance(screen(main)));
    }

    /** The drawer row of a menu entry, laid out as the open drawer shows it. */
    private static View drawerRow(MainActivity main, NiraMenuItem item) {
        RecyclerView list = main.findViewById(R.id.recycler_drawer);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        return list.findViewHolderForAdapterPosition(item.ordinal()).itemView;
    }

    private static void openFromDrawer(MainActivity main, NiraMenuItem item, Class<?> screen) throws Exception {
        drawerRow(main, item).performClick();
        waitForScreen(main, screen);
    }

    private static List<Notification> shownNotifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Hands a data message to the app's messaging service the way Firebase does: the message's extras with the data keys as strings. */
    private static void push(String... data) {
        Bundle extras = new Bundle();
        extras.putString("from", "1234567890");
        extras.putString("google.message_id", "0:" + System.nanoTime());
        for (int i = 0; i < data.length; i += 2) {
            extras.putString(data[i], data[i + 1]);
        }
        FCMRegistrationService service = Robolectric.setupService(FCMRegistrationService.class);
        service.onMessageReceived(new RemoteMessage(extras));
    }

    private static Intent savedIntent(PendingIntent pendingIntent) {
        return shadowOf(pendingIntent).getSavedIntent();
    }

    private static JobInfo pendingJob(int id) {
        return ((JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(id);
    }

    /** Runs a scheduled job's service as the job scheduler does. */
    private static <T extends JobService> T runJob(Class<T> type) {
        T service = Robolectric.setupService(type);
        service.onStartJob(null);
        return service;
    }

    /** A field of the stand-in's record of the user, or null. */
    private static JsonElement record(String mobile, String field) {
        return new JsonParser().parse(standIn.userRecord(mobile)).getAsJsonObject().get(field);
    }

    private static int geoPings(String mobile) {
        JsonElement pings = record(mobile, "geoPings");
        return pings == null ? 0 : pings.getAsJsonArray().size();
    }

    // ------------------------------------------------------------------ main shell

    @Test
    public void shellDrawerOpensEachScreenAndSignsOut() throws Exception {
        MainActivity main = AppHarness.loginToMain("9000010001");
        // a new user's workflow step is the profile, and the in-principle check comes first
        waitForScreen(main, InInPrincipleFragment.class);
        assertEquals(main.getString(R.string.home), main.toolbar.getTitle().toString());
        RecyclerView list = main.findViewById(R.id.recycler_drawer);
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.sign_out),
                ((TextView) drawerRow(main, NiraMenuItem.SIGNOUT).findViewById(R.id.title)).getText().toString());

        openFromDrawer(main, NiraMenuItem.PROFILE, ProfileFragment.class);
        openFromDrawer(main, NiraMenuItem.LOANS, LoanFragment.class);
        openFromDrawer(main, NiraMenuItem.DOC_UPLOAD, UploadBankStatementFragment.class);
        openFromDrawer(main, NiraMenuItem.REWARDS_AND_REFFERRALS, ReferralRewardFragment.class);
        openFromDrawer(main, NiraMenuItem.SETTINGS, SettingsFragment.class);
        openFromDrawer(main, NiraMenuItem.CONTACT_US, ContactNiraFragment.class);
        drawerRow(main, NiraMenuItem.ZERO_EMI).performClick();
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        openFromDrawer(main, NiraMenuItem.HOME, InInPrincipleFragment.class);

        drawerRow(main, NiraMenuItem.SIGNOUT).performClick();
        AppHarness.waitFor(main::isFinishing);
        assertTrue(loggedOut(main));
    }

    /** True when the activity sent the user back to the login screen as a sign-out does. */
    private static boolean loggedOut(android.app.Activity activity) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(LoginActivity.class.getName())
                    && next.getBooleanExtra("DID_USER_LOGOUT", false)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void redirectIsHonouredOnceThenHomeFollowsTheWorkflowStep() throws Exception {
        Intent afterLogin = AppHarness.login("9000010002");
        afterLogin.putExtra("screen_redirect", "referral");
        MainActivity main = AppHarness.started(MainActivity.class, afterLogin);
        waitForScreen(main, ReferralRewardFragment.class);
        openFromDrawer(main, NiraMenuItem.HOME, InInPrincipleFragment.class);
        // the profile is saved and the user is pre-approved on the server; the app syncs
        ProfileAndEducationalInput input = new ProfileAndEducationalInput();
        input.setDbUser(main.getDbUser());
        input.setMonthlyIncome(40000);
        input.setDbAddress(new DBAddress(main.getDbUser().getUserID()));
        input.getDbAddress().setCurrentAddress("12 MG Road, Bengaluru 560001");
        new BackgroundTask(main, "saveProfile", input).execute();
        settle();
        CommonUtility.syncUserData(main);
        settle();
        openFromDrawer(main, NiraMenuItem.SETTINGS, SettingsFragment.class);
        openFromDrawer(main, NiraMenuItem.HOME, PreApprovalFragment.class);
    }

    // ------------------------------------------------------------------ bell and notifications list

    @Test
    public void bellShowsUnreadCountAndOpensNewestFirstList() throws Exception {
        AppHarness.login("9000010003");
        standIn.lateLoan("9000010003", 5000, 10);
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class)).setup();
        MainActivity main = shell.get();
        // the bar's title reads: light text on a dark bar
        android.support.v7.widget.Toolbar bar = main.findViewById(R.id.toolbar);
        TextView title = (TextView) bar.getChildAt(bar.getChildCount() - 1);
        assertEquals(bar.getTitle(), title.getText());
        assertTrue(Color.luminance(title.getCurrentTextColor()) - Color.luminance(((ColorDrawable) bar.getBackground()).getColor()) > 0.5f);
        TextView count = main.findViewById(R.id.text_notification_count);
        // the server's unread count, from the sync the login started, then a push's badge
        AppHarness.waitFor(() -> "2".equals(count.getText().toString()) && count.getVisibility() == View.VISIBLE);
        push("badge", "3");
        assertEquals("3", count.getText().toString());

        // the list shows what the shell's sync stored before the screen opened
        AppHarness.waitFor(() -> NiraApplication.getInstance().getNiraRepository().getAllNotifications().blockingGet().size() == 2);
        main.findViewById(R.id.relative_notification).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
        shell.pause();
        NotificationActivity notifications = AppHarness.started(NotificationActivity.class, open);
        RecyclerView list = notifications.findViewById(R.id.recycler_notification);
        AppHarness.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        // newest first: the welcome of today above the disbursal of forty days ago
        assertTrue(AppHarness.texts(list.getChildAt(0)).contains("Welcome to Lanvitro!"));
        assertTrue(AppHarness.texts(list.getChildAt(1)).contains("is disbursed."));
        // all are marked read on the server, and back on the shell the bell is clear
        AppHarness.waitFor(() -> !record("9000010003", "notifications").toString().contains("\"isRead\":0"));
        shell.resume();
        assertEquals(View.GONE, count.getVisibility());
    }

    @Test
    public void notificationsOfflineWithNoneShowTheEmptyText() throws Exception {
        shadowOf((android.net.ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NotificationActivity notifications = AppHarness.started(NotificationActivity.class, new Intent(app(), NotificationActivity.class));
        AppHarness.waitFor(() -> true);
        assertEquals(View.VISIBLE, notifications.findViewById(R.id.text_no_notification).getVisibility());
    }

    // ------------------------------------------------------------------ push messages

    @Test
    public void dataPushShowsANotificationWhoseTapOpensTheApp() throws Exception {
        AppHarness.login("9000010004");
        FCMRegistrationService service = Robolectric.setupService(FCMRegistrationService.class);
        service.onNewToken("fcm-token-10004");
        assertEquals("fcm-token-10004", SharedPrefUtil.getDeviceID(app(), "deviceToken"));
        service.onNewToken("");
        assertEquals("fcm-token-10004", SharedPrefUtil.getDeviceID(app(), "deviceToken"));

        push("title", "Loan update", "message", "Your loan is approved", "key", "Loan Approved");
        assertEquals(1, shownNotifications().size());
        Notification shown = shownNotifications().get(0);
        assertEquals("Loan update", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your loan is approved", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = savedIntent(shown.contentIntent);
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Loan Approved", tap.getStringExtra("key"));
        SplashScreenActivity splash = AppHarness.started(SplashScreenActivity.class, tap);
        AppHarness.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keyedPushesReachTheShell() throws Exception {
        MainActivity main = AppHarness.loginToMain("9000010005");
        TextView count = main.findViewById(R.id.text_notification_count);
        // the shell's first sync shows the server's count (the welcome) before any push
        AppHarness.waitFor(() -> "1".equals(count.getText().toString()) && count.getVisibility() == View.VISIBLE);
        push("badge", "3");
        assertEquals("3", count.getText().toString());
        // a malformed count is ignored, a sync push shows nothing
        push("badge", "3x");
        push("syncUserData", "true", "message", "Your data changed");
        assertEquals("3", count.getText().toString());
        assertEquals(3, CommonUtility.getNotificationCount(app(), "Notification"));
        assertTrue(shownNotifications().isEmpty());
        // the account is flagged: no notification, the session ends
        push("SuspiciousActivity", "true", "message", "Suspicious activity on your account");
        assertTrue(shownNotifications().isEmpty());
        assertTrue(main.isFinishing());
        assertTrue(loggedOut(main));
    }

    // ------------------------------------------------------------------ late-payment reminder

    private static void runReminderJob() throws Exception {
        runJob(LatePaymentNotificationService.class);
        settle();
    }

    @Test
    public void latePaymentReminderOncePerDayWithPayNow() throws Exception {
        String mobile = "9000010006";
        AppHarness.login(mobile);
        standIn.lateLoan(mobile, 4000, 1);
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class)).setup();
        MainActivity main = shell.get();
        waitForScreen(main, InInPrincipleFragment.class);
        openFromDrawer(main, NiraMenuItem.LOANS, LoanFragment.class);
        // the loan list found an open loan: the daily reminder job is scheduled
        AppHarness.waitFor(() -> pendingJob(1) != null);
        assertEquals(LatePaymentNotificationService.class.getName(), pendingJob(1).getService().getClassName());
        // one day late is not yet worth a reminder
        runReminderJob();
        assertTrue(shownNotifications().isEmpty());

        standIn.lateLoan(mobile, 5000, 4);
        openFromDrawer(main, NiraMenuItem.HOME, InInPrincipleFragment.class);
        openFromDrawer(main, NiraMenuItem.LOANS, LoanFragment.class);
        settle();
        runReminderJob();
        runReminderJob();
        assertEquals(1, shownNotifications().size());
        Notification reminder = shownNotifications().get(0);
        assertEquals(main.getString(R.string.nira_payment_pending), reminder.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().contains("EMI of Rs.5000 due"));
        assertEquals(main.getString(R.string.pay_now), reminder.actions[0].title.toString());

        // the app is closed; "Pay now" opens it on the loans screen
        shell.pause().stop().destroy();
        Intent payNow = savedIntent(reminder.actions[0].actionIntent);
        assertEquals("myloans", payNow.getStringExtra("screen_redirect"));
        SplashScreenActivity splash = AppHarness.started(SplashScreenActivity.class, payNow);
        AppHarness.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity loans = AppHarness.started(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        waitForScreen(loans, LoanFragment.class);
    }

    // ------------------------------------------------------------------ location ping

    @Test
    public void locationPingIsSentAndLimitedByTheWeekday() throws Exception {
        String mobile = "9000010007";
        AppHarness.login(mobile);
        // a Monday: the first twelve pings go out, later ones wait for their weekdays
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2030, 1, 7, 10, 0).getMillis());
        AppHarness.started(MainActivity.class, new Intent(app(), MainActivity.class));
        assertEquals(LocationService.class.getName(), pendingJob(0).getService().getClassName());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        for (int i = 0; i < 12; i++) {
            runJob(LocationService.class);
            settle();
        }
        assertEquals(12, geoPings(mobile));
        assertTrue(record(mobile, "geoPings").toString().contains("12.9716"));
        runJob(LocationService.class);
        settle();
        assertEquals(12, geoPings(mobile));
        // on a Tuesday the thirteenth goes out
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2030, 1, 8, 10, 0).getMillis());
        runJob(LocationService.class);
        settle();
        assertEquals(13, geoPings(mobile));
    }

    @Test
    public void locationWithoutPermissionIsNotScheduled() throws Exception {
        AppHarness.login("9000010008");
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppHarness.started(MainActivity.class, new Intent(app(), MainActivity.class));
        assertNull(pendingJob(0));
    }

    // ------------------------------------------------------------------ phone-data upload

    private static RoboCursor rows(String[] columns, Object[][] rows) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(columns));
        cursor.setResults(rows);
        return cursor;
    }

    @Test
    public void phoneDataIsUploadedWithWhatIsPermittedOncePerTtl() throws Exception {
        String mobile = "9000010009";
        AppHarness.login(mobile);
        long now = System.currentTimeMillis();
        RoboCursor sms = rows(new String[]{"_id", "address", "date", "body"},
                new Object[][]{{"1", "VM-BANK", now - 1000, "Salary credited"}, {"2", "VM-SHOP", now - 2000, "Order shipped"}});
        android.content.ContentResolver resolver = app().getContentResolver();
        shadowOf(resolver).setCursor(android.net.Uri.parse("content://sms/inbox"), sms);
        shadowOf(resolver).setCursor(ContactsContract.Data.CONTENT_URI, rows(new String[]{ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1,
                ContactsContract.Data.DATA2, ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP},
                new Object[][]{{"7", "Asha", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "9876543210", 2, now - 5000}}));
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.example.wallet";
        wallet.applicationInfo = new ApplicationInfo();
        wallet.applicationInfo.packageName = wallet.packageName;
        wallet.firstInstallTime = now - 86400000L;
        wallet.lastUpdateTime = now - 3600000L;
        shadowOf(app().getPackageManager()).installPackage(wallet);
        // SMS not permitted: contacts and apps go out, no SMS
        shadowOf(app()).denyPermissions(Manifest.permission.READ_SMS);
        AppHarness.started(MainActivity.class, new Intent(app(), MainActivity.class));
        // the daily alarm starts the reader
        Intent daily = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent started = savedIntent(alarm.operation);
            daily = ReadUserPhoneDetailsService.class.getName().equals(started.getComponent().getClassName()) ? started : daily;
        }
        assertNotNull(daily);
        Robolectric.buildService(ReadUserPhoneDetailsService.class, daily).create().startCommand(0, 1);
        settle();
        JsonObject first = record(mobile, "phoneDetails").getAsJsonObject();
        assertEquals(1, first.get("phoneBookList").getAsInt());
        assertEquals(1, first.get("installedAppList").getAsInt());
        assertNull(first.get("smsList"));
        String firstUpload = CommonUtility.getTTLForPhoneDetails(app());

        // SMS permitted now; only what is newer than the last upload is read: the SMS, not the app again
        shadowOf(app()).grantPermissions(Manifest.permission.READ_SMS);
        Robolectric.buildService(ReadUserPhoneDetailsService.class, daily).create().startCommand(0, 2);
        settle();
        JsonObject second = record(mobile, "phoneDetails").getAsJsonObject();
        assertEquals(2, second.get("smsList").getAsInt());
        assertEquals(0, second.get("installedAppList").getAsInt());
        assertEquals(firstUpload, sms.selectionArgs[0]);
    }

    // ------------------------------------------------------------------ notification "Retry" action

    @Test
    public void retryActionAsksAgainForTheDocumentAndClearsTheNotification() throws Exception {
        String mobile = "9000010010";
        AppHarness.login(mobile);
        String loanID = standIn.lateLoan(mobile, 5000, 0);
        // an ordinary push, and one whose flag is not set, carry no action
        push("message", "Your documents are being checked");
        push("message", "Your agreement is stored", "docDetailsUpdateFailed", "false");
        assertEquals(2, shownNotifications().size());
        assertNull(shownNotifications().get(0).actions);
        assertNull(shownNotifications().get(1).actions);

        push("message", "We could not store your signed agreement", "docDetailsUpdateFailed", "true",
                "key", "Download Loan Agreement", "documentID", "AD77", "loanID", loanID);
        assertEquals(3, shownNotifications().size());
        Notification failed = null;
        for (Notification n : shownNotifications()) {
            failed = n.actions != null ? n : failed;
        }
        assertNotNull(failed);
        assertEquals(app().getString(R.string.retry), failed.actions[0].title.toString());
        Intent retry = savedIntent(failed.actions[0].actionIntent);
        assertEquals(NotificationActionService.class.getName(), retry.getComponent().getClassName());
        Robolectric.buildService(NotificationActionService.class, retry).create().startCommand(0, 1);
        assertEquals(2, shownNotifications().size());
        settle();
        // the signed agreement was asked for again, and stored
        assertNotNull(standIn.s3Object(CommonUtility.getConfigData("KEY_LOAN_AGREEMENT_DOC_BUCKET"), loanID + ".pdf"));
    }
}
