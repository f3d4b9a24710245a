/*
 * Negative button of the delete confirmation dialog: it closes the dialog and redraws the list
 * from the adapter's data, which a cancel leaves unchanged, so nothing is deleted.
 */
package com.evvator.workouttimerlib.ui;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener
{
    final WorkoutDetailFragment fragment;

    CancelDeleteListener(WorkoutDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
        fragment.adapter.notifyDataSetChanged();
    }
}
