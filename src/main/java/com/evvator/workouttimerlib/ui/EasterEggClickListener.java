/*
 * Counts taps on a view in the about screen. On exactly the seventh tap it shows a toast and saves
 * experimental_settings_visible as true in the default shared preferences.
 */
package com.evvator.workouttimerlib.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.evvator.workouttimerlib.Application;

final class EasterEggClickListener implements View.OnClickListener
{
    final AboutActivity activity;
    int tapsRequired;
    int tapCount;

    EasterEggClickListener(final AboutActivity activity)
    {
        this.activity = activity;
        this.tapsRequired = 7;
        this.tapCount = 0;
    }

    @Override
    public final void onClick(View view)
    {
        tapCount++;
        // The test is equality, not >=, so the toast and the save happen once, and later taps only
        // keep counting.
        if (tapCount ==  tapsRequired)
        {
            Toast.makeText(activity.getApplicationContext(), "Experimental settings now visible", Toast.LENGTH_LONG).show();
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("experimental_settings_visible", true);
            Application.saveEditor(editor);
        }
    }
}
