package com.evvator.workouttimerlib.ui;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;

import com.larswerkman.holocolorpicker.SVBar;

/**
 * Toggles the colour picker. The SV bar's visibility decides whether to collapse or expand.
 */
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
		if (bar.getVisibility() == View.VISIBLE)
		{
			View v2 = fragment.colorPicker;
			int initialHeight = v2.getMeasuredHeight();
			Animation a = new CollapseAnimation(v2, initialHeight);
			// The duration is 1 ms per dp of height. For example, 300 px at density 2 gives 150
			// ms.
			a.setDuration((int) (initialHeight / v2.getContext().getResources()
					.getDisplayMetrics().density));
			v2.startAnimation(a);
			bar.startAnimation(fadeOutAnimation);
		}
		else
		{
			View v2 = fragment.colorPicker;
			// The full height is measured first. The picker then starts at height 0 and visible,
			// so it grows from nothing.
			v2.measure(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			int targetHeight = v2.getMeasuredHeight();
			v2.getLayoutParams().height = 0;
			v2.setVisibility(View.VISIBLE);
			Animation a = new ExpandAnimation(v2, targetHeight);
			a.setDuration((int) (targetHeight / v2.getContext().getResources()
					.getDisplayMetrics().density));
			v2.startAnimation(a);
			bar.startAnimation(fadeInAnimation);
			bar.setVisibility(View.VISIBLE);
		}
	}
}
