/*
 * Stand-in for Google Analytics for Android v3's GoogleAnalytics (com.google.analytics.tracking.android),
 * which is not served. The stand-in EasyTracker sends nothing anywhere, so opting out has nothing
 * left to stop.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Opts the app out of (true) or back into (false) analytics; nothing is sent either way. */
    public void setAppOptOut(boolean optOut) {
    }
}
