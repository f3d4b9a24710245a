/*
 * Base for the strategy that persists a SharedPreferences.Editor, with one instance chosen by API
 * support.
 */
package com.evvator.workouttimerlib;

import android.content.SharedPreferences;

abstract class EditorSaver
{
    /**
     * Chosen once, when the class is initialized; only the holder named in the chosen branch is
     * loaded, so the other saver is never created.
     */
    static final EditorSaver instance = Application.hasApplyApi() ? ApplySaverHolder.saver : CommitSaverHolder.saver;

    public abstract void save(SharedPreferences.Editor editor);
}
