/*
 * Clickable span that logs a share event to analytics, then starts the share intent the activity
 * builds from its resources.
 */
package com.evvator.workouttimerlib.ui;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

final class ShareAppSpan extends ClickableSpan {

	final AboutActivity activity;


	ShareAppSpan(AboutActivity activity) {

		this.activity = activity;
	}


	@Override
	public final void onClick(View widget) {

		EasyTracker.getInstance(activity).send(MapBuilder.createEvent("UX", "About",
				"ShareApp", null).build());
		final Intent sendIntent = activity.createShareIntent(activity.getResources());
		activity.startActivity(sendIntent);
	}
}
