/*
 * Receives the id of the selected workout; DeleteWorkoutRunnable passes -1 to clear the selection.
 */
package com.evvator.workouttimerlib.ui;

public interface SelectionListener {
	void setSelectedId(long id);
}
