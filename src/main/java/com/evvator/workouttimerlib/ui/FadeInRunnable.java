/*
 * Runnable posted from onResume that fades in the fragment's play icon through the adapter; any
 * exception is caught and logged at debug level instead of being thrown.
 */
package com.evvator.workouttimerlib.ui;

import android.util.Log;

final class FadeInRunnable implements Runnable
{
    final WorkoutDetailFragment fragment;

    FadeInRunnable(WorkoutDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        try
        {
            fragment.adapter.animateImageSwitch(fragment.playIcon, android.R.anim.fade_in, true, -1);
        }
        catch (Exception e)
        {
            // Nothing to do really, the activity may be gone.
            Log.d("WorkoutDetailFragment", "onResume 2, after theme change check in activity perhaps?" + e);
        }
    }
}
