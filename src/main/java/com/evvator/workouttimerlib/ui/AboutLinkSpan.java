/*
 * Clickable text span that forwards each tap on its linked text to the activity's
 * openPublisherOnPlayStore method.
 */
package com.evvator.workouttimerlib.ui;

import android.text.style.ClickableSpan;
import android.view.View;

final class AboutLinkSpan extends ClickableSpan {

	final AboutActivity activity;


	AboutLinkSpan(AboutActivity activity) {

		this.activity = activity;
	}


	@Override
	public final void onClick(View widget) {

		activity.openPublisherOnPlayStore();
	}
}
