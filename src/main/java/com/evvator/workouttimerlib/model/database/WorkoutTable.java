/*
 * Maps Workout objects to rows of the Workouts table by name and description, with sort positions
 * counted across the whole table.
 */
package com.evvator.workouttimerlib.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.evvator.workouttimerlib.model.BaseEntity;
import com.evvator.workouttimerlib.model.Workout;

public final class WorkoutTable extends DatabaseTable
{
	public WorkoutTable(DatabaseHelper helper)
	{
		// fromCursor reads this order: index 0 is _id, 1 is name and 2 is description.
		super(helper, "Workouts", "_id", "name", "description");
	}
	
	@Override
	protected final ContentValues toValues(BaseEntity entity)
	{
		Workout workout = (Workout) entity;
		ContentValues values = new ContentValues(this.columns.length);

		values.put("name", workout.name);
		values.put("description", workout.description);
		
		return values;
	}

	@Override
	protected final BaseEntity fromCursor(Cursor cursor)
	{
		Workout workout = new Workout(cursor.getLong(0), cursor.getString(1), cursor.getString(2));
		
		return workout;
	}
}
