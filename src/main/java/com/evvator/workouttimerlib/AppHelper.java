package com.evvator.workouttimerlib;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.evvator.workouttimerlib.ui.ThemeUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.ExceptionReporter;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper class for application level actions.
 */
public final class AppHelper
{
    /**
     * The hours group is lazy, so a single colon is read as minutes and seconds: "1:30" gives 90
     * and "1:02:03" gives 3723.
     */
    private static final Pattern durationPattern
                    = Pattern.compile("(?:(\\d+)[:h])??(?:(\\d+)[:m](?:in)?)?(?:(\\d+)s?)?");

    /** Parses a textual duration value and returns duration in seconds. */
    public static int parseDuration(String duration)
    {
        // Empty or unmatched input returns 0. A digit run too long for int makes parseInt throw
        // NumberFormatException. Large products can overflow silently. Examples: "2h5m" gives
        // 7500, "5min" gives 300, "90" gives 90.
        int totalSecs = 0;
        Matcher m = durationPattern.matcher(duration);
        if(m.matches()) {
            if(m.group(1) != null) {
                totalSecs += Integer.parseInt(m.group(1)) * 3600;
            }
            String minutes = m.group(2);
            if(minutes != null) {
                totalSecs += Integer.parseInt(minutes) * 60;
            }
            if(m.group(3) != null) {
                totalSecs += Integer.parseInt(m.group(3));
            }
        }
        return totalSecs;
    }

    /** Applies theme from preferences and other common settings. */
    public static void applyActivitySettings(Activity activity)
    {
        ThemeUtils.applyThemeFromPreferences(activity);
        // The volume keys then adjust the alarm stream while this activity is in the foreground.
        activity.setVolumeControlStream(AudioManager.STREAM_ALARM);
    }

    /** Initializes Google Analytics exception reporting. */
    public static void initTracker(Context context)
    {
        // Called first so any reporter it sets up is in place before the handler check.
        EasyTracker.getInstance(context);
        // use custom exception parser to include thread in report
        Thread.UncaughtExceptionHandler uh = Thread.getDefaultUncaughtExceptionHandler();
        // If the default handler is of any other type, it is left unchanged.
        if(uh instanceof ExceptionReporter) {
            ((ExceptionReporter)uh).setExceptionParser(new ThreadExceptionParser());
        }
    }

    /**
     * Sends an app view with the given screen name.
     */
    public static void sendScreenView(Context context, String screenName)
    {
        EasyTracker tracker = EasyTracker.getInstance(context);
        // "&cd" carries the screen name for this app view hit.
        Map<String, String> params = MapBuilder.createAppView().set("&cd", screenName).build();
        tracker.send(params);
    }
}
