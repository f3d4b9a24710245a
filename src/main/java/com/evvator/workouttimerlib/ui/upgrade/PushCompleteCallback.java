/*
 * CallbackNfcBeam registers this for push completion; it keeps the beam reference and takes no
 * action when a push finishes.
 */
package com.evvator.workouttimerlib.ui.upgrade;

import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;

final class PushCompleteCallback implements NfcAdapter.OnNdefPushCompleteCallback {
    final CallbackNfcBeam beam;

    PushCompleteCallback(final CallbackNfcBeam beam) {
        this.beam = beam;
    }

    @Override
    public final void onNdefPushComplete(final NfcEvent event) {
    }
}
