/*
 * Mirrors each picker color change onto the swatch and the name text, and marks the color as
 * chosen by the user so that onSaveInstanceState keeps it.
 */
package com.evvator.workouttimerlib.ui;

import com.larswerkman.holocolorpicker.ColorPicker;

final class ColorChangeListener implements ColorPicker.OnColorChangedListener
{
	final AddTimerFragment fragment;

	ColorChangeListener(AddTimerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onColorChanged(int color)
	{
		fragment.colorSetByUser = true;
		fragment.colorView.setBackgroundColor(color);
		fragment.nameEditText.setTextColor(color);
	}
}
