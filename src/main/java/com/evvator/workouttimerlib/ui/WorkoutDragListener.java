/*
 * Applies a drag-and-drop reorder: it moves the workout in the data model, keeps the activated row
 * on the same workout, then reloads the list.
 */
package com.evvator.workouttimerlib.ui;

import com.evvator.workouttimerlib.model.Workout;
import com.mobeta.android.dslv.DragSortListView;

final class WorkoutDragListener implements DragSortListView.DropListener {
	final WorkoutListFragment fragment;
	
	WorkoutDragListener(WorkoutListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void drop(int from, int to) {
		Workout w = (Workout) fragment.adapter.getItem(from);

        fragment.dataModel.moveWorkout(w.id, from, to);
        
        int direction = (from < to) ? 1 : -1;
        int low = Math.min(from, to);
        int high = Math.max(from, to);
        
        // Moving row 1 to row 4 gives direction 1, so activated row 3 becomes 2 and activated row
        // 1 becomes 4; moving row 4 to row 1 turns activated row 2 into 3.
        if (from == fragment.activatedPosition) {
        	fragment.setActivatedPosition(to);
        }
        else if (low <= fragment.activatedPosition && fragment.activatedPosition <= high) {
            fragment.setActivatedPosition(fragment.activatedPosition - direction);
        }

        fragment.reloadWorkouts();
	}
}
