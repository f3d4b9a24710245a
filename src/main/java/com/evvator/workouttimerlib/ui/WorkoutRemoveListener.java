/*
 * Turns a remove gesture on the drag-sort list into a call to the fragment's delete confirmation
 * for that row, without deleting anything directly.
 */
package com.evvator.workouttimerlib.ui;

import com.mobeta.android.dslv.DragSortListView;

final class WorkoutRemoveListener implements DragSortListView.RemoveListener {
	final WorkoutListFragment fragment;
	
	WorkoutRemoveListener(WorkoutListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void remove(int which) {
        fragment.confirmDelete(which);
	}
}
