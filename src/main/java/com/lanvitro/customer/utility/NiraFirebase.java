/*
 * Sends analytics events to Firebase, Facebook app events and UXCam through one shared instance.
 * onCreate must store the FirebaseAnalytics object before the instance methods can log; until then
 * the calls that use it fail inside their try blocks and the error goes to NiraLog instead of the
 * event. Event names pass through trimEventName, while the static methods log Facebook events
 * directly for a given activity or context.
 */
package com.lanvitro.customer.utility;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvitro.customer.application.NiraApplication;
import com.uxcam.UXCam;

public class NiraFirebase {
    /**
     * The constructor is private, so every caller uses this one instance and its analytics field.
     */
    public static NiraFirebase shared = new NiraFirebase();
    private FirebaseAnalytics analytics;

    private NiraFirebase() {
    }

    // Facebook
    public static void logAchieveLevelEvent(String levelIs,
                                            Activity act) {
        // A null activity or context skips logging instead of failing.
        if (act == null) return;

        AppEventsLogger logger = AppEventsLogger.newLogger(act);
        Bundle fbBundle = new Bundle();
        fbBundle.putString(
                AppEventsConstants.EVENT_PARAM_LEVEL, levelIs);
        logger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL,
                fbBundle);
    }

    // Facebook
    public static void logSubmitApplicationEvent(Activity act) {
        if (act == null) return;

        AppEventsLogger logger = AppEventsLogger.newLogger(act);
        logger.logEvent("SubmitApplication");
    }

    // Facebook
    public static void logUnlockAchievementEvent(String description,
                                                 Context con) {
        if (con == null) return;

        AppEventsLogger logger = AppEventsLogger.newLogger(con);
        Bundle fbBundle = new Bundle();
        fbBundle.putString(
                AppEventsConstants.EVENT_PARAM_DESCRIPTION, description);
        logger.logEvent(AppEventsConstants.EVENT_NAME_UNLOCKED_ACHIEVEMENT,
                fbBundle);
    }

    /**
     * Trim event name
     */
    public static String trimEventName(String eventName) {
        if (eventName == null) return "";
        // Whitespace, spaces, hyphens and square brackets become underscores, so Loan Applied-[v2]
        // becomes loan_applied__v2_. Names longer than 40 characters are cut to their first 39 and
        // keep their case; shorter ones are lowercased.
        eventName = eventName.replaceAll("[\\s \\- \\[ \\]]", "_");

        if (eventName.length() > 40) {
            return eventName.trim().substring(0, 39);
        }

        return eventName.trim().toLowerCase();
    }

    public void logEvent(String eventName,
                         String bundleName,
                         String bundleValue) {
        try {
            Bundle bundle = new Bundle();
            // Both the parameter key and its value are normalised the same way as the event name.
            bundle.putString(trimEventName(bundleName), trimEventName(bundleValue));
            analytics.logEvent(trimEventName(eventName), bundle);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    public void logEvent(String eventName) {
        try {
            Bundle bundle = new Bundle();
            analytics.logEvent(trimEventName(eventName), bundle);
        } catch (Exception e) {
            // Errors here go to printStackTraceDev, so they are reported only outside production.
            NiraLog.printStackTraceDev(e);
        }
    }

    public void logEventWithBundle(String eventName, Bundle bundle) {
        try {
            analytics.logEvent(trimEventName(eventName), bundle);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    public void logEventWithSingleParam(String eventName, String paramName, String value) {
        try {
            Bundle bundle = new Bundle();
            // Unlike logEvent, the parameter name and value are passed as given.
            bundle.putString(paramName, value);
            analytics.logEvent(trimEventName(eventName), bundle);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    // Facebook + Google
    public void logFBAndGoogleEvent(String eventName) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(NiraApplication.getInstance().getApplicationContext());
            Bundle fbBundle = new Bundle();
            // The event name is sent to Facebook as the level of an achieved-level event, then
            // logged to Firebase under the same name.
            fbBundle.putString(AppEventsConstants.EVENT_PARAM_LEVEL, eventName);
            logger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, fbBundle);

            NiraFirebase.shared.logEvent(eventName);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    public void logReferalEvent(int amount, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.VALUE, amount);
        // Errors are caught inside logEventWithBundle, so none escape from here.
        NiraFirebase.shared.logEventWithBundle(eventName, bundle);
    }

    public void logScreen(String screenName) {
        try {
            Bundle bundle = new Bundle();
            analytics.logEvent(trimEventName(screenName), bundle);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    public void onCreate(FragmentActivity context) {
        try {
            analytics = FirebaseAnalytics.getInstance(context);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    public void onCreate(Context context) {
        try {
            analytics = FirebaseAnalytics.getInstance(context);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    public void onLogin(String accountId) {
        try {
            // Returns quietly before onCreate has run, unlike the logging methods.
            if (analytics == null) return;
            analytics.setUserId(accountId);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    public void onLogout() {
        try {
            if (analytics == null) return;
            // A null user ID clears the ID set at login.
            analytics.setUserId(null);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    public void setCurrentScreenName(Activity activity, String screenName, String newClassName) {
        if (activity == null) return;

        try {
            if (!CommonUtility.isValidString(screenName)) return;

            // UXCam gets the name prefixed with v2_, with the same characters replaced and
            // lowercased, while the Firebase event goes through trimEventName: Loan Details
            // becomes v2_loan_details and screen_loan_details.
            NiraLog.d("Screen name", screenName);

            // set screen name for firebase analytics
            analytics.setCurrentScreen(activity, screenName.toLowerCase(), newClassName);

            // set screen name for ux cam analytics
            UXCam.tagScreenName("v2_" + screenName.replaceAll("[\\s \\- \\[ \\]]", "_").toLowerCase());

            // log screen name in firebase using event
            logEvent("screen_" + screenName);
        } catch (Exception e) {
            NiraLog.printStackTraceDev(e);
        }
    }

    public void setUserProperty(String key, String property) {
        try {
            // UXCam receives the property even when Firebase has not been set up yet.
            if (analytics != null)
                analytics.setUserProperty(key, property);

            UXCam.setUserProperty(key, property);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }


}
