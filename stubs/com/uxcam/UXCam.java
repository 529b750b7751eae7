// Stand-in for the UXCam session-recording SDK (com.uxcam:uxcam, not served): nothing is recorded
// or uploaded; the calls the app makes only keep the session state and log it.
package com.uxcam;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class UXCam {
    private static final String TAG = "UXCam";
    private static final Map<String, String> userProperties = new HashMap<>();
    private static boolean sessionActive;
    private static boolean recordingPaused;

    private UXCam() {
    }

    public static synchronized void startWithKey(String appKey) {
        sessionActive = true;
        Log.d(TAG, "session started");
    }

    public static void setAutomaticScreenNameTagging(boolean enable) {
        Log.d(TAG, "automatic screen name tagging " + enable);
    }

    public static void setMultiSessionRecord(boolean enable) {
        Log.d(TAG, "multi-session record " + enable);
    }

    public static void allowShortBreakForAnotherApp(boolean allow) {
        Log.d(TAG, "short break for another app " + allow);
    }

    public static synchronized void stopSessionAndUploadData() {
        sessionActive = false;
        Log.d(TAG, "session stopped");
    }

    public static synchronized void cancelCurrentSession() {
        sessionActive = false;
        Log.d(TAG, "session cancelled");
    }

    public static void occludeSensitiveScreen(boolean occlude) {
        Log.d(TAG, "occlude sensitive screen " + occlude);
    }

    public static synchronized void pauseScreenRecording() {
        recordingPaused = true;
    }

    public static synchronized void resumeScreenRecording() {
        recordingPaused = false;
    }

    public static synchronized void setUserProperty(String key, String value) {
        userProperties.put(key, value);
    }

    public static void tagScreenName(String screenName) {
        Log.d(TAG, "screen " + screenName);
    }
}
