package com.evvator.workouttimerlib;

import android.media.Ringtone;

final class StopRingtoneTask implements Runnable
{
    final Application application;
    private final Ringtone ringtone;

    StopRingtoneTask(Application application, Ringtone ringtone)
    {
        this.application = application;
        this.ringtone = ringtone;
    }

    @Override
    public final void run()
    {
        // The volume is restored whether this task stops the ringtone or it had already ended,
        // unless a newer end sound has started since.
        if(ringtone.isPlaying()) {
            ringtone.stop();
        }
        if(application.ringtone == ringtone) {
            application.restoreVolume();
        }
    }
}
