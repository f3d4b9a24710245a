/*
 * Countdown that redraws the timer list on each tick while the fragment is visible. startTimer
 * sets its length to the timer's remaining ms and its tick to between 50 and 1000 ms.
 */
package com.evvator.workouttimerlib.ui;

import android.os.CountDownTimer;

final class RefreshTimer extends CountDownTimer
{
    final WorkoutDetailFragment fragment;

    RefreshTimer(WorkoutDetailFragment fragment, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {
        if (fragment.isVisible())
            fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFinish()
    {
        // Do nothing.
    }
}
