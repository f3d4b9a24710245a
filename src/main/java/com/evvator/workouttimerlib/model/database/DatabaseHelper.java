/*
 * Creates and upgrades the SQLite file holding the Workouts and Timers tables, at schema version
 * 4. onCreate builds the full current schema, while onUpgrade adds the later Timers columns step
 * by step, so new and upgraded files end with the same columns. Both callbacks hold
 * SqliteDataModel.lock.
 */
package com.evvator.workouttimerlib.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper
{
	protected static final String tag = DatabaseHelper.class.getSimpleName();

	public DatabaseHelper(Context context)
	{
		// Raising this version makes the next open call onUpgrade with the file's old version, so
		// a new column belongs both in onCreate and in a new upgrade case.
		super(context, "workouts.db", null, 4);

		// Opening here runs onCreate or onUpgrade at once, so the schema is ready before any table
		// queries it.
		SQLiteDatabase db = getWritableDatabase();
		db.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
        // The lock is reentrant, so this does not block when called from open, which already
        // holds it.
        synchronized (SqliteDataModel.lock)
        {
            db.execSQL("CREATE TABLE Workouts(" +
                    "_id integer primary key autoincrement, " +
                    "sortorder integer not null, " +
                    "name text not null, " +
                    "description text not null " +
                    ");");

            // The column defaults equal the WorkoutTimer constructor defaults: one repeat, none
            // done, type 0, linkedId -1 and nameColor 0.
            db.execSQL("CREATE TABLE Timers(" +
                    "_id integer primary key autoincrement, " +
                    "sortorder integer not null, " +
                    "workoutId integer not null, " +
                    "seconds integer not null, " +
                    "currentTimeMs integer not null, " +
                    "baseTimeEpochMs integer not null, " +
                    "name text not null, " +
                    "description text not null, " +
                    "repeat INTEGER DEFAULT 1, " +
                    "repeatsDone INTEGER DEFAULT 0, " +
                    "type INTEGER DEFAULT 0, " +
                    "linkedId INTEGER DEFAULT -1, " +
                    "nameColor INTEGER DEFAULT 0" +
                    ");");
        }
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
        synchronized (SqliteDataModel.lock)
        {
            Log.i(tag, "Upgrading database from version " + oldVersion + " to " + newVersion);

            // Each case falls through so that all later upgrades are applied as well
            switch (oldVersion)
            {
                case 1:
                {
                    db.execSQL("ALTER TABLE Timers ADD COLUMN repeat INTEGER DEFAULT 1");
                    db.execSQL("ALTER TABLE Timers ADD COLUMN repeatsDone INTEGER DEFAULT 0");
                }

                // Example: a version 2 file starts here and gets type, linkedId and nameColor,
                // with existing rows taking the column defaults.
                case 2:
                {
                    db.execSQL("ALTER TABLE Timers ADD COLUMN type INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE Timers ADD COLUMN linkedId INTEGER DEFAULT -1");
                }

                case 3:
                {
                    db.execSQL("ALTER TABLE Timers ADD COLUMN nameColor INTEGER DEFAULT 0");
                }
            }
        }
	}
}
