/*
 * Keeps the active workout timer's state in the app-state preferences under three keys: the timer
 * id, its base time in ms and a running flag. Setters each open an editor and save it through
 * Application.saveEditor, and getters read the keys back with defaults. The defaults match what
 * clear() writes, so a cleared store and a never-written store read the same.
 */
package com.evvator.workouttimerlib;

import android.content.SharedPreferences;

import com.evvator.workouttimerlib.model.WorkoutTimer;

final class TimerStateStore
{
    final Application application;

    TimerStateStore(Application application)
    {
        this.application = application;
    }

    /**
     * Resets to id -1 and base time 0, then sets running to false; this takes two separate saves.
     */
    protected final void clear()
    {
        saveTimerState(-1L, 0L);
        setRunning(false);
    }

    protected final void setActiveTimer(WorkoutTimer timer)
    {
        // Stores only the id and base time; the running flag is left as it was, so callers set it
        // on their own.
        saveTimerState(timer.id, timer.baseTimeEpochMs);
    }

    protected final void setRunning(boolean isRunning)
    {
        SharedPreferences.Editor editor = Application.getAppStatePrefs().edit();
        editor.putBoolean("currentTimerRunning", isRunning);
        Application.saveEditor(editor);
    }

    protected final boolean isRunning()
    {
        return Application.getAppStatePrefs().getBoolean("currentTimerRunning", false);
    }

    private void saveTimerState(long timerId, long baseTime)
    {
        SharedPreferences.Editor editor = Application.getAppStatePrefs().edit();
        editor.putLong("timerBaseTime", baseTime);
        editor.putLong("timerId", timerId);
        Application.saveEditor(editor);
    }

    protected final long getBaseTime()
    {
        return Application.getAppStatePrefs().getLong("timerBaseTime", 0L);
    }

    /**
     * Returns -1 when no timer has been stored or after clear().
     */
    protected final long getActiveTimerId()
    {
        return Application.getAppStatePrefs().getLong("timerId", -1L);
    }
}
