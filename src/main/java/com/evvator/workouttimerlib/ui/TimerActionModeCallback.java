/*
 * Drives the contextual action bar for a workout's timer list. It inflates the timer context menu
 * and shows either pause, or edit and delete, depending on whether the checked row is the one
 * counting down. It acts on the checked row when an item is tapped. Ending the mode unchecks every
 * row and clears the fragment's actionMode reference.
 */
package com.evvator.workouttimerlib.ui;

import android.annotation.SuppressLint;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.evvator.workouttimerlib.MenuIds;
import com.evvator.workouttimerlib.TimerService;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.evvator.workouttimerlib.ui.phone.AddRepeaterActivity;
import com.evvator.workouttimerlib.ui.phone.AddTimerActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public final class TimerActionModeCallback implements ActionMode.Callback {
    final WorkoutDetailFragment fragment;
    
    public TimerActionModeCallback(WorkoutDetailFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
		actionMode.getMenuInflater().inflate(MenuIds.context_menu_timers, menu); 
        return true;
	}

	@Override
	@SuppressLint("NewApi")
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		int id = item.getItemId();
		
		// The checked row is read fresh on each click; a position outside the adapter ends the
		// mode without acting.
		int position = fragment.listView.getCheckedItemPosition();
		if (position < 0 || position >= fragment.adapter.getCount()) {
			mode.finish();
			return false;
		}
		
		final WorkoutTimer timer = fragment.adapter.getItem(position);
		
		if (id == ViewIds.menu_actionmode_reset_timers) {
			// Reset keeps the mode open. invalidate reruns onPrepareActionMode, so the reset item
			// hides once the timer is back at full time with no repeats done. Returning false
			// leaves the click unconsumed.
			fragment.resetTimer(timer);
			fragment.actionMode.invalidate();
			return false;
		}

		if (id == ViewIds.menu_edit) {
			long timerId = timer.id;
			// Type 0 opens the timer editor and type 1 opens the repeater editor with its own id.
			// For any other type nothing opens, but the mode still finishes.
			switch (timer.type) {
			case 0:
				fragment.startActivity(AddTimerActivity
						.createIntent(fragment.getActivity(), IntentActions.editAction, timer.id, timer.workoutId));
				break;
				
				// A repeat end marker is edited through its linked repeater
			case 2:
				timerId = timer.linkedId;
			case 1:
				fragment.startActivity(AddRepeaterActivity
						.createIntent(fragment.getActivity(), IntentActions.editAction, timerId, timer.workoutId));
				break;
			}
			
			mode.finish();
			return true;
		}
		else if (id == ViewIds.menu_delete) {
			
            // Deletion goes through the fragment's confirmation step instead of removing the timer
            // here.
            fragment.confirmDelete(position);
		    
			mode.finish();
			return true;
		}
		else if (id == ViewIds.menu_pause) {
			TimerService.pauseTimers(fragment.application, timer, position);

			mode.finish();
			// Pausing changes the running state, so the options menu is refreshed after the mode
			// closes.
			fragment.refreshOptionsMenu();
			
			EasyTracker.getInstance(fragment.getActivity())
				.send(MapBuilder.createEvent("UX", "Timers", "ActionModePause", null).build());
			
			return true;
		}
		
		return false;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		// Clear selection when the user exits the contextual mode
		int count = fragment.listView.getCount();
		for (int i = 0; i < count; i++) {
			fragment.listView.setItemChecked(i, false);
		}
		
		fragment.actionMode = null;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		int position = fragment.listView.getCheckedItemPosition();
		// Pause shows only when a countdown exists and the checked row is the current position; in
		// that case edit and delete are hidden.
		boolean showPause = position >= 0 && fragment.countDownTimer != null && fragment.currentPosition == position;
		
		// Show proper menu items based on whether the user is running the current timer
		menu.findItem(ViewIds.menu_pause).setVisible(showPause);
		menu.findItem(ViewIds.menu_delete).setVisible(!showPause);
		menu.findItem(ViewIds.menu_edit).setVisible(!showPause);
		
		if (showPause || position < 0 || position >= fragment.adapter.getCount()) {
			menu.findItem(ViewIds.menu_actionmode_reset_timers).setVisible(false);
		}
		else {
			WorkoutTimer timer = fragment.adapter.getItem(position);
			// Reset shows only for a timer with progress: one that is not at full time or has at
			// least one repeat done.
			menu.findItem(ViewIds.menu_actionmode_reset_timers).setVisible(!timer.isFullTime() || timer.repeatsDone != 0);
		}
		
		return true;
	}
}
