/*
 * Saves a preferences editor with commit(), which writes to disk synchronously on the calling
 * thread.
 */
package com.evvator.workouttimerlib;

import android.content.SharedPreferences;

final class CommitSaver extends EditorSaver
{
    @Override
    public final void save(SharedPreferences.Editor editor)
    {
      editor.commit();
    }
}
