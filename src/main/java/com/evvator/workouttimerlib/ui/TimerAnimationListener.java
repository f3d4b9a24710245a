/*
 * Chains a second image onto an overlay animation: when the first animation ends, it asks the
 * adapter to fade in the stored image as a final step that keeps its end state.
 */
package com.evvator.workouttimerlib.ui;

import android.view.animation.Animation;

final class TimerAnimationListener implements Animation.AnimationListener {
	private final int nextImageId;
	final TimerListAdapter owner;
	
	TimerAnimationListener(TimerListAdapter owner, int nextImageId) {
		this.owner = owner;
		this.nextImageId = nextImageId;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		// Passing -1 stops any further chaining.
		owner.animateImageSwitch(nextImageId, android.R.anim.fade_in, true, -1);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}
}
