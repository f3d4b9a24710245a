/*
 * Looks up a ringtone's title off the main thread and shows it as a preference's summary.
 * doInBackground takes its first argument as the ringtone Uri, and onPostExecute applies the title
 * unless the task was cancelled.
 */
package com.evvator.workouttimerlib.ui;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.Preference;

final class RingtoneTitleTask extends AsyncTask {
    final SettingsActivity activity;
    private final Preference preference;

    RingtoneTitleTask(SettingsActivity activity, Preference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        Uri[] uris = (Uri[]) objects;
        SettingsActivity settingsActivity = this.activity;
        Ringtone ringtone = RingtoneManager.getRingtone(settingsActivity, uris[0]);
        // A Uri that resolves to no ringtone gives a null title, so the summary is set to null.
        return ringtone != null ? ringtone.getTitle(settingsActivity) : null;
    }

    @Override
    protected void onPostExecute(Object o) {
        String title = (String)o;
        if (!isCancelled())
            this.preference.setSummary(title);
    }
}
