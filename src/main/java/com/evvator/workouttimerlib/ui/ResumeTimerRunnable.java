/*
 * Runnable posted from onResume when the service's current timer belongs to this workout. If the
 * service still reports it running, it calls startTimer at currentPosition, which restarts the
 * ticking, the icon swap and the wake lock.
 */
package com.evvator.workouttimerlib.ui;

import android.util.Log;

import com.evvator.workouttimerlib.TimerService;
import com.evvator.workouttimerlib.model.WorkoutTimer;

final class ResumeTimerRunnable implements Runnable
{
    private final WorkoutTimer timer;
    final WorkoutDetailFragment fragment;

    ResumeTimerRunnable(WorkoutDetailFragment fragment, WorkoutTimer timer)
    {
        this.fragment = fragment;
        this.timer = timer;
    }

    @Override
    public final void run()
    {
        try
        {
            if (TimerService.isRunning(fragment.application))
                fragment.startTimer(timer, fragment.currentPosition);
        }
        catch (Exception e)
        {
            Log.d("WorkoutDetailFragment", "onResume 1, after theme change check in activity perhaps?" + e);
            // Nothing to do really, the activity may be gone.
        }
    }
}
