/*
 * Sends first-start analytics events at most once while the app-state preferences keep their
 * value. When no firstStart time is stored, it takes the current time and sends three events: the
 * start date, the device model and the manufacturer. It then saves that time, so later runs find
 * it and do nothing.
 */
package com.evvator.workouttimerlib;

import android.content.SharedPreferences;
import android.os.Build;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * A task to write a first start event to Google Analytics.
 */
final class FirstStartTracker implements Runnable
{
    final Application application;

    FirstStartTracker(Application application)
    {
        this.application = application;
    }

    @Override
    public final void run()
    {
        SharedPreferences sp = Application.getAppStatePrefs();
        // -1 marks a time that was never stored, so any saved value, even 0, skips the whole
        // block.
        long firstStart = sp.getLong("firstStart", -1);
        if(firstStart == -1) {
            firstStart = System.currentTimeMillis(); // start time in millis

            EasyTracker tracker = EasyTracker.getInstance(this.application.getApplicationContext());

            // The date is formatted in UTC with a US locale, so it does not depend on the device
            // zone or language; for example, firstStart 0 gives "1970-01-01".
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));

            Map<String, String> params = MapBuilder.createEvent("Application", "First Start",
                            df.format(new Date(firstStart)), null).build();
            tracker.send(params);

            // also report model and manufacturer
            params = MapBuilder.createEvent("Application", "Model", Build.MODEL, null).build();
            tracker.send(params);
            params = MapBuilder.createEvent("Application", "Manufacturer", Build.MANUFACTURER,
                            null).build();
            tracker.send(params);

            // The time is saved only after all three sends; if a send throws, nothing is stored
            // and the next run tries again.
            SharedPreferences.Editor spe = sp.edit();
            spe.putLong("firstStart", firstStart);
            Application.saveEditor(spe);
        }
    }
}
