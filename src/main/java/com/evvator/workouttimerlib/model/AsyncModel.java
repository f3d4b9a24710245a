/*
 * Wraps another DataModel so that updateWorkout and updateTimer run on one background thread in
 * the order they are submitted. Adds, reads, deletes and moves run at once on the caller's thread
 * against the wrapped model. The update methods queue a task and return their argument
 * immediately, before anything is written.
 */
package com.evvator.workouttimerlib.model;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncModel implements DataModel
{
	/**
	 * Package-private so that WorkoutUpdateTask and TimerUpdateTask can reach the wrapped model
	 * from the worker thread.
	 */
	final DataModel delegate;
	private final ExecutorService executor;
	
	public AsyncModel(DataModel delegate)
	{
		this.delegate = delegate;
		// One worker thread runs queued tasks one after another, so updates reach the delegate in
		// the order they were submitted.
		this.executor = Executors.newSingleThreadExecutor();
	}
	
	@Override
	public final void close()
	{
		// The delegate is closed on the executor after the updates already queued, and the worker
		// thread then ends.
		this.executor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				AsyncModel.this.delegate.close();
			}
		});
		// After shutdown the executor rejects new tasks, so update calls made after close throw
		// RejectedExecutionException under its default policy.
		this.executor.shutdown();
	}

	@Override
	public final List<Workout> addWorkouts(Workout... toAdd)
	{
		// Direct calls are not ordered after queued updates and may run before them.
		return this.delegate.addWorkouts(toAdd);
	}

	@Override
	public final Workout updateWorkout(Workout workout)
	{
		this.executor.execute(new WorkoutUpdateTask(this, workout));
		
		return workout;
	}

	@Override
	public final Workout getWorkout(long workoutId)
	{
		return this.delegate.getWorkout(workoutId);
	}

	@Override
	public final boolean deleteWorkout(long workoutId)
	{
		return this.delegate.deleteWorkout(workoutId);
	}

	@Override
	public final List<Workout> getWorkouts()
	{
		return this.delegate.getWorkouts();
	}

	@Override
	public final void moveWorkout(long workoutId, int fromIndex, int toIndex)
	{
		this.delegate.moveWorkout(workoutId, fromIndex, toIndex);
	}

	@Override
	public final List<WorkoutTimer> addTimers(WorkoutTimer... toAdd)
	{
		return this.delegate.addTimers(toAdd);
	}

	@Override
	public final WorkoutTimer updateTimer(WorkoutTimer timer)
	{
		this.executor.execute(new TimerUpdateTask(this, timer));
		
		return timer;
	}

	@Override
	public final WorkoutTimer getTimer(long timerId)
	{
		return this.delegate.getTimer(timerId);
	}

	@Override
	public final boolean deleteTimer(long timerId)
	{
		return this.delegate.deleteTimer(timerId);
	}

	@Override
	public final List<WorkoutTimer> getWorkoutTimers(long workoutId)
	{
		return this.delegate.getWorkoutTimers(workoutId);
	}

	@Override
	public final void moveTimer(long timerId, long workoutId, int fromIndex, int toIndex)
	{
		this.delegate.moveTimer(timerId, workoutId, fromIndex, toIndex);
	}
}
