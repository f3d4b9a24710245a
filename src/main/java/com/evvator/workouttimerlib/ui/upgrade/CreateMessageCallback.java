/*
 * Builds the outgoing NDEF message when the adapter asks for it, from the activity's current
 * workouts, through the beam's buildMessage. A null result after an encoding failure means nothing
 * is pushed.
 */
package com.evvator.workouttimerlib.ui.upgrade;

import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;

import com.evvator.workouttimerlib.ui.BaseWorkoutActivity;

final class CreateMessageCallback implements NfcAdapter.CreateNdefMessageCallback {
    private final BaseWorkoutActivity activity;
    final CallbackNfcBeam beam;

    CreateMessageCallback(final CallbackNfcBeam beam, final BaseWorkoutActivity activity) {
        this.beam = beam;
        this.activity = activity;
    }

    @Override
    public final NdefMessage createNdefMessage(final NfcEvent event) {
        return this.beam.buildMessage(this.activity.getWorkouts());
    }
}
