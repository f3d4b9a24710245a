package com.evvator.workouttimerlib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.evvator.workouttimerlib.ui.IntentActions;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.util.ReflectionHelpers;

/** TimerService: its alarm, its notification and the notification's actions. */
@RunWith(RobolectricTestRunner.class)
public class TimerServiceTest
{
    Application app;
    DataModel dm;
    SharedPreferences settings;
    List<WorkoutTimer> circuit; // Warm up, [block 2 3times, Push-ups, Squats, Rest, block 2 end], Cool down

    @Before
    public void setUp() throws Exception
    {
        app = reset();
        dm = Application.getDataModel();
        settings = PreferenceManager.getDefaultSharedPreferences(app);
        List ids = new WorkoutStore(app).readWorkouts(app.getAssets().open("examples.txt"));
        circuit = dm.getWorkoutTimers((Long) ids.get(1));
    }

    /**
     * Clears what app statics keep from earlier tests: the store, the cached notification
     * manager, the alarm queue and speech readiness.
     */
    public static Application reset() throws Exception
    {
        flush();
        ApplicationTest.clearStore();
        TimerService.notificationManager = null;
        TimerService.timerQueue.clear();
        Application.ttsReady = false;
        return (Application) RuntimeEnvironment.getApplication();
    }

    /** Waits for the data model's background writes. */
    public static void flush() throws Exception
    {
        ExecutorService writes = ReflectionHelpers.getField(Application.getDataModel(), "executor");
        writes.submit(() -> { }).get();
    }

    /**
     * Runs TimerService with a copy of an intent, as the system delivers one; its writes land
     * before the main looper delivers its broadcasts (ServiceController.startCommand idles first).
     */
    public static void runService(Intent intent) throws Exception
    {
        Robolectric.buildService(TimerService.class).create().get().onStartCommand(new Intent(intent), 0, 1);
        flush();
    }

