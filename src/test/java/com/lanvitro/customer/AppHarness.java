package com.lanvitro.customer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvitro.customer.activity.LoginActivity;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.customView.Pinview;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.SharedPrefUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import standin.backend.BackendStandIn;

/**
 * Shared by the job tests: runs the backend stand-in, waits for the app's background tasks, and
 * logs a user in through the app's own login screen.
 */
public final class AppHarness {
    public static final int PORT = Integer.getInteger("standin.backend.port", 8765);

    private AppHarness() {
    }

    /**
     * Starts the stand-in once per JVM and points the SDKs at it. Call it from @BeforeClass: the
     * settings must be in place before the application makes its first TLS connection.
     */
    public static BackendStandIn backend() {
        BackendStandIn standIn = BackendStandIn.start(PORT);
        BackendStandIn.applySettings(PORT);
        return standIn;
    }

    /** Runs the main looper until the condition holds, while background tasks work on their threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The first view of the type in the tree (with the given text, unless text is null). */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(String.valueOf(((TextView) view).getText())))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text in the tree, one a line, shown or not. */
    public static String texts(View view) {
        StringBuilder b = new StringBuilder();
        if (view instanceof TextView) {
            b.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                b.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** What a page's script does: calls a method of the bridge the activity gave its WebView. */
    public static void pageCalls(WebView webView, String bridge, String method, Object... args) throws Exception {
        Object callback = shadowOf(webView).getJavascriptInterface(bridge);
        for (java.lang.reflect.Method m : callback.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(callback, args);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True once no background call of the screens runs or waits on AsyncTask's pool. */
    public static boolean callsDone() {
        ThreadPoolExecutor calls = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        return calls.getActiveCount() == 0 && calls.getQueue().isEmpty();
    }

    public static void grantLoginPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS);
    }

    /**
     * Logs the mobile number in through LoginActivity (OTP from the stand-in) and returns the
     * intent of the main screen that the login opens.
     */
    public static Intent login(String mobile) throws Exception {
        BackendStandIn standIn = backend();
        SharedPrefUtil.saveCurrentLanguage("en");
        grantLoginPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_edit_text)).setText(mobile);
        login.findViewById(R.id.relative_layout_done).performClick();
        waitFor(() -> login.findViewById(R.id.relative_otp).getVisibility() == View.VISIBLE);
        ((Pinview) login.findViewById(R.id.otp_edit_text)).setValue(standIn.lastOtp(mobile));
        login.findViewById(R.id.otpSubmit).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in and starts the main screen the login opened. */
    public static MainActivity loginToMain(String mobile) throws Exception {
        Intent next = login(mobile);
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static <T extends Activity> T started(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Each test is a fresh install that leaves nothing behind: the AWS SDK's credential cache (a
     * static map) starts empty; after the test its background calls finish (one still running
     * would store its user's records in the next test's application) and the screens it started
     * close (a screen left registered with EventBus would hear the next test's events); screens
     * started outside the rule (the login's shell, a payment page) stay open, so the next test
     * starts on a new EventBus.
     */
    public static final class Screens extends ExternalResource {
        private final List<ActivityController<?>> started = new ArrayList<>();

        public <T extends Activity> T start(Class<T> type, Intent intent) {
            return add(Robolectric.buildActivity(type, intent)).setup().get();
        }

        public <C extends ActivityController<?>> C add(C controller) {
            started.add(controller);
            return controller;
        }

        /** Closes a screen (the user leaves the app). */
        public void close(Activity activity) {
            for (ActivityController<?> controller : new ArrayList<>(started)) {
                if (controller.get() == activity) {
                    controller.pause().stop().destroy();
                    started.remove(controller);
                }
            }
        }

        @Override
        protected void before() {
            CommonUtility.getInitialCognitoPoolID(RuntimeEnvironment.getApplication()).clear();
        }

        @Override
        protected void after() {
            try {
                waitFor(AppHarness::callsDone);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            for (ActivityController<?> controller : started) {
                try {
                    controller.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // already gone
                }
            }
            try {
                java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }
}
