/*
 * Shares workouts over NFC by compressing them into an NDEF message and reading them back from an
 * incoming NDEF intent. enable gets the activity's workouts, builds the message and registers it
 * for foreground push; disable removes it. buildMessage deflates the WorkoutStore output into a
 * MIME record and adds an Android application record naming this package. receive inflates the
 * first record of a discovered message, imports the workouts through WorkoutStore and returns the
 * first id, marking the intent so it is handled once.
 */
package com.evvator.workouttimerlib.ui.upgrade;

import android.annotation.TargetApi;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.evvator.workouttimerlib.StringResourceIds;
import com.evvator.workouttimerlib.WorkoutStore;
import com.evvator.workouttimerlib.ui.BaseWorkoutActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
public class NfcBeam implements BeamHandler {
    protected final BaseWorkoutActivity activity;
    /**
     * Null when the device has no NFC adapter; enable, disable and the CallbackNfcBeam constructor
     * check for that first.
     */
    protected NfcAdapter adapter;

    public NfcBeam(final BaseWorkoutActivity activity) {
        this.activity = activity;
        this.adapter = NfcAdapter.getDefaultAdapter(activity);
    }

    @Override
    public void enable() {
        if (this.adapter != null) {
            final List workouts = this.activity.getWorkouts();
            // Nothing is registered for a null or empty workout list.
            if (workouts != null && workouts.size() > 0) {
                final NdefMessage message = this.buildMessage(workouts);
                if (message != null)
                    this.adapter.enableForegroundNdefPush(this.activity, message);
            }
        }
    }

    public final NdefMessage buildMessage(final List workouts) {
        NdefMessage message = null;
        final ByteArrayOutputStream out = new ByteArrayOutputStream(256);
        try {
            final DeflaterOutputStream zip = new DeflaterOutputStream(out);
            new WorkoutStore(Objects.requireNonNull(this.activity.application)).writeWorkouts(zip, workouts);
            // Closing the deflater writes the end of the compressed stream into out; reading out
            // before closing would give incomplete data.
            zip
                    .close();
            final byte[] data = out.toByteArray();
            Log.i(this.getClass().getSimpleName(), "Beam payload size: " + data.length);

            final byte[] id = new byte[0];
            // The MIME record comes first because receive reads record 0 as the payload. The
            // android.com:pkg record lets the platform open this package on the receiving device.
            message = new NdefMessage(new NdefRecord[]{
                    new NdefRecord(NdefRecord.TNF_MIME_MEDIA,
                            "application/vnd.com.evvator.workouttimerlib".getBytes("US-ASCII"),
                            id,
                            data),
                    new NdefRecord(NdefRecord.TNF_EXTERNAL_TYPE,
                            "android.com:pkg".getBytes("US-ASCII"),
                            id,
                            this.activity.getPackageName().getBytes("US-ASCII")),
            });
        } catch (final IOException e) {
            // On a write failure the method returns null, and enable then skips the push.
            Log.e(this.getClass().getSimpleName(),
                    "Unable to write workout to stream", e);
        }
        return message;
    }

    @Override
    public void disable() {
        if (this.adapter != null)
            this.adapter.disableForegroundNdefPush(this.activity);
    }

    @Override
    public final Long receive() {
        Long workoutId = null;
        final Intent intent = this.activity.getIntent();
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()) &&
                !intent.getBooleanExtra("handled", false)) {
            // Mark the intent so the same beamed workout is not imported twice.
            intent.putExtra("handled", true);
            // Only the first message and its first record are read, which matches the layout
            // buildMessage writes.
            final NdefMessage msg = (NdefMessage) intent.getParcelableArrayExtra(
                    NfcAdapter.EXTRA_NDEF_MESSAGES)[0];
            final NdefRecord record = msg.getRecords()[0];
            final byte[] payload = record.getPayload();
            final List workoutIds = new WorkoutStore(Objects.requireNonNull(this.activity.application)).readWorkouts(new InflaterInputStream(new ByteArrayInputStream(payload)));
            // The list read back is cast to Long ids; only the first is returned, so beaming
            // several workouts yields one id.
            if (workoutIds.size() > 0)
                workoutId = (Long) workoutIds.get(0);
            if (workoutId != null)
                Toast.makeText(this.activity.getApplicationContext(),
                        StringResourceIds.workout_received,
                        Toast.LENGTH_LONG).show();
        }
        return workoutId;
    }
}
