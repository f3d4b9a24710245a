/*
 * Implements DataModel on SQLite with one WorkoutTable and one TimerTable that share a
 * DatabaseHelper. open builds all three once and closeDatabase releases them, and isOpen turns
 * repeated opens or closes into no-ops. Deleting a workout also removes its timers, and timer
 * positions are numbered and moved within their own workout.
 */
package com.evvator.workouttimerlib.model.database;

import android.content.Context;
import android.util.Log;

import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.model.WorkoutTimer;

import java.util.List;

/**
 * Every table call holds the static lock, which DatabaseHelper's schema callbacks also take, so
 * calls from the async thread and from callers run one at a time. The tables are null before open
 * and after close, and calls made then throw NullPointerException.
 */
public final class SqliteDataModel implements DataModel
{
	/**
	 * Read and written under the lock in open and closeDatabase.
	 */
	protected volatile boolean isOpen = false;
	protected final Context context;
	protected DatabaseHelper helper;
	protected WorkoutTable workoutTable;
	protected TimerTable timerTable;

    // Guards all database access
    public static final Object lock = new Object();
    /**
     * Set to the most recently constructed model, before open runs.
     */
    public static volatile SqliteDataModel instance;

	public SqliteDataModel(Context context)
	{
		Log.d("DatabaseModel", "Creating database model");

		this.context = context;
        // Each construction replaces the shared instance, whether or not that model is ever
        // opened.
        instance = this;
	}

	@Override
	public final void close()
    {
        closeDatabase();
    }

	/**
	 * Returns this so that construction and open can be chained; the DatabaseHelper constructor
	 * creates or upgrades the schema right away.
	 */
	public final SqliteDataModel open()
    {
        synchronized (lock)
        {
            // Used only in the log lines.
            boolean inBackupAgent = isInBackupAgent();

            Log.d("DatabaseModel", "open() database model, open=" + this.isOpen + ", backupAgent=" + inBackupAgent);

            if (!this.isOpen)
            {
                this.helper = new DatabaseHelper(context);
                this.workoutTable = new WorkoutTable(this.helper);
                this.timerTable = new TimerTable(this.helper);

                this.isOpen = true;
            }
        }

        return this;
	}
	
	public final void closeDatabase()
	{
        synchronized (lock)
        {
            boolean inBackupAgent = isInBackupAgent();

            Log.d("DatabaseModel", "close() database model, open=" + this.isOpen + ", backupAgent=" + inBackupAgent);

            if (this.isOpen)
            {
                // Closing the helper closes its open database; the tables are then dropped, and a
                // later open builds fresh ones.
                this.helper.close();

                this.workoutTable = null;
                this.timerTable = null;

                this.isOpen = false;
            }
        }
	}

    /**
     * Scans the current thread's stack and returns true when any frame's class name contains
     * BackupAgent.
     */
    private static boolean isInBackupAgent()
    {
        boolean inBackupAgent = false;
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();

        for (StackTraceElement stackTraceElement : elements)
        {
            if (stackTraceElement.getClassName().contains("BackupAgent"))
            {
                inBackupAgent = true;
                break;
            }
        }

        return inBackupAgent;
    }

    @SuppressWarnings("unchecked")
	@Override
	public final List<Workout> addWorkouts(Workout... toAdd)
    {
        synchronized (lock)
        {
            // The unchecked cast holds because WorkoutTable builds every element through
            // Workout.copyWithId.
            return (List<Workout>) this.workoutTable.insertAll(toAdd);
        }
    }

	@Override
	public final Workout updateWorkout(Workout workout)
    {
        synchronized (lock)
        {
            return (Workout) this.workoutTable.update(workout);
        }
    }

	@Override
	public final Workout getWorkout(long workoutId)
    {
        synchronized (lock)
        {
            return (Workout) this.workoutTable.getById(workoutId);
        }
    }

	@Override
	public final boolean deleteWorkout(long workoutId)
    {
        synchronized (lock)
        {
            // The workout row goes first, closing its gap in the workout order; its timers are
            // then removed, and the result reports only whether the workout row existed.
            boolean result = this.workoutTable.deleteById(workoutId);

            this.timerTable.deleteWhere("workoutId=" + workoutId);

            return result;
        }
    }

	@SuppressWarnings("unchecked")
	@Override
	public final List<Workout> getWorkouts()
    {
        synchronized (lock)
        {
            return (List<Workout>) this.workoutTable.getAll();
        }
    }

	@Override
	public final void moveWorkout(long workoutId, int fromIndex, int toIndex)
    {
        synchronized (lock)
        {
            this.workoutTable.move(workoutId, fromIndex, toIndex);
        }
    }

	@SuppressWarnings("unchecked")
	@Override
	public final List<WorkoutTimer> getWorkoutTimers(long workoutId)
    {
        synchronized (lock)
        {
            // Returns the timers of one workout in their sortorder.
            return (List<WorkoutTimer>) this.timerTable.query("workoutId=" + workoutId);
        }
    }

	@SuppressWarnings("unchecked")
	@Override
	public final List<WorkoutTimer> addTimers(WorkoutTimer... toAdd)
    {
        synchronized (lock)
        {
            return (List<WorkoutTimer>) this.timerTable.insertAll(toAdd);
        }
    }

	@Override
	public final WorkoutTimer updateTimer(WorkoutTimer timer)
    {
        synchronized (lock)
        {
            // Writes the running state too, since TimerTable.toValues includes currentTimeMs,
            // baseTimeEpochMs and repeatsDone; the timer's position is left untouched.
            return (WorkoutTimer) this.timerTable.update(timer);
        }
    }

	@Override
	public final WorkoutTimer getTimer(long timerId)
    {
        synchronized (lock)
        {
            // Throws RuntimeException when no timer has this id.
            return (WorkoutTimer) this.timerTable.getById(timerId);
        }
    }

	@Override
	public final boolean deleteTimer(long timerId)
    {
        synchronized (lock)
        {
            // Only timers of the same workout move up to close the gap.
            return this.timerTable.deleteById(timerId);
        }
    }

	@Override
	public final void moveTimer(long timerId, long workoutId, int fromIndex, int toIndex)
    {
        synchronized (lock)
        {
            // The scope confines the shifting to timers with this workoutId, so it has to match
            // the timer's own workout.
            this.timerTable.moveInScope(timerId, fromIndex, toIndex, "workoutId=" + workoutId);
        }
    }
}
