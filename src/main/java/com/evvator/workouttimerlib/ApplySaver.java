/*
 * Saves a preferences editor with apply(), which updates the in-memory values at once and writes
 * them to disk in the background.
 */
package com.evvator.workouttimerlib;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

final class ApplySaver extends EditorSaver
{
    @Override
    @SuppressLint("NewApi")
    public final void save(SharedPreferences.Editor editor)
    {
      editor.apply();
    }
}
