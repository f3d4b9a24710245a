/*
 * Maps WorkoutTimer objects to rows of the Timers table, numbering sort positions per workout for
 * inserts and deletes.
 */
package com.evvator.workouttimerlib.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.evvator.workouttimerlib.model.BaseEntity;
import com.evvator.workouttimerlib.model.WorkoutTimer;

public final class TimerTable extends DatabaseTable
{
	public TimerTable(DatabaseHelper helper)
	{
		// The order matches the fromCursor indexes 0 to 11 and the parameter order of
		// WorkoutTimer's full constructor.
		super(helper, "Timers", "_id", "workoutId", "seconds",
				"currentTimeMs", "baseTimeEpochMs",
				"name", "description", "repeat",
				"repeatsDone", "type", "linkedId", "nameColor");
	}
	
	@Override
	protected final ContentValues toValues(BaseEntity entity)
	{
		WorkoutTimer timer = (WorkoutTimer) entity;
		ContentValues values = new ContentValues(this.columns.length);

		// _id and sortorder are left out: inserts get a generated id and a sortorder from
		// insertRows, and updates keep the row's position.
		values.put("seconds", timer.seconds);
		values.put("currentTimeMs", timer.currentTimeMs);
		values.put("baseTimeEpochMs", timer.baseTimeEpochMs);
		values.put("name", timer.name);
		values.put("description", timer.description);
		values.put("workoutId", timer.workoutId);
		values.put("repeat", timer.repeat);
		values.put("repeatsDone", timer.repeatsDone);
		values.put("type", timer.type);
		values.put("linkedId", timer.linkedId);
		values.put("nameColor", timer.nameColor);
		
		return values;
	}

	@Override
	protected final BaseEntity fromCursor(Cursor cursor)
	{
		WorkoutTimer timer = new WorkoutTimer(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2),
				cursor.getInt(3), cursor.getLong(4), cursor.getString(5), cursor.getString(6), cursor.getInt(7),
				cursor.getInt(8), cursor.getInt(9), cursor.getLong(10), cursor.getInt(11));
		
		return timer;
	}

    @Override
    protected final int nextSortOrder(BaseEntity entity)
    {
        // Example: in a workout that already has 3 timers, the next timer gets sortorder 3.
        return count("workoutId=" + ((WorkoutTimer) entity).workoutId);
    }

    @Override
    protected final String sameScope()
    {
        // Positions count per workout.
        return " AND d.workoutId=Timers.workoutId";
    }
}
