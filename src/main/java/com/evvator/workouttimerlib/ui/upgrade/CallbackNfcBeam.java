/*
 * NfcBeam for newer platforms: the adapter asks a callback for the message when a peer appears, so
 * workouts are read at push time, and foreground enable and disable do nothing.
 */
package com.evvator.workouttimerlib.ui.upgrade;

import android.annotation.TargetApi;
import android.os.Build;

import com.evvator.workouttimerlib.ui.BaseWorkoutActivity;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class CallbackNfcBeam extends NfcBeam {
    public CallbackNfcBeam(final BaseWorkoutActivity activity) {
        super(activity);
        if (this.adapter != null) {
            this.adapter.setNdefPushMessageCallback(new CreateMessageCallback(this, activity), activity);
            this.adapter.setOnNdefPushCompleteCallback(new PushCompleteCallback(this), activity);
        }
    }

    @Override
    public final void enable() {
    }

    @Override
    public final void disable() {
    }
}
