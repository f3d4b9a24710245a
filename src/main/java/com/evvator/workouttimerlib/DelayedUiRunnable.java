package com.evvator.workouttimerlib;

import android.app.Activity;

/**
 * A runnable that waits for a fixed delay and calls a UI action on an Activity
 * if the activity is still alive.
 */
final class DelayedUiRunnable implements Runnable
{
    final Application application;
    private final Activity activity;
    private final Runnable uiAction;

    DelayedUiRunnable(Application application, Activity activity,
                    Runnable uiAction)
    {
        this.application = application;
        this.activity = activity;
        this.uiAction = uiAction;
    }

    @Override
    public final void run()
    {
        // wait, then run the action only if the activity is still alive
        try {
            // Blocks the calling thread for 500 ms, so this must not run on the UI thread. An
            // interrupt ends the wait early, and the flag is not restored.
            Thread.sleep(500);
        } catch(InterruptedException e) {
            // ignore
        }

        // The activity can still be destroyed after this check and before the action runs on the
        // UI thread.
        if(application.isActivityAlive(activity)) {
            activity.runOnUiThread(this.uiAction);
        }
    }
}
