/*
 * Rewrites a seek bar's label with the plural string for the new progress on every change, whether
 * the change came from a drag, a step button or setProgress. The progress is used both to choose
 * the plural form and as the format argument, and the touch callbacks do nothing.
 */
package com.evvator.workouttimerlib.ui;

import android.content.res.Resources;
import android.widget.SeekBar;
import android.widget.TextView;

final class SeekBarProgressListener
		implements
			SeekBar.OnSeekBarChangeListener
{
	final AddTimerFragment fragment;
	private final Resources resources;
	private final int pluralResId;
	private final TextView label;

	SeekBarProgressListener(AddTimerFragment fragment, Resources resources,
			int pluralResId, TextView label)
	{
		this.fragment = fragment;
		this.resources = resources;
		this.pluralResId = pluralResId;
		this.label = label;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser)
	{
		String text = resources.getQuantityString(pluralResId, progress,
				progress);
		label.setText(text);
	}
}
