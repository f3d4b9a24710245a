/*
 * Shows an UpgradeDialogFragment with the given title and message resources under the tag
 * "dialog"; the user cannot cancel it.
 */
package com.evvator.workouttimerlib.ui;

import android.support.v4.app.FragmentActivity;

public final class DialogHelper {

	protected static void showDialog(FragmentActivity activity, int title, int message) {

		UpgradeDialogFragment newFragment = UpgradeDialogFragment.newInstance(title, message);
		newFragment.setCancelable(false);
		newFragment.show(activity.getSupportFragmentManager(), "dialog");
	}
}
