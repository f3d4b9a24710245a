/*
 * Stand-in for Google Analytics for Android v3's EasyTracker (com.google.analytics.tracking.android),
 * which is not served. It takes the hits and sends nothing anywhere; no caller reads them, so they
 * are dropped.
 */
package com.google.analytics.tracking.android;

import java.util.Map;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {
    private static EasyTracker instance;

    private EasyTracker() {
    }

    /** The one tracker of the process. */
    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    /** Takes a hit built by MapBuilder and sends nothing. */
    public void send(Map<String, String> params) {
    }

    /** Marks the activity as shown; nothing is sent. */
    public void activityStart(Activity activity) {
    }

    /** Marks the activity as hidden; nothing is sent. */
    public void activityStop(Activity activity) {
    }
}
