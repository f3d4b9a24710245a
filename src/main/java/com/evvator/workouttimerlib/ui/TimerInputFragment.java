/*
 * Add or edit screen for a repeater timer, where radio buttons choose between a duration and a
 * repeat count. onBackPressed turns the seek bars and spinner into a WorkoutTimer and saves it; a
 * new repeater is stored with a linked bell timer, then moved within the workout.
 */
package com.evvator.workouttimerlib.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;

import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.List;

public final class TimerInputFragment extends AddTimerFragment {

	private RadioButton repeatRadio;
	private RadioButton timeRadio;


	public static TimerInputFragment newInstance(long workoutId) {

		String action = IntentActions.addAction;
		TimerInputFragment f = new TimerInputFragment();
		f.setArguments(createArguments(action, -1L, workoutId));
		return f;
	}


	public static TimerInputFragment newInstanceFromIntent(Intent intent) {

		TimerInputFragment f = new TimerInputFragment();
		// The intent's extras become the arguments as they are, so they must hold the action, id
		// and workout_id keys read later.
		f.setArguments(intent.getExtras());
		return f;
	}


	@Override
	protected final void onViewInflated(View view) {

		boolean editing = isEditing();
		View timePanel = view.findViewById(ViewIds.timeInputPanel);
		View repeatsPanel = view.findViewById(ViewIds.repeatInputPanel);

		View inputChoice = view.findViewById(ViewIds.inputChoice);
		inputChoice.setVisibility(View.VISIBLE);
		timeRadio = (RadioButton) view.findViewById(ViewIds.radio_time);
		repeatRadio = (RadioButton) view.findViewById(ViewIds.radio_repeats);

		if (editing) {
			// When editing, a timer with seconds above zero opens in time mode, any other in
			// repeat mode.
			boolean timed = timer != null && timer.seconds > 0;
			timePanel.setVisibility(timed ? View.VISIBLE : View.GONE);
			repeatsPanel.setVisibility(timed ? View.GONE : View.VISIBLE);
			timeRadio.setChecked(timed);
			repeatRadio.setChecked(!timed);
		}
		else {
			// When adding, both panels start hidden, so the first switch fades in without a
			// fade-out.
			timePanel.setVisibility(View.GONE);
			repeatsPanel.setVisibility(View.GONE);
		}

		Animation fadeoutAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
		Animation fadeinAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
		timeRadio.setOnCheckedChangeListener(
				new PanelSwitchListener(repeatsPanel, fadeoutAnimation, fadeinAnimation, timePanel));
		repeatRadio.setOnCheckedChangeListener(
				new PanelSwitchListener(timePanel, fadeoutAnimation, fadeinAnimation, repeatsPanel));

		nameEditText.setVisibility(View.GONE);
		colorView.setVisibility(View.GONE);
	}


	@Override
	public final boolean onBackPressed() {

		long workoutId = getArguments().getLong("workout_id", -1L);
		long id = getArguments().getLong("id", -1L);

		int hours = hoursSeekBar.getProgress();
		int minutes = minutesSeekBar.getProgress();
		int seconds = secondsSeekBar.getProgress();
		// Example: 1 hour, 2 minutes and 3 seconds give 3723.
		int totalSeconds = (hours * 60 * 60) + (minutes * 60) + seconds;

		int repeat = repeatSpinner.getSelectedItemPosition() + 1;
		int count = repeatSpinner.getCount();
		// Position count minus 3 is parsed from its text and the last entry means 0: with 10
		// entries, position 7 is parsed, 9 gives 0, 4 gives 5.
		if (repeat == count - 2) {
			repeat = Integer.parseInt(repeatSpinner.getSelectedItem().toString());
		}
		else if (repeat == count) {
			repeat = 0;
		}
		// Only one mode survives: time mode sets repeat to -1, repeat mode sets seconds to 0.
		if (timeRadio.isChecked()) {
			repeat = -1;
		}
		else {
			totalSeconds = 0;
		}

		String name;
		if (timer == null) {
			// A new repeater is named one above the largest numeric name among type 1 timers, with
			// 1 as the floor: names 1 and 3 give 4, none gives 2.
			int max = 1;
			List<WorkoutTimer> timers = repository.getWorkoutTimers(workoutId);
			for (WorkoutTimer t : timers) {
				if (t.type == 1) {
					max = Math.max(max, Integer.parseInt(t.name));
				}
			}
			name = String.valueOf(max + 1);
		}
		else {
			name = timer.name;
		}

		WorkoutTimer tempRepeater = new WorkoutTimer(id, workoutId, totalSeconds, name, "",
				repeat, 1, (timer != null) ? timer.linkedId : -1L, 0);
		boolean modified;

		if (isEditing()) {
			if (!tempRepeater.isSameAs(timer)) {
				EasyTracker.getInstance(getActivity()).send(MapBuilder.createEvent("UX", "Timers",
						"UpdateRepeater", null).build());
				repository.updateTimer(tempRepeater);
				modified = true;
			}
			else {
				modified = false;
			}
		}
		else if (tempRepeater.seconds > 0 || tempRepeater.repeat >= 0) {
			// Time mode with zero seconds fails both tests and adds nothing.
			EasyTracker.getInstance(getActivity()).send(MapBuilder.createEvent("UX", "Timers",
					"AddRepeater", null).build());
			tempRepeater = repository.addTimers(new WorkoutTimer[]{tempRepeater}).get(0);
			// The bell is a type 2 timer linked to the repeater's new id; the repeater is then
			// rewritten to link to the bell's id.
			WorkoutTimer bell = new WorkoutTimer(-1L, workoutId, 0, name, "",
					1, 2, tempRepeater.id, 0);
			bell = repository.addTimers(new WorkoutTimer[]{bell}).get(0);

			tempRepeater = new WorkoutTimer(tempRepeater.id, tempRepeater.workoutId, tempRepeater.seconds,
					tempRepeater.name, tempRepeater.description, tempRepeater.repeat, tempRepeater.type,
					bell.id, 0);
			tempRepeater = repository.updateTimer(tempRepeater);
			// The repeater is moved to position size minus 2 of the updated list.
			repository.moveTimer(tempRepeater.id, tempRepeater.workoutId, repository.getWorkoutTimers(
					tempRepeater.workoutId).size() - 2, 0);

			modified = true;
		}
		else {
			modified = false;
		}

		listener.onSelected(-1L);

		return modified;
	}

}
