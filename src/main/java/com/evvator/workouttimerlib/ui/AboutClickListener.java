/*
 * Click listener that sends every click on its view to the activity's openAppOnPlayStore method.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {

	final AboutActivity activity;


	AboutClickListener(AboutActivity activity) {

		this.activity = activity;
	}


	@Override
	public final void onClick(View v) {

		activity.openAppOnPlayStore();
	}
}
