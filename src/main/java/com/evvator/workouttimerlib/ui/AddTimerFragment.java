/*
 * Form for creating or editing one workout timer: three seek bars hold hours, minutes and seconds,
 * two text fields hold the name and description, a spinner holds the repeat count and a color
 * picker holds the name color. onCreateView fills the widgets from the stored timer when editing,
 * and wires them to small listener classes in this package, which reach back into the protected
 * and package fields. The color listener is attached only between onResume and onPause, and the
 * spinner selection is restored in onResume. Nothing is written while the form is open;
 * onBackPressed reads every widget, builds a WorkoutTimer and adds or updates it through the data
 * model.
 */
package com.evvator.workouttimerlib.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.evvator.workouttimerlib.AppHelper;
import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.LayoutIds;
import com.evvator.workouttimerlib.StringResourceIds;
import com.evvator.workouttimerlib.TimeUnitStrings;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

/**
 * Implements the number picker handler so the dialog opened from the repeat spinner returns its
 * number to onDialogNumberSet.
 */
public class AddTimerFragment extends BaseEditFragment
		implements
			NumberPickerDialogFragment.NumberPickerDialogHandler
{
	protected EditText nameEditText;
	protected EditText descriptionEditText;

	protected SeekBar secondsSeekBar;
	protected SeekBar minutesSeekBar;
	protected SeekBar hoursSeekBar;
	protected Spinner repeatSpinner;
	protected TextView repeatSuffixView;
	protected View colorView;
	protected ColorPicker colorPicker;

	/**
	 * Set in onCreate, before onCreateView reads the stored timer from it.
	 */
	protected DataModel repository;
	/**
	 * Stays null when adding; the repeat adapter and onResume treat null as having no stored
	 * timer.
	 */
	protected WorkoutTimer timer;
	ScrollView scrollView;
	/**
	 * True once the user changes the color in the picker or a saved state carries a color; only
	 * then is the color kept across recreation.
	 */
	protected boolean colorSetByUser;

	public static AddTimerFragment newInstanceById(long workoutId)
	{
		AddTimerFragment frag = new AddTimerFragment();
		// A new timer has no timer ID yet
		frag.setArguments(createArguments(
				IntentActions.addAction, -1, workoutId));
		return frag;
	}

	/**
	 * The intent extras must carry the keys that createArguments writes, because onCreateView and
	 * onBackPressed read "id", "workout_id" and "action" from the arguments.
	 */
	public static AddTimerFragment newInstanceFromIntent(Intent data)
	{
		AddTimerFragment frag = new AddTimerFragment();
		frag.setArguments(data.getExtras());
		return frag;
	}

	/**
	 * onBackPressed falls back to -1 when the "id" or "workout_id" key is missing.
	 */
	public static Bundle createArguments(String action, long timerId,
			long workoutId)
	{
		Bundle args = new Bundle(3);
		args.putLong("workout_id", workoutId);
		args.putLong("id", timerId);
		args.putString("action", action);
		return args;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.repository = Application.getDataModel();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View fragmentView = inflater.inflate(LayoutIds.fragment_add_timer,
				container, false);
		nameEditText = (EditText) fragmentView
				.findViewById(ViewIds.add_timer_timerNameEditText);
		nameEditText.setTypeface(ThemeUtils.getLightTypeface(getActivity()));
		descriptionEditText = (EditText) fragmentView
				.findViewById(ViewIds.add_timer_timerDescriptionEditText);
		scrollView = (ScrollView) fragmentView
				.findViewById(ViewIds.add_timer_scrollview);

		int seconds = 0;
		int minutes = 0;
		int hours = 0;
		if (isEditing())
		{
			getSherlockActivity().setTitle(StringResourceIds.menu_edit_timer);
			long timerId = getArguments().getLong("id");
			timer = timerId >= 0 ? this.repository.getTimer(timerId) : null;
			// The stored duration is split across the three bars; for example, 3725 seconds gives
			// 3725 / 3600 = 1 hour, (3725 - 3600) / 60 = 2 minutes and 3725 % 60 = 5 seconds.
			seconds = timer.seconds % 60;
			hours = timer.seconds / 3600;
			minutes = (timer.seconds - hours * 60 * 60) / 60;

			nameEditText.setText(timer.name);
			descriptionEditText.setText(timer.description);
		}
		else
		{
			getSherlockActivity().setTitle(StringResourceIds.menu_add_timer);
		}

		this.secondsSeekBar = (SeekBar) fragmentView
				.findViewById(ViewIds.secondsSeekBar);
		bindSeekBar(secondsSeekBar,
				(TextView) fragmentView.findViewById(ViewIds.secondsTextView),
				TimeUnitStrings.seconds, seconds);

		this.minutesSeekBar = (SeekBar) fragmentView
				.findViewById(ViewIds.minutesSeekBar);
		bindSeekBar(minutesSeekBar,
				(TextView) fragmentView.findViewById(ViewIds.minutesTextView),
				TimeUnitStrings.minutes, minutes);

		this.hoursSeekBar = (SeekBar) fragmentView
				.findViewById(ViewIds.hoursSeekBar);
		bindSeekBar(hoursSeekBar,
				(TextView) fragmentView.findViewById(ViewIds.hoursTextView),
				TimeUnitStrings.hours, hours);

		// Wire up buttons.
		fragmentView.findViewById(ViewIds.previousSecond).setOnClickListener(
				new StepClickListener(this, this.secondsSeekBar, -1));
		fragmentView.findViewById(ViewIds.nextSecond).setOnClickListener(
				new StepClickListener(this, this.secondsSeekBar, 1));

		fragmentView.findViewById(ViewIds.previousMinute).setOnClickListener(
				new StepClickListener(this, this.minutesSeekBar, -1));
		fragmentView.findViewById(ViewIds.nextMinute).setOnClickListener(
				new StepClickListener(this, this.minutesSeekBar, 1));

		fragmentView.findViewById(ViewIds.previousHour).setOnClickListener(
				new StepClickListener(this, this.hoursSeekBar, -1));
		fragmentView.findViewById(ViewIds.nextHour).setOnClickListener(
				new StepClickListener(this, this.hoursSeekBar, 1));

		final FragmentActivity activity = getActivity();
		this.repeatSpinner = (Spinner) fragmentView
				.findViewById(ViewIds.repeatSpinner);

		TextView repeatLabel = (TextView) fragmentView
				.findViewById(ViewIds.repeatLabel);
		repeatLabel.setTypeface(ThemeUtils.getLightTypeface(activity));

		this.repeatSuffixView = (TextView) fragmentView
				.findViewById(ViewIds.repeatSuffix);
		this.repeatSuffixView.setTypeface(ThemeUtils
				.getLightTypeface(getActivity()));

		// The stored repeat count, or -1 when adding, goes to the adapter; the spinner position
		// itself is chosen later in onResume.
		RepeatSpinnerAdapter adapter = new RepeatSpinnerAdapter(this,
				activity, timer == null ? -1 : timer.repeat);
		this.repeatSpinner.setAdapter(adapter);
		this.repeatSpinner
				.setOnItemSelectedListener(new SpinnerSelectionListener(this));

		this.colorView = fragmentView.findViewById(ViewIds.timer_color);
		colorPicker = (ColorPicker) fragmentView
				.findViewById(ViewIds.color_picker);
		SVBar svBar = (SVBar) fragmentView.findViewById(ViewIds.svbar);
		colorPicker.addSVBar(svBar);

		// A nonzero color saved by a recreated view wins over the timer's stored color and counts
		// as a user choice, so it is saved again on the next recreation.
		int existingColor = timer != null ? timer.nameColor : 0;
		if (savedInstanceState != null)
		{
			int currentColor = savedInstanceState.getInt("currentColor");
			if (currentColor != 0)
			{
				existingColor = currentColor;
				colorSetByUser = true;
			}
		}
		int color = 0;
		// Color 0 means no chosen color: the wheel starts on red, while the center, the swatch and
		// the name text show black on a light theme or white on a dark one.
		if (existingColor == 0)
		{
			int defaultColor = Color.RED;
			if (!ThemeUtils.isDarkTheme(getActivity()))
			{
				color = Color.BLACK;
			}
			else
			{
				color = Color.WHITE;
			}
			colorPicker.setColor(defaultColor);
		}
		else
		{
			colorPicker.setColor(existingColor);
			color = existingColor;
		}
		// Both center colors get the same value, so the picker starts with no difference between
		// old and new.
		colorPicker.setNewCenterColor(color);
		colorPicker.setOldCenterColor(color);
		colorView.setBackgroundColor(color);
		nameEditText.setTextColor(color);

		// The fade-out hides the SV bar when it ends and the fade-in scrolls the form to its end;
		// the toggle listener starts whichever one applies.
		final Animation fadeOutAnimation = AnimationUtils.loadAnimation(
				getActivity(), android.R.anim.fade_out);
		final Animation fadeInAnimation = AnimationUtils.loadAnimation(
				getActivity(), android.R.anim.fade_in);

		fadeOutAnimation.setAnimationListener(new HideBarAnimationListener(
				this, svBar));
		fadeInAnimation
				.setAnimationListener(new ScrollToBottomAnimationListener(this));

		colorView.setOnClickListener(new ColorToggleClickListener(this, svBar,
				fadeOutAnimation, fadeInAnimation));

		// Restores an expanded picker after recreation; both views must be shown because the
		// toggle reads the SV bar's visibility as its state.
		if (savedInstanceState != null
				&& savedInstanceState.getBoolean("colorPickerExpanded", false))
		{
			colorPicker.setVisibility(View.VISIBLE);
			svBar.setVisibility(View.VISIBLE);
		}

		onViewInflated(fragmentView);
		return fragmentView;
	}

	/**
	 * Inserts the given repeat count before the last two entries when it lies
	 * beyond the listed counts.
	 */
	static String[] addCustomRepeatValue(String[] values, int repeat)
	{
		// With 12 entries, a repeat of 15 exceeds 10, so the copy gets 13 entries: the old last
		// two move to positions 11 and 12 and "15" takes position 10. A repeat of 10 or less,
		// including 0 and -1, returns the array unchanged.
		if (repeat > values.length - 2)
		{
			String[] extended = new String[values.length + 1];
			System.arraycopy(values, 0, extended, 0, values.length);
			extended[extended.length - 1] = values[values.length - 1];
			extended[extended.length - 2] = values[values.length - 2];
			extended[extended.length - 3] = String.valueOf(repeat);
			values = extended;
		}
		return values;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putBoolean("colorPickerExpanded",
				colorPicker.getVisibility() == View.VISIBLE);
		// Only a user-chosen color is saved; removing the key otherwise makes getInt return 0 in
		// onCreateView, which falls back to the timer's stored color.
		if (colorSetByUser)
		{
			outState.putInt("currentColor", colorPicker.getColor());
		}
		else
		{
			outState.remove("currentColor");
		}
	}

	/**
	 * Empty hook that onCreateView calls last, once every field is set, so a subclass can find or
	 * adjust views.
	 */
	protected void onViewInflated(View inflatedView)
	{
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Uses the runtime class's simple name, so a subclass is reported under its own name.
		AppHelper.sendScreenView(this.getActivity(), this.getClass()
				.getSimpleName());
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Maps the stored repeat to a position: 0 picks the last entry, n picks n - 1, and any
		// value past the listed counts is capped at count - 3. With 13 entries, a repeat of 15
		// gives 14, which is capped to 10.
		if (timer != null)
		{
			int numRepeatItems = repeatSpinner.getCount();
			int selectedItem = timer.repeat == 0 ? numRepeatItems - 1
					: timer.repeat - 1;
			if (timer.repeat != 0 && selectedItem > numRepeatItems - 3)
			{
				selectedItem = numRepeatItems - 3;
			}
			repeatSpinner.setSelection(selectedItem);
		}

		// Attached here, after onCreateView has set the picker's colors, so those setup calls
		// cannot reach ColorChangeListener and mark the color as user-chosen; onPause detaches it
		// again.
		colorPicker.setOnColorChangedListener(new ColorChangeListener(this));
	}

	@Override
	public void onPause()
	{
		super.onPause();
		colorPicker.setOnColorChangedListener(null);
	}

	/**
	 * Sets the label directly, then the progress, and only then attaches the listener that keeps
	 * the label in step with later changes.
	 */
	private void bindSeekBar(SeekBar seekBar, TextView textView,
			int pluralResId, int progress)
	{
		textView.setTypeface(ThemeUtils.getLightTypeface(getActivity()));
		Resources r = getResources();
		textView.setText(r.getQuantityString(pluralResId, progress, progress));
		seekBar.setProgress(progress);
		seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this,
				r, pluralResId, textView));
	}

	@Override
	public boolean onBackPressed()
	{
		boolean timerSaved = false;
		long workoutId = getArguments().getLong("workout_id", -1);
		long id = getArguments().getLong("id", -1);
		// The bars are summed back into seconds: 5 s, 2 min and 1 h give 5 + 120 + 3600 = 3725.
		int seconds = secondsSeekBar.getProgress();
		seconds = seconds + minutesSeekBar.getProgress() * 60;
		seconds = seconds + hoursSeekBar.getProgress() * 60 * 60;

		String name = nameEditText.getText().toString().trim();
		String description = descriptionEditText.getText().toString();

		// A position maps to position + 1, except count - 3, whose text is parsed so that a custom
		// count keeps its value, and the last position, which means 0. With 13 entries, position
		// 10 showing "15" gives 15 and position 12 gives 0.
		int repeat = repeatSpinner.getSelectedItemPosition() + 1;
		int numRepeatItems = repeatSpinner.getCount();
		if (repeat == numRepeatItems - 2)
		{
			repeat = Integer.parseInt(repeatSpinner.getSelectedItem()
					.toString());
		}
		else if (repeat == numRepeatItems)
		{
			repeat = 0;
		}
		// Black and white are the theme defaults set in onCreateView and are stored as 0, so the
		// timer follows the theme when reopened.
		int nameColor = colorPicker.getColor();
		if (nameColor == Color.BLACK || nameColor == Color.WHITE)
		{
			nameColor = 0;
		}
		WorkoutTimer newTimer = new WorkoutTimer(id, workoutId, seconds, name,
				description, repeat, nameColor);
		// An edit is written only when isSameAs reports a difference. A new timer is written only
		// if it has a duration or a nonblank name, so an untouched add form saves nothing.
		if (isEditing())
		{
			if (!newTimer.isSameAs(timer))
			{
				EasyTracker.getInstance(getActivity()).send(
						MapBuilder.createEvent("UX", "Timers", "Update",
								null).build());
				this.repository.updateTimer(newTimer);
				timerSaved = true;
			}
		}
		else if (newTimer.seconds > 0
				|| (newTimer.name != null && newTimer.name.length() > 0))
		{
			EasyTracker.getInstance(getActivity()).send(
					MapBuilder.createEvent("UX", "Timers", "Add",
							null).build());
			this.repository.addTimers(new WorkoutTimer[]{newTimer});
			timerSaved = true;
		}

		// The listener gets -1 whether or not anything was saved; the return value reports whether
		// there was a save.
		listener.onSelected(-1);
		return timerSaved;
	}

	@Override
	public final void onDialogNumberSet(int number)
	{
		// The adapter is built with the number, which inserts it at count - 3 when it lies past the
		// listed counts. A listed count selects its own entry, a larger one the inserted entry.
		ArrayAdapter<?> spinnerAdapter = new RepeatSpinnerAdapter(this, getActivity(),
				number);
		repeatSpinner.setAdapter(spinnerAdapter);
		// For example, with 13 entries the number 15 selects min(15, 11) - 1 = 10, and 3 selects
		// 2.
		repeatSpinner.setSelection(Math.min(number, spinnerAdapter.getCount() - 2) - 1);
	}
}
