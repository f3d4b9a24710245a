/*
 * Deletes a workout and keeps the timer and list state consistent. It stops the current timer if
 * that timer belongs to the workout, removes the workout from storage and from the adapter, then
 * moves or clears the activated row.
 */
package com.evvator.workouttimerlib.ui;

import com.evvator.workouttimerlib.TimerService;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.model.WorkoutTimer;

final class DeleteWorkoutRunnable implements Runnable {
	private final Workout workout;
	private final int position;
	final DeleteConfirmListener parent;
	
	DeleteWorkoutRunnable(DeleteConfirmListener parent, Workout workout, int position) {
		this.parent = parent;
		this.workout = workout;
		this.position = position;
	}
	
	@Override
	public void run() {
        // Cancel timer for this workout, if any
        WorkoutTimer timer = TimerService.loadCurrentTimer(parent.fragment.application);
        
        // Only a timer belonging to this workout is touched. Its alarm is cancelled only while the
        // service reports it running, and its state is updated in either case.
        if (timer != null && timer.workoutId == workout.id) {
            if (TimerService.isRunning(parent.fragment.application)) {
                TimerService.cancelTimerAlarm(parent.fragment.application, true);
            }
            TimerService.updateTimerState(parent.fragment.application, timer, true);
        }

        // Delete the workout
    	parent.fragment.dataModel.deleteWorkout(workout.id);
        
        // Remove it from the list
        parent.fragment.adapter.removeItem(workout);
        
        // If we deleted the selected workout, deselect it
        if (parent.fragment.activatedPosition == position) {
            // getCount already reflects the removal here. Example: with three rows, deleting
            // activated row 2 leaves a count of 2, so row 1 becomes activated.
            int newSelect = position < parent.fragment.adapter.getCount() ? position : position - 1;
            parent.fragment.setActivatedPosition(newSelect);
            parent.fragment.callbacks.setSelectedId(-1);
        }
        else if (parent.fragment.activatedPosition > position) {
            // Rows below the deleted one move up by one, so activated row 4 becomes 3 after row 1
            // is deleted.
            parent.fragment.setActivatedPosition(parent.fragment.activatedPosition - 1);
        }
    }
}
