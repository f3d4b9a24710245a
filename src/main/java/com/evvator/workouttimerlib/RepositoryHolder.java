/*
 * Holds the app's DataModel: an opened SQLite model wrapped in AsyncModel, created the first time
 * this class is used.
 */
package com.evvator.workouttimerlib;

import com.evvator.workouttimerlib.model.AsyncModel;
import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.database.SqliteDataModel;

final class RepositoryHolder
{
    static final DataModel repository = new AsyncModel(new SqliteDataModel(Application.instance).open());
}
