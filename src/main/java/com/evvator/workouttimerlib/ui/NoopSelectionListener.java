/*
 * Implements SelectionListener by discarding every id passed to it.
 */
package com.evvator.workouttimerlib.ui;

final class NoopSelectionListener implements SelectionListener {
	@Override
	public void setSelectedId(long id) {
	}
}
