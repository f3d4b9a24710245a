package com.evvator.workouttimerlib.ui;

import com.mobeta.android.dslv.t;

final class WorkoutRemoveListener implements t {
	final WorkoutListFragment fragment;
	
	WorkoutRemoveListener(WorkoutListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void a(int which) {
        // Removal goes through the delete confirmation and never deletes directly.
        fragment.confirmDelete(which);
	}
}
