/*
 * Confirms a workout deletion: on click it animates the list row at the stored position and hands
 * the removal itself to DeleteWorkoutRunnable.
 */
package com.evvator.workouttimerlib.ui;

import android.content.DialogInterface;

import com.evvator.workouttimerlib.model.Workout;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private final Workout workout;
	private final int position;
	final WorkoutListFragment fragment;

	DeleteConfirmListener(WorkoutListFragment fragment, int position, Workout workout) {
		this.fragment = fragment;
		this.position = position;
		this.workout = workout;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// The position and workout captured at construction are passed along, so the runnable acts
		// on the row that was confirmed.
		ThemeUtils.animateChildAt(fragment.listView, position, null,
				new DeleteWorkoutRunnable(this, workout, position));
	}
}
