/*
 * Lists workouts as text rows through TextListAdapter, with WorkoutNameProvider supplying each
 * row's name and description.
 */
package com.evvator.workouttimerlib.ui;

import android.content.Context;
import android.widget.ListView;

import com.evvator.workouttimerlib.list.TextListAdapter;
import com.evvator.workouttimerlib.model.Workout;

import java.util.List;

public final class WorkoutListAdapter extends TextListAdapter {    
	public WorkoutListAdapter(Context context, ListView listView, List<Workout> workouts) {
		super(context, listView, workouts, new WorkoutNameProvider());
	}
	
	/**
	 * Linear search by id that returns the first matching index, or ListView.INVALID_POSITION when
	 * no workout has that id or the list is empty.
	 */
	public int findPositionById(long workoutId) {
		int position = 0;
		
		for (Workout workout : (List<Workout>) items) {
			if (workout.id == workoutId) {
				return position;
			}
			
			position++;
		}
		
		return ListView.INVALID_POSITION;
	}
}
