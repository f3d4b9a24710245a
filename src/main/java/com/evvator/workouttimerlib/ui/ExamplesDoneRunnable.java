/*
 * Runs once example workouts are added: it shows a long toast saying so, using the application
 * context, and reloads the activity's workout list so the new entries appear.
 */
package com.evvator.workouttimerlib.ui;

import android.widget.Toast;

import com.evvator.workouttimerlib.StringResourceIds;

final class ExamplesDoneRunnable implements Runnable {
	final WorkoutListActivity activity;
	
	ExamplesDoneRunnable(WorkoutListActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void run() {
        // Notify the user that the examples are done
        Toast.makeText(activity.getApplicationContext(), StringResourceIds.adding_example_workouts_done, Toast.LENGTH_LONG).show();
        
        // Update the list
        activity.listFragment.reloadWorkouts();
    }
}
