package com.evvator.workouttimerlib.ui.upgrade;

import android.annotation.TargetApi;

import com.evvator.workouttimerlib.ui.BaseWorkoutActivity;

/**
 * From API 14 the platform asks for the message when a beam starts. That makes enable and disable
 * no-ops here.
 */
@TargetApi(14)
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
