package com.evvator.workouttimerlib.ui;

/**
 * Intent action names are built from this package, for example
 * "com.evvator.workouttimerlib.ui.action.EDIT". Senders and receivers must use these constants
 * rather than literals.
 */
public interface IntentActions {

	public static final String packageName = IntentActions.class.getPackage().getName();
	public static final String actionBase = packageName + ".action.";
	public static final String editAction = actionBase + "EDIT";
	public static final String addAction = actionBase + "ADD";

	public static final String timerFinishedAction = actionBase + "timerFinished";
	public static final String timerPauseAction = actionBase + "timerPause";
	public static final String timerStopAction = actionBase + "timerStop";
	public static final String timerStartAction = actionBase + "timerStart";
	public static final String notificationDeleteAction = actionBase + "notificationDelete";
}
