/*
 * Queued by AsyncModel.updateWorkout; when the worker thread runs it, it passes the captured
 * workout to the wrapped model's updateWorkout.
 */
package com.evvator.workouttimerlib.model;

final class WorkoutUpdateTask implements Runnable
{
	private final Workout workout;
	final AsyncModel model;
	
	WorkoutUpdateTask(AsyncModel model, Workout workout)
	{
		this.model = model;
		this.workout = workout;
	}
	
	@Override
	public final void run()
	{
		this.model.delegate.updateWorkout(this.workout);
	}
}
