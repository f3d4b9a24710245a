/*
 * Positive button of the delete confirmation dialog: it animates the chosen row through
 * ThemeUtils.animateChildAt and passes a DeleteTimerRunnable to it, which performs the deletion.
 */
package com.evvator.workouttimerlib.ui;

import android.content.DialogInterface;

import com.evvator.workouttimerlib.model.WorkoutTimer;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener
{
    /**
     * Position and timer are captured when the dialog is built, so the row deleted is the one the
     * user was asked about.
     */
    private final int position;
    private final WorkoutTimer timer;
    final WorkoutDetailFragment fragment;

    ConfirmDeleteListener(WorkoutDetailFragment fragment, int position, WorkoutTimer timer)
    {
        this.fragment = fragment;
        this.position = position;
        this.timer = timer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ThemeUtils.animateChildAt(fragment.listView, position, null, new DeleteTimerRunnable(this, position, timer));
    }
}
