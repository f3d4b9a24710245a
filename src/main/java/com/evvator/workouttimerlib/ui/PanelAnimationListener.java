/*
 * Finishes a panel switch: when the outgoing panel's fade-out ends, that panel is hidden and the
 * incoming one, held by the PanelSwitchListener, is shown and faded in.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;
import android.view.animation.Animation;

final class PanelAnimationListener implements Animation.AnimationListener {

	final PanelSwitchListener listener;


	PanelAnimationListener(PanelSwitchListener panelSwitchListener) {

		this.listener = panelSwitchListener;
	}


	@Override
	public final void onAnimationStart(Animation animation) {
		// Do nothing.
	}


	@Override
	public final void onAnimationEnd(Animation animation) {

		listener.fromView.setVisibility(View.GONE);
		listener.toView.setVisibility(View.VISIBLE);
		listener.toView.startAnimation(listener.fadeInAnimation);
	}


	@Override
	public final void onAnimationRepeat(Animation animation) {
		// Do nothing.
	}
}
