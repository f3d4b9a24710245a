/*
 * Expands or collapses the color picker when the swatch is tapped, and uses the SV bar's
 * visibility as the open or closed state. The picker's height is animated while the bar fades, and
 * the fade animations carry listeners that hide the bar or scroll the form when they end.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;

import com.larswerkman.holocolorpicker.SVBar;

final class ColorToggleClickListener implements View.OnClickListener
{
	final AddTimerFragment fragment;
	private final SVBar bar;
	private final Animation fadeOutAnimation;
	private final Animation fadeInAnimation;

	ColorToggleClickListener(AddTimerFragment fragment, SVBar bar,
			Animation fadeOutAnimation, Animation fadeInAnimation)
	{
		this.fragment = fragment;
		this.bar = bar;
		this.fadeOutAnimation = fadeOutAnimation;
		this.fadeInAnimation = fadeInAnimation;
	}

	@Override
	public final void onClick(View v)
	{
		// The duration is the height in density-independent pixels, used as milliseconds: 480 px
		// at density 2 animates for 240 ms.
		if (bar.getVisibility() == View.VISIBLE)
		{
			View pickerView = fragment.colorPicker;
			int initialHeight = pickerView.getMeasuredHeight();
			Animation animation = new CollapseAnimation(pickerView, initialHeight);
			animation.setDuration((int) (initialHeight / pickerView.getContext().getResources()
					.getDisplayMetrics().density));
			pickerView.startAnimation(animation);
			bar.startAnimation(fadeOutAnimation);
		}
		else
		{
			View pickerView = fragment.colorPicker;
			pickerView.measure(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			int targetHeight = pickerView.getMeasuredHeight();
			// Height 0 is set before the picker is shown, so the expand animation grows it from
			// zero to the measured height.
			pickerView.getLayoutParams().height = 0;
			pickerView.setVisibility(View.VISIBLE);
			Animation animation = new ExpandAnimation(pickerView, targetHeight);
			animation.setDuration((int) (targetHeight / pickerView.getContext().getResources()
					.getDisplayMetrics().density));
			pickerView.startAnimation(animation);
			bar.startAnimation(fadeInAnimation);
			// The bar is marked visible at once, so a second tap during the fade-in takes the
			// collapse branch.
			bar.setVisibility(View.VISIBLE);
		}
	}
}