    /** Runs TimerService with every intent the app and its pending intents have started it with. */
    public static void runStartedServices(Application app) throws Exception
    {
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            runService(started);
        }
    }

    /** Lets time pass until the alarm is due, then delivers it to TimerService. */
    public static void fireAlarm(Application app) throws Exception
    {
        ScheduledAlarm alarm = nextAlarm(app);
        idle(Math.max(0, alarm.triggerAtTime - SystemClock.elapsedRealtime()));
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        runStartedServices(app);
    }

    /** The notification shown, or null. */
    public static Notification note(Application app)
    {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return all.isEmpty() ? null : all.get(0);
    }

    static View noteView(Application app)
    {
        return note(app).contentView.apply(app, new FrameLayout(app));
    }

    /** Taps a button of the notification and runs the service with what it sent. */
    public static void tapNotification(Application app, int button) throws Exception
    {
        noteView(app).findViewById(button).performClick();
        runStartedServices(app);
    }

    public static ScheduledAlarm nextAlarm(Application app)
    {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    }

    /** The id of the timer whose end the next alarm is set for. */
    public static long alarmTimerId(Application app)
    {
        return shadowOf(nextAlarm(app).operation).getSavedIntent().getLongExtra("id", -1);
    }

    public static void idle(long ms)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void startSetsAlarmAndPostsNotification() throws Exception
    {
        long start = SystemClock.elapsedRealtime();
        TimerService.startTimer(app, circuit.get(0), 0);
        idle(15000);

        ScheduledAlarm alarm = nextAlarm(app);
        assertEquals(start + 60000, alarm.triggerAtTime);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        assertEquals(IntentActions.timerFinishedAction, shadowOf(alarm.operation).getSavedIntent().getAction());
        assertEquals(circuit.get(0).id, alarmTimerId(app));

        View view = noteView(app);
        assertEquals("Circuit running | 00:45 | Timer: Warm up | 1 | Pause | Stop", Start.text(view));
        ProgressBar progress = view.findViewById(ViewIds.progress);
        assertEquals(60000, progress.getMax());
        assertEquals(15000, progress.getProgress());
        assertTrue((note(app).flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void alarmRunsWorkoutThroughRepeatsToFinish() throws Exception
    {
        settings.edit().putBoolean("tts_enabled", true).commit();
        shadowOf(Application.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        TimerService.startTimer(app, circuit.get(0), 0);
        for (int i = 0; i < 11; i++) {
            fireAlarm(app);
        }

        assertEquals(Arrays.asList("Warm up", "Push-ups", "Squats", "Rest", "Push-ups", "Squats", "Rest",
                "Push-ups", "Squats", "Rest", "Cool down", "Workout finished"), shadowOf(Application.tts).getSpokenTextList());
        assertNull(nextAlarm(app));
        assertEquals("Workout finished | Circuit is finished", Start.text(noteView(app)));
        assertEquals("Restart", note(app).actions[0].title.toString());
        // every timer and the repeat count are back to the start
        for (WorkoutTimer t : dm.getWorkoutTimers(circuit.get(0).workoutId)) {
            assertTrue(t.name, t.isFullTime() && t.repeatsDone == 0 && t.baseTimeEpochMs == 0);
        }
    }

    /** A repeated round runs the same timer again: the notification follows that round alone. */
    @Test
    public void laterRoundNotificationShowsItsOwnTime() throws Exception
    {
        String text = "Workout\nTrack Day\nSprints\n\nRepeatStart 2\n2times\n\nTimer\n3s\nSprint\n\nRepeatEnd 2\n\n";
        List ids = new WorkoutStore(app).readWorkouts(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        TimerService.startTimer(app, dm.getWorkoutTimers((Long) ids.get(0)).get(1), 1);
        idle(3500); // the device fires the alarm a little after its time
        fireAlarm(app); // round 2 of Sprint starts
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            idle(500);
            shown.add(((ProgressBar) noteView(app).findViewById(ViewIds.progress)).getProgress());
        }
        assertEquals(Arrays.asList(0, 1000, 1000, 2000, 2000), shown);
    }

    @Test
    public void notificationActionsActThroughService() throws Exception
    {
        WorkoutTimer warmUp = circuit.get(0);
        TimerService.startTimer(app, warmUp, 0);
        idle(10000);
        tapNotification(app, ViewIds.action0);
        assertFalse(TimerService.isRunning(app));
        assertNull(nextAlarm(app));
        assertEquals("Circuit running | 00:50 | Timer: Warm up | 1 | Start | Stop", Start.text(noteView(app)));

        idle(10000);
        tapNotification(app, ViewIds.action0);
        assertEquals(SystemClock.elapsedRealtime() + 50000, nextAlarm(app).triggerAtTime);
        assertEquals("Circuit running | 00:50 | Timer: Warm up | 1 | Pause | Stop", Start.text(noteView(app)));

        tapNotification(app, ViewIds.action1);
        assertNull(note(app));
        assertNull(nextAlarm(app));
        assertTrue(dm.getTimer(warmUp.id).isFullTime());

        TimerService.startTimer(app, circuit.get(6), 6);
        fireAlarm(app);
        note(app).actions[0].actionIntent.send();
        runStartedServices(app);
        assertEquals("Circuit running | 01:00 | Timer: Warm up | 1 | Pause | Stop", Start.text(noteView(app)));
        assertEquals(warmUp.id, alarmTimerId(app));
    }

    /** Inside a timed repeat block both run at once: after a pause the alarm is for whichever ends first. */
    @Test
    public void resumedWorkoutAlarmsForTheTimerThatEndsFirst() throws Exception
    {
        String text = "Workout\nBlock\n\nRepeatStart Circuit\n25s\n\nTimer\n30s\nA\n\nRepeatEnd Circuit\n\n"
                + "Workout\nBlock 2\n\nRepeatStart Circuit\n40s\n\nTimer\n20s\nA\n\nTimer\n18s\nB\n\nRepeatEnd Circuit\n\n";
        List ids = new WorkoutStore(app).readWorkouts(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        flush();
        List<WorkoutTimer> block = dm.getWorkoutTimers((Long) ids.get(0));
        TimerService.startTimer(app, block.get(1), 1);
        idle(10000);
        tapNotification(app, ViewIds.action0); // pause: 20 s of A left, 15 s of the block
        tapNotification(app, ViewIds.action0); // start
        assertEquals(block.get(0).id, alarmTimerId(app));
        assertEquals(SystemClock.elapsedRealtime() + 15000, nextAlarm(app).triggerAtTime);
        tapNotification(app, ViewIds.action1);

        block = dm.getWorkoutTimers((Long) ids.get(1));
        TimerService.startTimer(app, block.get(1), 1);
        idle(5000);
        tapNotification(app, ViewIds.action0);
        tapNotification(app, ViewIds.action0);
        fireAlarm(app); // A ends; B's 18 s end before the block's 20 s left
        assertEquals(block.get(2).id, alarmTimerId(app));
        assertEquals(SystemClock.elapsedRealtime() + 18000, nextAlarm(app).triggerAtTime);
    }

    @Test
    public void vibrationAndSoundSettings() throws Exception
    {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0)); // the host's short sounds, ended by themselves
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        TimerService.startTimer(app, circuit.get(0), 0);
        fireAlarm(app);
        assertNull(note(app).vibrate);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM));

        settings.edit().putBoolean("vibrate_timer", true).putBoolean("vibrate_workout", true)
                .putBoolean("basic_sound_timer", true).putBoolean("basic_sound_workout", true).commit();
        fireAlarm(app);
        assertArrayEquals(TimerService.timerVibratePattern, note(app).vibrate);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        idle(3000);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertNull(note(app).vibrate); // the progress reposts alert no more

        TimerService.startTimer(app, circuit.get(6), 6);
        fireAlarm(app);
        assertArrayEquals(TimerService.workoutVibratePattern, note(app).vibrate);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        note(app).deleteIntent.send();
        runStartedServices(app);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM));

        // a newer end sound keeps the raised volume past the older one's stop, until its own
        app.onNextTimerStarting();
        idle(1000);
        app.onWorkoutFinished();
        idle(2500);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        idle(8000);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM));
    }
}
