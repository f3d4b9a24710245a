/*
 * Contextual action bar for the workout list: edit starts AddWorkoutActivity with the edit action
 * and the checked workout's id, delete hands the checked position to the fragment's confirmDelete,
 * and both end the mode.
 */
package com.evvator.workouttimerlib.ui;

import android.content.Intent;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.evvator.workouttimerlib.MenuIds;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.ui.phone.AddWorkoutActivity;

public final class WorkoutActionModeCallback implements ActionMode.Callback {

	final WorkoutListFragment fragment;


	public WorkoutActionModeCallback(WorkoutListFragment workoutListFragment) {

		fragment = workoutListFragment;
	}


	@Override
	public final boolean onCreateActionMode(ActionMode mode, Menu menu) {

		MenuInflater inflater = mode.getMenuInflater();
		inflater.inflate(MenuIds.context_menu_workouts, menu);

		// Re-applies the stored activated position once the mode starts.
		fragment.setActivatedPosition(fragment.activatedPosition);

		return true;
	}


	@Override
	public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {

		// False tells the action mode the menu needed no update.
		return false;
	}


	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {

		boolean handled = false;
		final int itemId = item.getItemId();
		final int position = fragment.listView.getCheckedItemPosition();
		// The checked row becomes the activated position, which onDestroyActionMode re-applies
		// after clearing checks.
		fragment.activatedPosition = position;

		if (itemId == ViewIds.menu_edit) {
			final Intent editIntent = new Intent(fragment.getActivity(), AddWorkoutActivity.class);
			editIntent.putExtra("action", IntentActions.editAction);
			editIntent.putExtra("workout_id", ((Workout) fragment.adapter.getItem(position)).id);
			fragment.startActivity(editIntent);
			mode.finish();
			handled = true;
		}
		else if (itemId == ViewIds.menu_delete) {
			fragment.confirmDelete(position);
			mode.finish();
			handled = true;
		}

		return handled;
	}


	@Override
	public final void onDestroyActionMode(ActionMode mode) {

		// Every row is unchecked and actionMode cleared so the fragment sees no mode active.
		final int count = fragment.listView.getCount();
		for (int i = 0; i < count; i++)
			fragment.listView.setItemChecked(i, false);
		fragment.actionMode = null;
		fragment.setActivatedPosition(fragment.activatedPosition);
	}
}
