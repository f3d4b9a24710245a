/*
 * Receives the timer service's local broadcasts and acts only on those whose workout_id matches
 * the shown workout. After checking that index and id agree with the reloaded list, it sends the
 * start, pause and finished actions to startTimer, onTimerPaused and onTimerFinished. Other
 * actions do nothing.
 */
package com.evvator.workouttimerlib.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evvator.workouttimerlib.model.WorkoutTimer;

final class TimerBroadcastReceiver extends BroadcastReceiver
{
    private static final String LOG_TAG = "WorkoutDetailFragment";
    final WorkoutDetailFragment fragment;

    TimerBroadcastReceiver(WorkoutDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        final String action = intent.getAction();

        // A missing workout_id reads as -1 and is then compared like any other id.
        final long broadcastWorkoutId = intent.getLongExtra("workout_id", -1);
        if (broadcastWorkoutId != fragment.workout.id)
            return;

        // A missing id or index reads as -1; an index of -1 fails the range check below and is
        // logged as a mismatch.
        final long timerId = intent.getLongExtra("id", -1);
        final int index = intent.getIntExtra("index", -1);
        final boolean workoutFinished = intent.getBooleanExtra("finished", false);

        // Reload first so index refers to the same ordering the service used. If the index is
        // outside the list or the id at that index differs, log it and take no action.
        fragment.adapter.reloadTimers();
        // Example: index 3 in a list of 3 rows gives null, so the broadcast is logged and ignored.
        final WorkoutTimer timer = index >= 0 && index < fragment.adapter.getCount() ? fragment.adapter.getItem(index) : null;
        if (timer == null || timerId != timer.id)
        {
            Log.e(LOG_TAG, "Timer id mismatch in broadcast receive: received timerId=" + timerId + ", index=" + index);
        }
        else
        {
            // The action is tested only after the id check, so the three handlers always receive a
            // timer that matches its index.
            if (IntentActions.timerStartAction.equals(action))
                fragment.startTimer(timer, index);
            else
            {
                if (IntentActions.timerPauseAction.equals(action))
                    fragment.onTimerPaused(index);
                else
                {
                    if (IntentActions.timerFinishedAction.equals(action))
                        fragment.onTimerFinished(timer, workoutFinished);
                }
            }
        }
    }
}
