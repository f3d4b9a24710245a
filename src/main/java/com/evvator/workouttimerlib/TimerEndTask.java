package com.evvator.workouttimerlib;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * A task to post the timer notification while the given timer is still current.
 */
final class TimerEndTask implements Runnable
{
    private final Application application;
    private final Long timerId;
    private final Context context;
    private final SharedPreferences preferences;
    private final String title;
    private final String text;
    private final String ticker;
    private final boolean vibrate;
    private final Long linkedTimerId;
    private final int timerType;
    private final PendingIntent contentIntent;
    private final int iconResId;
    private final int flags;
    private final long delayMillis;
    private final Resources resources;

    TimerEndTask(Application application, Long timerId, Context context,
                    SharedPreferences preferences, String title, String text,
                    String ticker, boolean vibrate, Long linkedTimerId, int timerType,
                    PendingIntent contentIntent, int iconResId, int flags,
                    long delayMillis, Resources resources)
    {
        this.application = application;
        this.timerId = timerId;
        this.context = context;
        this.preferences = preferences;
        this.title = title;
        this.text = text;
        this.ticker = ticker;
        this.vibrate = vibrate;
        this.linkedTimerId = linkedTimerId;
        this.timerType = timerType;
        this.contentIntent = contentIntent;
        this.iconResId = iconResId;
        this.flags = flags;
        this.delayMillis = delayMillis;
        this.resources = resources;
    }

    @Override
    public final void run()
    {
        // The task runs after a delay, so the timer may have changed in the meantime. The
        // notification is posted only if the same timer is still current and timed, in the same
        // run: a repeated round starts it again with a new base. A null timerId throws
        // NullPointerException when unboxed.
        if(application.timerState.isRunning()
                        && application.timerState.getActiveTimerId() == timerId.longValue()
                        && application.timerState.getBaseTime() == delayMillis) {
            // Every argument is the value captured at construction, not re-read at run time.
            TimerService.postNotification(application, context, preferences, title,
                            text, ticker, vibrate, timerId, linkedTimerId, timerType,
                            contentIntent, iconResId, flags, delayMillis, resources, true);
        }
    }
}
