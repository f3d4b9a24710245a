/*
 * Supplies workout text for list rows: index 0 gives the name and any other index gives the
 * description.
 */
package com.evvator.workouttimerlib.ui;

import com.evvator.workouttimerlib.list.TextProvider;
import com.evvator.workouttimerlib.model.Workout;

final class WorkoutNameProvider implements TextProvider {
	@Override
	public String getText(Object object, int index) {
		Workout workout = (Workout) object;
		if (index == 0) {
			return workout.name;
		}
		else {
			return workout.description;
		}
	}
}
