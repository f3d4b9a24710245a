/*
 * Sets the SV bar to GONE when its fade-out ends, so the toggle's next tap sees it hidden and
 * expands the picker again; the start and repeat callbacks do nothing.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;
import android.view.animation.Animation;

import com.larswerkman.holocolorpicker.SVBar;

final class HideBarAnimationListener implements Animation.AnimationListener
{
	final AddTimerFragment fragment;
	private final SVBar bar;

	HideBarAnimationListener(AddTimerFragment fragment, SVBar bar)
	{
		this.fragment = fragment;
		this.bar = bar;
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		bar.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}
}
