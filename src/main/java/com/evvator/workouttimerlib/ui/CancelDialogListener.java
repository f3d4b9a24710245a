/*
 * Handles the dialog's cancel button by dismissing the dialog and refreshing the workout list
 * adapter, so the rows redraw from unchanged data.
 */
package com.evvator.workouttimerlib.ui;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final WorkoutListFragment fragment;
	
	CancelDialogListener(WorkoutListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        fragment.adapter.notifyDataSetChanged();
    }
}
