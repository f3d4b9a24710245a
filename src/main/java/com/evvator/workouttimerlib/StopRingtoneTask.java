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
        // Volume is restored only when this task stops the ringtone, not when it had already
        // stopped.
        if(ringtone.isPlaying()) {
            ringtone.stop();
            application.restoreVolume();
        }
    }
}
