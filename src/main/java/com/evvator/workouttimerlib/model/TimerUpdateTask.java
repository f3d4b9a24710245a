/*
 * Queued by AsyncModel.updateTimer; when the worker thread runs it, it passes the captured timer
 * to the wrapped model's updateTimer.
 */
package com.evvator.workouttimerlib.model;

final class TimerUpdateTask implements Runnable
{
	final AsyncModel model;
	private final WorkoutTimer timer;
	
	TimerUpdateTask(AsyncModel model, WorkoutTimer timer)
	{
		this.model = model;
		this.timer = timer;
	}
	
	@Override
	public final void run()
	{
		this.model.delegate.updateTimer(this.timer);
	}
}
