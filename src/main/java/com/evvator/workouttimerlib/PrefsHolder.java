/*
 * Holds the private "appState" SharedPreferences, opened from Application.instance the first time
 * this class is used.
 */
package com.evvator.workouttimerlib;

import android.content.Context;
import android.content.SharedPreferences;

final class PrefsHolder
{
    static final SharedPreferences prefs = Application.instance.getSharedPreferences("appState", Context.MODE_PRIVATE);
}
