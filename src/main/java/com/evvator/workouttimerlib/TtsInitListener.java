/*
 * Handles the text-to-speech engine's initialization callback: on success it sets the shared
 * static Application.ttsReady flag, otherwise it only logs an error and leaves the flag unchanged.
 */
package com.evvator.workouttimerlib;

import android.speech.tts.TextToSpeech;
import android.util.Log;

final class TtsInitListener implements TextToSpeech.OnInitListener {

    final Application application;
    TtsInitListener(Application application) {
        this.application = application;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            Application.ttsReady =true;
        } else {
            Log.e(Application.TAG, "Failed  to Initilize! text-to-speech");
        }
    }
}
