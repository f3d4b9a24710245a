/*
 * Background thread that sends analytics events with the number of workouts, the number of timers
 * in each workout, and how many of each have a non-blank description. Afterwards it marks the
 * stats as reported on the application. It waits 1.5 seconds first and reads everything from the
 * data model on its own thread.
 */
package com.evvator.workouttimerlib.ui;

import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.List;

final class StatsThread extends Thread {
	final WorkoutListActivity activity;
	
	StatsThread(WorkoutListActivity activity, String threadName) {
		super(threadName);
		
		this.activity = activity;
	}
	
    @Override
    public void run() {
        // Get the stats
        try {
            // An interrupt only shortens the delay; the report still runs.
            Thread.sleep(1500);
        } catch (InterruptedException e) {
        }
        
        DataModel dataModel = activity.application.getDataModel();

        List<Workout> workouts = dataModel.getWorkouts();
        
        // Capture number of workouts and number of timers for each workout
        EasyTracker tracker = EasyTracker.getInstance(activity.getApplicationContext());
        // Two events go out per workout plus two overall, so three workouts produce eight events.
        tracker.send(MapBuilder.createEvent("DataStats", "Workouts", "Total", Long.valueOf(workouts.size())).build());
        int workoutsWithDescription = 0;
        
        for (Workout w : workouts) {
        	List<WorkoutTimer> timers = dataModel.getWorkoutTimers(w.id);
        	
        	tracker.send(MapBuilder.createEvent("DataStats", "TimersInWorkout", "Total", Long.valueOf(timers.size())).build());
        	
        	int timersWithDescription = 0;
        	for (WorkoutTimer t : timers) {
        		// A description made only of spaces trims to length zero and is not counted.
        		if (t.description != null && t.description.trim().length() > 0) {
        			timersWithDescription++;
        		}
        	}
        	
        	tracker.send(MapBuilder.createEvent("DataStats", "TimersInWorkout", "WithDescription", Long.valueOf(timersWithDescription)).build());
        	
        	if (w.description != null && w.description.trim().length() > 0) {
        		workoutsWithDescription++;
        	}
        }
        
        tracker.send(MapBuilder.createEvent("DataStats", "Workouts", "WithDescription", Long.valueOf(workoutsWithDescription)).build());
        
        // Record that the stats have been reported
        activity.application.markStatsReported();
    }
}
