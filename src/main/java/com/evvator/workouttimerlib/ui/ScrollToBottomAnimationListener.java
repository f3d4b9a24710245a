/*
 * Scrolls the fragment's scroll view to its bottom when the SV bar's fade-in ends, after the
 * toggle has made the color picker visible.
 */
package com.evvator.workouttimerlib.ui;

import android.view.animation.Animation;
import android.widget.ScrollView;

final class ScrollToBottomAnimationListener
		implements
			Animation.AnimationListener
{
	final AddTimerFragment fragment;

	ScrollToBottomAnimationListener(AddTimerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		fragment.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}
}
