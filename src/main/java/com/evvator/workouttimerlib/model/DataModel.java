/*
 * Contract for storing workouts and the timers that belong to a workout, implemented both by the
 * SQLite model and by AsyncModel, which forwards to another implementation; the move methods take
 * list positions.
 */
package com.evvator.workouttimerlib.model;

import java.util.List;

public interface DataModel
{
	void close();
	
	List<Workout> addWorkouts(Workout... toAdd);
	Workout getWorkout(long workoutId);
	Workout updateWorkout(Workout workout);
	boolean deleteWorkout(long workoutId);
	List<Workout> getWorkouts();
	void moveWorkout(long workoutId, int fromIndex, int toIndex);
	
	List<WorkoutTimer> addTimers(WorkoutTimer... toAdd);
	WorkoutTimer getTimer(long timerId);
	WorkoutTimer updateTimer(WorkoutTimer timer);
	boolean deleteTimer(long timerId);
	List<WorkoutTimer> getWorkoutTimers(long workoutId);
	void moveTimer(long timerId, long workoutId, int fromIndex, int toIndex);
}
