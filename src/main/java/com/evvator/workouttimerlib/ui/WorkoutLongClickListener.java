/*
 * Starts the workout contextual action mode on a long press and forces single choice so the
 * pressed row can be activated.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvator.workouttimerlib.model.Workout;

final class WorkoutLongClickListener implements AdapterView.OnItemLongClickListener {
	final WorkoutListFragment fragment;
	
	WorkoutLongClickListener(WorkoutListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		// If a mode is already open it is only refreshed, and returning false leaves the long
		// press unconsumed.
		if (fragment.actionMode != null) {
			fragment.actionMode.invalidate();
			return false;
		}
		
		if (fragment.choiceMode != ListView.CHOICE_MODE_SINGLE) {
			fragment.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}
		
		fragment.listView.requestFocusFromTouch();
		
		fragment.actionMode = fragment.getSherlockActivity().startActionMode(
				new WorkoutActionModeCallback(fragment));
		fragment.setActivatedPosition(position);
		
		// The selection is forwarded only when the fragment's configured choice mode is itself
		// single.
		if (fragment.choiceMode == ListView.CHOICE_MODE_SINGLE) {
			Workout w = (Workout) fragment.adapter.getItem(position);
			fragment.callbacks.setSelectedId(w.id);
		}
		
		// If no action mode started, the list returns to the fragment's configured choice mode.
		if (fragment.actionMode == null) {
			fragment.listView.setChoiceMode(fragment.choiceMode);
		}
		
		return true;
	}
}
