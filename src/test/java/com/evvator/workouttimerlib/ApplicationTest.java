/*
 * Checks, under Robolectric, three things about the app's Application: that the launcher intent
 * starts an activity bound to it and that example workouts are seeded only once; that finished
 * timers are spoken and sounded as the preferences ask; and that a running timer is found again by
 * a newly created Application. Each test starts and ends with clearStore, which joins the app's
 * named writer threads before emptying the app-state preferences and the data model. tearDown also
 * resets the statics TimerService.notificationManager and Application.ttsReady and the MediaPlayer
 * create listener, since these outlive a single test. Alarms are delivered by replaying the
 * scheduled alarm's saved intent into TimerService.
 */
package com.evvator.workouttimerlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;

import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.evvator.workouttimerlib.ui.BaseWorkoutActivity;
import com.evvator.workouttimerlib.ui.WorkoutListActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The Application: start, example workouts, end sounds and speech, timer state. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest
{
    private Application app;

    @Before
    public void setUp() throws InterruptedException
    {
        // Robolectric builds one Application per test; the cast to the app's own subclass fails if
        // the manifest names another class.
        app = (Application) RuntimeEnvironment.getApplication();
        // Clearing before as well as after the test covers data left by a test class that did not
        // clean up.
        clearStore();
    }

    @After
    public void tearDown() throws InterruptedException
    {
        clearStore();
        // These are class statics, not Application state, so they carry into the next test unless
        // reset; a stale create listener would keep adding players to an old list.
        TimerService.notificationManager = null;
        Application.ttsReady = false;
        ShadowMediaPlayer.setCreateListener(null);
    }

    /**
     * The app-state preferences and the data model are statics that outlive a Robolectric test:
     * each test starts from an empty store, as on a fresh install, once the app's own writer
     * threads are done.
     */
    public static void clearStore() throws InterruptedException
    {
        joinAppThreads();
        // commit rather than apply, so the clear is done before the test reads the preferences.
        Application.getAppStatePrefs().edit().clear().commit();
        DataModel dm = Application.getDataModel();
        // Every stored workout is deleted by id, so getWorkouts starts empty.
        for (Workout w : dm.getWorkouts()) {
            dm.deleteWorkout(w.id);
        }
    }

    static void joinAppThreads() throws InterruptedException
    {
        // Threads are found by name among all live threads. join waits for each one to end and
        // returns at once for a thread already finished, so the names must match those the app
        // gives its threads.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("First start") || t.getName().equals("Example workouts")) {
                t.join();
            }
        }
    }

    @Test
    public void launcherStartsThroughApplicationAndAddsExamplesOnlyOnFirstStart() throws Exception
    {
        // The launcher activity is resolved from the manifest rather than named, so the test
        // follows whichever activity is the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertSame(app, ((BaseWorkoutActivity) first).application);
        assertSame(app, Application.instance);

        ListView list = (ListView) first.findViewById(android.R.id.list);
        String done = app.getString(StringResourceIds.adding_example_workouts_done);
        // Example workouts are added off the main thread, so the test waits until the toast
        // reporting that they are added appears before counting rows.
        Start.idleUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, list.getCount());
        assertEquals("Quick Stretch | Five short stretches to loosen up", Start.text(list.getAdapter().getView(0, null, list)));

        // A second launch with the examples already present: after its threads are joined and the
        // looper is idled, still 3 workouts proves examples are added only on the first start.
        Activity second = Robolectric.buildActivity(WorkoutListActivity.class, launch).setup().get();
        joinAppThreads();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ListView) second.findViewById(android.R.id.list)).getCount());
        assertEquals(3, Application.getDataModel().getWorkouts().size());
    }

    @Test
    public void finishedTimersAreSpokenAndSounded() throws Exception
    {
        String chosen = "content://media/internal/audio/media/7";
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("tts_enabled", true)
                .putString("sound_timer", chosen).putBoolean("basic_sound_workout", true).commit();
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Each sound source gets a 60-second length, so a sound is still playing when checked and
        // only stops if the app stops it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(chosen)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Alarm volume starts at 2, so both the raise to maximum during a sound and the restore
        // afterwards are visible.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0);
        ShadowTextToSpeech tts = shadowOf(Application.tts);
        // Speech only happens once the engine reports ready, so the init callback is fired by hand
        // with SUCCESS.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS); // the host's engine is ready

        List<WorkoutTimer> timers = addWorkout("Squats", "Lunges");
        TimerService.startTimer(app, timers.get(0), 0);
        assertEquals("Squats", tts.getLastSpokenText());

        // The first alarm ends Squats: Lunges is spoken, and the chosen timer sound plays at
        // maximum alarm volume.
        fireAlarm();
        assertEquals("Lunges", tts.getLastSpokenText());
        MediaPlayer timerSound = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(app, Uri.parse(chosen)), shadowOf(timerSound).getDataSource());
        assertTrue(timerSound.isPlaying());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM));
        // After 3000 ms of main-looper time the sound has been stopped and released and the volume
        // is back to 2; the 60-second media could not have ended on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(timerSound).getState()); // stopped and released
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM));

        // The second alarm ends the last timer, so the finished title is spoken, and
        // basic_sound_workout plays the default notification sound.
        fireAlarm();
        assertEquals(app.getString(StringResourceIds.workout_title_finished), tts.getLastSpokenText());
        MediaPlayer workoutSound = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI), shadowOf(workoutSound).getDataSource());
        assertTrue(workoutSound.isPlaying());
    }

    @Test
    public void runningTimerSurvivesNewApplicationInstance() throws Exception
    {
        WorkoutTimer timer = addWorkout("Plank").get(0);
        TimerService.startTimer(app, timer, 0);

        Application restarted = new Application();
        // attach is not public, so it is called reflectively; the new instance gets the same base
        // context and so reads the same stored preferences.
        ReflectionHelpers.callInstanceMethod(android.app.Application.class, restarted, "attach",
                ClassParameter.from(Context.class, app.getBaseContext()));
        restarted.onCreate();
        assertTrue(TimerService.isRunning(restarted));
        WorkoutTimer loaded = TimerService.loadCurrentTimer(restarted);
        // Matching id and base time show that the new instance reads the persisted state of the
        // timer that was started.
        assertEquals(timer.id, loaded.id);
        assertEquals(timer.baseTimeEpochMs, loaded.baseTimeEpochMs);
    }

    private List<WorkoutTimer> addWorkout(String... timerNames)
    {
        DataModel dm = Application.getDataModel();
        // Id -1 lets the model assign one, which is read back from the added workout.
        long workoutId = dm.addWorkouts(new Workout(-1L, "Legs", "")).get(0).id;
        WorkoutTimer[] timers = new WorkoutTimer[timerNames.length];
        for (int i = 0; i < timers.length; i++) {
            // Each timer gets id -1 and 10 seconds, in the order given.
            timers[i] = new WorkoutTimer(-1L, workoutId, 10, timerNames[i]);
        }
        return dm.addTimers(timers);
    }

    /** Delivers the next timer alarm to TimerService as the alarm manager would. */
    private void fireAlarm()
    {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The next alarm's PendingIntent holds the intent TimerService would receive; a copy of it
        // is started as a service command without waiting for real time.
        Intent intent = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        Robolectric.buildService(TimerService.class, new Intent(intent)).create().startCommand(0, 1);
    }
}
