/*
 * Holds one timer of a workout: the final fields describe it, while currentTimeMs, baseTimeEpochMs
 * and repeatsDone carry its running state. The shorter constructors chain to the full one,
 * defaulting to one repeat, type 0, linkedId -1, a full currentTimeMs and no base time.
 * getRemainingMs derives the remaining time from SystemClock.elapsedRealtime while a base time is
 * set and stores it in currentTimeMs. isFullTime then compares that stored value with the full
 * length.
 */
package com.evvator.workouttimerlib.model;

import android.os.SystemClock;

public final class WorkoutTimer extends BaseEntity
{
	public final int type;
	public final long linkedId;
	public final long workoutId;
	public final int seconds;
	public int currentTimeMs;
	/**
	 * Compared against SystemClock.elapsedRealtime in getRemainingMs; 0 means the timer has no
	 * start point.
	 */
	public long baseTimeEpochMs;
	public final String name;
	public final String description;
	public final int repeat;
	public int repeatsDone;
	public final int nameColor;

	// WARNING - copy constructor typically must be updated whenever a change is made to constructor
	@Override
	public final Object copyWithId(long id)
	{
		// The copy leaves out the running state: it starts at full time, with no base time and no
		// repeats done.
		return new WorkoutTimer(id, this.workoutId, this.seconds, this.name, this.description, this.repeat, this.type, this.linkedId, this.nameColor);
	}
	public WorkoutTimer(long id, long workoutId, int seconds, String name)
	{
		this(id, workoutId, seconds, name, "", 1, 0);
	}
	public WorkoutTimer(long id, long workoutId, int seconds, String name, String description, int repeat, int nameColor)
	{
		this(id, workoutId, seconds, name, description, repeat, 0, -1, nameColor);
	}
	public WorkoutTimer(long id, long workoutId, int seconds, String name, String description, int repeat, int type, long linkedId,
			int nameColor)
	{
		this(id, workoutId, seconds, seconds * 1000, 0, name, description, repeat, 0, type, linkedId, nameColor);
	}
	public WorkoutTimer(long id, long workoutId, int seconds, int currentTimeMs, long baseTimeEpochMs, String name, String description, int repeat,
			int repeatsDone, int type, long linkedId, int nameColor)
	{
		super(id);

		this.type = type;
		this.linkedId = linkedId;
		this.workoutId = workoutId;
		this.seconds = seconds;
		this.currentTimeMs = currentTimeMs;
		this.baseTimeEpochMs = baseTimeEpochMs;
		this.name = name;
		this.description = description;
		this.repeat = repeat;
		this.repeatsDone = repeatsDone;
		this.nameColor = nameColor;
	}
	public final boolean isActive()
	{
		return this.seconds > 0 && isTimed();
	}
	public final boolean isTimed()
	{
		return (this.type == 1) || (this.type == 2);
	}
	public final int getRemainingMs()
	{
		// Starts from the full length.
		int remainingMs = this.seconds * 1000;
		
		if (this.baseTimeEpochMs != 0)
		{
			// Elapsed time is capped at the full length, so the result never goes below 0.
			// Example: a 30-second timer with its base 12,500 ms ago gives 17,500; with its base
			// 40,000 ms ago it gives 0.
			remainingMs -= Math.min(remainingMs, (int) (SystemClock.elapsedRealtime() - this.baseTimeEpochMs));
		}
		else if (!isFullTime())
		{
			// With no base time, a partly run timer keeps its stored value, while a full one stays
			// at the full length.
			remainingMs = this.currentTimeMs;
		}
		
		this.currentTimeMs = remainingMs;
		
		return this.currentTimeMs;
	}
	public final boolean isFullTime()
	{
		return this.currentTimeMs == this.seconds * 1000;
	}
	public final int incrementRepeatsDone()
	{
		return ++this.repeatsDone;
	}
	public final void reset(boolean isRepeat)
	{
		this.currentTimeMs = this.seconds * 1000;
		this.baseTimeEpochMs = 0;
		
		if (isRepeat)
		{
			this.repeatsDone = 0;
		}
	}
	@Override
	public final String toString()
	{
		return this.name;
	}
	
	/**
	 * Compares the stored descriptive fields but not the running state, unlike equals, which
	 * compares only the class and the id.
	 */
	public final boolean isSameAs(WorkoutTimer other)
	{
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (this.id != other.id)
			return false;
		if (this.seconds != other.seconds)
			return false;
		if (this.nameColor != other.nameColor)
			return false;
		if (this.repeat != other.repeat)
			return false;
		if (this.workoutId != other.workoutId)
			return false;
		if (this.type != other.type)
			return false;
		if (this.linkedId != other.linkedId)
			return false;
		if (this.name == null)
		{
			if (other.name != null)
				return false;
		} else if (!this.name.equals(other.name))
			return false;
		if (this.description == null)
		{
			if (other.description != null)
				return false;
		} else if (!this.description.equals(other.description))
			return false;
		return true;
	}
}
