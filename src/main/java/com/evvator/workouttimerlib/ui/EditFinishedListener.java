package com.evvator.workouttimerlib.ui;

/**
 * Callback from edit fragments to their host activity.
 */
public interface EditFinishedListener {

	/**
	 * @param id identifier of the selected item, or -1 for none
	 */
	void onSelected(long id);
}
