// Stand-in for Google Analytics' Tracker (play-services-analytics-impl, not served): the app only
// passes a Tracker reference around (LogEntry ignores it), so it has no members.
package com.google.android.gms.analytics;

public class Tracker {
}
