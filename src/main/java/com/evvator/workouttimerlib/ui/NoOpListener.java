/*
 * EditFinishedListener that ignores every call, used while no activity is attached.
 */
package com.evvator.workouttimerlib.ui;

final class NoOpListener implements EditFinishedListener {

	@Override
	public final void onSelected(long id) {

		// Do nothing.
	}
}
