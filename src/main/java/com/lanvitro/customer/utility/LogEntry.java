/*
 * Declares a static logEvent taking a category, action, tracker and Firebase flag; its body does
 * nothing.
 */
package com.lanvitro.customer.utility;

import com.google.android.gms.analytics.Tracker;

public class LogEntry {

    public static void logEvent(String Category,
                                String Action,
                                Tracker mTracker,
                                boolean sendToFirebase
    ) {
    }
}
