/*
 * Moves one seek bar by a fixed step per tap; the bar keeps its progress within its range, and its
 * change listener refreshes the label.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;
import android.widget.SeekBar;

final class StepClickListener implements View.OnClickListener
{
	final AddTimerFragment fragment;
	private final SeekBar seekBar;
	private final int step;

	public StepClickListener(AddTimerFragment fragment, SeekBar seekBar,
			int step)
	{
		this.fragment = fragment;
		this.seekBar = seekBar;
		this.step = step;
	}

	@Override
	public final void onClick(View v)
	{
		seekBar.incrementProgressBy(step);
	}
}
