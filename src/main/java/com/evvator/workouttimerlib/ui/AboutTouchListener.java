package com.evvator.workouttimerlib.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Opens the app's Play Store page when a tap on the about view is finished.
 */
final class AboutTouchListener implements View.OnTouchListener {

	final AboutActivity activity;


	AboutTouchListener(AboutActivity activity) {

		this.activity = activity;
	}


	@Override
	public final boolean onTouch(View view, MotionEvent event) {

		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) {
			activity.openAppOnPlayStore();
		}

		// Always returns true, so the view's own click handling never sees these events.
		return true;
	}
}
