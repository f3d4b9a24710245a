/*
 * Round-trips a workout over NFC beam under Robolectric. beamFrom imports text into the store,
 * opens its detail screen, asks the registered push callback for the message, then deletes the
 * workout so the receiving side starts without it. The sending test inflates the first record back
 * to the text. The receiving test hands the message to the list screen in an NDEF_DISCOVERED
 * intent and checks that one copy was stored with its timers, a toast shown, and the workout
 * listed and opened in the two-pane layout.
 */
package com.evvator.workouttimerlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.widget.ListView;

import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.Start;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.WorkoutStore;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.evvator.workouttimerlib.ui.phone.WorkoutDetailActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.InflaterInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

/** Sharing a workout over NFC beam and receiving it on the list screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest
{
    // One workout in the WorkoutStore text format, as writeWorkouts emits it.
    static final String TEXT = "Workout\nBeam Legs\nShared by beam\n\n"
            + "RepeatStart Legs\n2times\n\n" + "Timer\n30s\nSquats\n\n" + "RepeatEnd Legs\n\n" + "Timer\n15s\nRest\n\n";

    /**
     * The type the beam record carries and that the list screen's intent filter has to resolve.
     */
    static final String MIME = "application/vnd.com.evvator.workouttimerlib";

    Application app;

    @Before
    public void setUp()
    {
        app = (Application) RuntimeEnvironment.getApplication();
        Start.installStore(app);
        // NFC is reported present both by the adapter shadow and as a package-manager feature
        // before any screen is built.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    }

    /** The detail screen's beam message holds its workout and timers, deflated, and names the package. */
    @Test
    public void detailScreenBeamsItsWorkout() throws Exception
    {
        NdefMessage message = beamFrom(TEXT);

        // Record 0 carries the MIME type and the deflated workout text; record 1 carries the
        // package name as ASCII, as an Android application record does.
        assertEquals(MIME, new String(message.getRecords()[0].getType(), StandardCharsets.US_ASCII));
        assertEquals(TEXT, inflate(message.getRecords()[0].getPayload()));
        assertEquals(app.getPackageName(), new String(message.getRecords()[1].getPayload(), StandardCharsets.US_ASCII));
    }

    /** An NDEF_DISCOVERED start imports the workout with its timers once, tells the user, lists and opens it. */
    @Test
    @Config(qualifiers = "large-land")
    public void listScreenImportsBeamedWorkoutOnce() throws Exception
    {
        RuntimeEnvironment.setQualifiers("+port"); // the sending device shows the workout on its own screen
        NdefMessage message = beamFrom(TEXT.replace("Beam Legs", "Received Legs"));
        // Back to landscape on the large config so the receiving list screen shows the detail pane
        // beside the list.
        RuntimeEnvironment.setQualifiers("+land");
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).setType(MIME)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] { message });
        // The manifest's filter must route the beam intent to the list screen before the test
        // points the intent at it directly.
        assertEquals(WorkoutListActivity.class.getName(), app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        intent.setClass(app, WorkoutListActivity.class);

        ActivityController<WorkoutListActivity> controller = Robolectric.buildActivity(WorkoutListActivity.class, intent).setup();
        // A pause and resume follows the first start; the single match below shows the resume does
        // not import the message again.
        controller.pause().resume();
        Start.idleUntil(() -> true);

        List<Workout> received = named("Received Legs");
        assertEquals(1, received.size());
        List<String> timers = new ArrayList<>();
        for (WorkoutTimer timer : Application.getDataModel().getWorkoutTimers(received.get(0).id)) {
            timers.add(timer.type + ":" + timer.name);
        }
        // Type and name per timer, read from TEXT: the repeat start (1) and repeat end (2) both
        // carry the repeat's name Legs, and each plain timer (0) carries its own name.
        assertEquals("[1:Legs, 0:Squats, 2:Legs, 0:Rest]", timers.toString());
        assertTrue(ShadowToast.showedToast("Workout received"));
        WorkoutListActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // The adapter's position for the imported id finds the row, whose rendered text begins
        // with the workout's name.
        int position = activity.listFragment.adapter.findPositionById(received.get(0).id);
        assertTrue(Start.text(list.getAdapter().getView(position, null, list)).startsWith("Received Legs"));
        WorkoutDetailFragment detail = (WorkoutDetailFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.workout_detail_container);
        assertEquals(received.get(0).id, detail.getWorkout().id);
    }

    /** What the detail screen's beam callback sends for the workout; the workout then leaves this store, as if beamed from another device. */
    NdefMessage beamFrom(String text) throws Exception
    {
        // readWorkouts returns the ids it stored; the first is the single workout in the text.
        long id = (Long) new WorkoutStore(app).readWorkouts(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).get(0);
        WorkoutDetailActivity activity = Robolectric.buildActivity(WorkoutDetailActivity.class,
                new Intent(app, WorkoutDetailActivity.class).putExtra("workout_id", id)).setup().get();
        // The callback is called with a null event, which it does not need to build the message.
        NdefMessage message = shadowOf(NfcAdapter.getDefaultAdapter(activity)).getNdefPushMessageCallback().createNdefMessage(null);
        // Deleting the workout after the message is built means the import on the list screen adds
        // it anew.
        Application.getDataModel().deleteWorkout(id);
        return message;
    }

    static List<Workout> named(String name)
    {
        List<Workout> found = new ArrayList<>();
        // Every stored workout with exactly this name, so a duplicate import would show as a size
        // above one.
        for (Workout workout : Application.getDataModel().getWorkouts()) {
            if (workout.name.equals(name)) {
                found.add(workout);
            }
        }
        return found;
    }

    static String inflate(byte[] data) throws Exception
    {
        InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads the whole decompressed stream; the bytes are then decoded as UTF-8, the charset
        // beamFrom encodes with.
        in.transferTo(out);
        return out.toString("UTF-8");
    }
}
