/*
 * Routes debug logs, toasts and crash reports by build environment: outside production messages go
 * to logcat and a toast, while Crashlytics reporting depends on the method. The environment comes
 * from CommonUtility.isProdEnv, and the overloads of printStackTrace and printStackTraceDev
 * decide, by the error's type, what is reported or dropped.
 */
package com.lanvitro.customer.utility;

import android.app.Activity;
import android.arch.persistence.room.EmptyResultSetException;
import android.util.Log;

import com.amazonaws.AmazonServiceException;
import com.crashlytics.android.Crashlytics;
import com.lanvitro.customer.application.NiraApplication;

public class NiraLog {
    private NiraLog() {
    }

    public static void d(String title, String msg) {
        if (!CommonUtility.isProdEnv()) {
            Log.d(title, msg);
        }
    }

    public static void devErrorToast(String s) {
        if (!CommonUtility.isProdEnv()) {
            NiraLog.e("error", s);
            CommonUtility.showToast(NiraApplication.getInstance(), s);
        } else {
            // In production the message is sent as a Firebase event name instead of being shown.
            if (NiraFirebase.shared != null)
                NiraFirebase.shared.logEvent(s);
        }
    }

    public static void e(String title, String msg) {
        if (!CommonUtility.isProdEnv()) {
            Log.e(title, msg);
        }
    }

    public static void printStackTrace(Exception e) {
        // IllegalStateException is never sent to Crashlytics; outside production it is still
        // printed and toasted.
        if (e instanceof IllegalStateException) {
            if (!CommonUtility.isProdEnv()) {
                e.printStackTrace();
                CommonUtility.showToast(NiraApplication.getInstance(), e.getMessage());
            }
            return;
        }

        Crashlytics.logException(e);
        if (!CommonUtility.isProdEnv()) {
            e.printStackTrace();
            CommonUtility.showToast(NiraApplication.getInstance(), e.getMessage());
        }
    }

    /**
     * Out-of-memory errors are always reported to Crashlytics, in production too.
     */
    public static void printStackTrace(java.lang.OutOfMemoryError e) {
        Crashlytics.logException(e);
        if (!CommonUtility.isProdEnv()) {
            e.printStackTrace();
            CommonUtility.showToast(NiraApplication.getInstance(), e.getMessage());
        }
    }

    /**
     * Java picks the overload by the argument's declared type, so an EmptyResultSetException
     * passed as an Exception goes to the Exception overload and is reported; it is dropped only
     * here.
     */
    public static void printStackTrace(Throwable e) {
        // Empty Room query results are not reported
        if (e instanceof EmptyResultSetException)
            return;

        if (e instanceof IllegalStateException) {
            if (!CommonUtility.isProdEnv()) {
                e.printStackTrace();
                CommonUtility.showToast(NiraApplication.getInstance(), e.getMessage());
            }
            return;
        }


        Crashlytics.logException(e);
        if (!CommonUtility.isProdEnv()) {
            e.printStackTrace();
            CommonUtility.showToast(NiraApplication.getInstance(), e.getMessage());
        }
    }

    public static void printStackTraceDev(Exception e) {
        if (!CommonUtility.isProdEnv()) {
            // In production nothing is printed or reported; outside it, AmazonServiceException is
            // dropped and other errors also reach Crashlytics.
            if (e instanceof AmazonServiceException) return;

            e.printStackTrace();
            CommonUtility.showToast(NiraApplication.getInstance(), e.getMessage());
            Crashlytics.logException(e);
        }
    }

    public static void printStackTraceDev(Throwable e) {
        if (!CommonUtility.isProdEnv()) {
            e.printStackTrace();
            CommonUtility.showToast(NiraApplication.getInstance(), e.getMessage());
            Crashlytics.logException(e);
        }
    }

    public static void toast(Activity mainActivity, String msgTitle, String msg) {
        if (!CommonUtility.isProdEnv()) {
            CommonUtility.showToast(mainActivity, msgTitle + " ==> " + msg);
            NiraLog.d(msgTitle, msg);
        }
    }
}
