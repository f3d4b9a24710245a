/*
 * Switches between two input panels when its radio button becomes checked, fading out fromView
 * before fading in toView.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;

final class PanelSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final View fromView;
	private final Animation fadeOutAnimation;
	final Animation fadeInAnimation;
	final View toView;


	PanelSwitchListener(View fromView, Animation fadeOutAnimation, Animation fadeInAnimation, View toView) {

		this.fromView = fromView;
		this.fadeOutAnimation = fadeOutAnimation;
		this.fadeInAnimation = fadeInAnimation;
		this.toView = toView;
	}


	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

		// Unchecking is ignored; the partner button's own listener handles that switch.
		if (isChecked) {
			// If the outgoing panel is already hidden, as before any mode was chosen, the incoming
			// one fades in at once.
			if (fromView.getVisibility() == View.GONE) {
				toView.setVisibility(View.VISIBLE);
				toView.startAnimation(fadeInAnimation);
			}
			else {
				fadeOutAnimation.setAnimationListener(new PanelAnimationListener(this));
				fromView.startAnimation(fadeOutAnimation);
			}
		}
	}
}
