package com.evvator.workouttimerlib;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * A task to post the timer notification while the given timer is still current.
 */
final class NotificationRefreshTask implements Runnable
{
    private final Application application;
    private final Long timerId;
    private final Context context;
    private final SharedPreferences preferences;
    private final String title;
    private final String text;
    private final String ticker;
    private final boolean isFinished;
    private final Long workoutId;
    private final int ledColor;
    private final PendingIntent contentIntent;
    private final int timerNumber;
    private final int max;
    private final long baseTime;
    private final Resources resources;

    NotificationRefreshTask(Application application, Long timerId, Context context,
                    SharedPreferences preferences, String title, String text,
                    String ticker, boolean isFinished, Long workoutId, int ledColor,
                    PendingIntent contentIntent, int timerNumber, int max,
                    long baseTime, Resources resources)
    {
        this.application = application;
        this.timerId = timerId;
        this.context = context;
        this.preferences = preferences;
        this.title = title;
        this.text = text;
        this.ticker = ticker;
        this.isFinished = isFinished;
        this.workoutId = workoutId;
        this.ledColor = ledColor;
        this.contentIntent = contentIntent;
        this.timerNumber = timerNumber;
        this.max = max;
        this.baseTime = baseTime;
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
                        && application.timerState.getBaseTime() == baseTime) {
            // Every argument is the value captured at construction, not re-read at run time.
            TimerService.postNotification(application, context, preferences, title,
                            text, ticker, isFinished, timerId, workoutId, ledColor,
                            contentIntent, timerNumber, max, baseTime, resources, true);
        }
    }
}
