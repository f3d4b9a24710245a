package com.evvator.workouttimerlib;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.google.analytics.tracking.android.GoogleAnalytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

/**
 * Application state shared by the screens and the timer service: data model, preferences, timer
 * state, end sounds, speech, example workouts and the no-ads period.
 */
public class Application extends android.app.Application
{
    public static final String TAG = "WorkoutTimer";

    /**
     * Days without ads counted from the first start.
     */
    static final long NO_ADS_PERIOD_MS = 7L * 24 * 60 * 60 * 1000;

    /**
     * Set in onCreate. The holder classes read it on their first use.
     */
    public static Application instance;

    /**
     * Set by TtsInitListener once the engine is usable.
     */
    static volatile boolean ttsReady;
    static TextToSpeech tts;

    private static boolean twoPaneMode;

    final TimerStateStore timerState = new TimerStateStore(this);

    boolean adsVisible;
    private Handler handler;
    Ringtone ringtone;
    /**
     * Alarm stream volume before an end sound raised it, or -1 when nothing is to be restored.
     */
    private int savedAlarmVolume = -1;

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        handler = new Handler();
        AppHelper.initTracker(this);
        setUsageStatisticsEnabled(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("usage_statistics", true));
        new Thread(new FirstStartTracker(this), "First start").start();
        tts = new TextToSpeech(this, new TtsInitListener(this));
    }

    /**
     * Called by every screen before its content is set. Fills in the settings' default values once.
     */
    public static void initialize(Activity activity)
    {
        PreferenceManager.setDefaultValues(activity, PreferenceIds.general_preferences, false);
    }

    public static DataModel getDataModel()
    {
        return RepositoryHolder.repository;
    }

    /**
     * The "appState" preferences, for state kept by the app rather than set by the user.
     */
    public static SharedPreferences getAppStatePrefs()
    {
        return PrefsHolder.prefs;
    }

    public static void saveEditor(SharedPreferences.Editor editor)
    {
        EditorSaver.instance.save(editor);
    }

    public static BackupManager getBackupManager()
    {
        return BackupHolder.backupManager;
    }

    public static LocalBroadcastManager getEventDispatcher()
    {
        return BroadcastManagerHolder.broadcastManager;
    }

    /** SharedPreferences.Editor.apply arrived in API 9. */
    public static boolean hasApplyApi()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean isHoneycombOrLater()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /** Material design arrived in API 21. */
    public static boolean usesMaterialStyle()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Notification.Builder arrived in API 11. */
    public static boolean supportsNotificationBuilder()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /** Big content views and compound drawables in remote views arrived in API 16. */
    public static boolean supportsNotificationActions()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /** AlarmManager.setExactAndAllowWhileIdle arrived in API 23. */
    public static boolean supportsIdleAlarms()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** AlarmManager.setExact arrived in API 19. */
    public static boolean supportsExactAlarms()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** NfcAdapter.setNdefPushMessageCallback arrived in API 14. */
    public static boolean supportsCallbackBeam()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /** NfcAdapter.enableForegroundNdefPush arrived in API 10. */
    public static boolean supportsBeam()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    /** Window.FEATURE_ACTION_BAR_OVERLAY arrived in API 11. */
    public static boolean supportsActionBarOverlay()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * Speaks the text once the engine is ready and speech is on in the settings.
     */
    public static void speak(String text)
    {
        if (ttsReady && PreferenceManager.getDefaultSharedPreferences(instance).getBoolean("tts_enabled", false)) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null);
        }
    }

    /** A timer ended and the next one starts. */
    public void onNextTimerStarting()
    {
        playEndSound("sound_timer", "basic_sound_timer", 3000);
    }

    /** The last timer of a workout ended. */
    public void onWorkoutFinished()
    {
        playEndSound("sound_workout", "basic_sound_workout", 10000);
    }

    /**
     * Plays the default notification sound when the basic sound is on, otherwise the chosen
     * ringtone ("" is silent), on the alarm stream raised to full volume, and stops it after
     * stopAfterMs.
     */
    private void playEndSound(String soundKey, String basicSoundKey, long stopAfterMs)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String sound = prefs.getBoolean(basicSoundKey, false) ? Settings.System.DEFAULT_NOTIFICATION_URI.toString() : prefs.getString(soundKey, "");
        if (sound == null || sound.length() == 0) {
            return;
        }
        Ringtone newRingtone = RingtoneManager.getRingtone(this, Uri.parse(sound));
        if (newRingtone == null) {
            return;
        }
        stopSound();
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        savedAlarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
        newRingtone.setStreamType(AudioManager.STREAM_ALARM);
        newRingtone.play();
        ringtone = newRingtone;
        handler.postDelayed(new StopRingtoneTask(this, newRingtone), stopAfterMs);
    }

    /** Stops a sound still playing and restores the volume. */
    private void stopSound()
    {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        restoreVolume();
    }

    /** Sets the alarm stream back to the volume it had before an end sound raised it. */
    public void restoreVolume()
    {
        if (savedAlarmVolume >= 0) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedAlarmVolume, 0);
            savedAlarmVolume = -1;
        }
    }

    /** The user cleared the notification: the end sound stops. */
    public void onNotificationDeleted()
    {
        stopSound();
    }

    /**
     * On the first start only, stores the example workouts from assets/examples.txt on a
     * background thread and then runs doneRunnable on the UI thread if the activity is still
     * alive.
     */
    public void loadExamples(final Activity activity, final Runnable doneRunnable)
    {
        SharedPreferences prefs = getAppStatePrefs();
        if (prefs.getBoolean("examplesLoaded", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("examplesLoaded", true);
        saveEditor(editor);

        activity.runOnUiThread(new ExampleWorkoutsToast(this));
        new Thread(new Runnable() {
            @Override
            public void run()
            {
                try {
                    new WorkoutStore(Application.this).readWorkouts(getAssets().open("examples.txt"));
                } catch (IOException e) {
                    Log.e(TAG, "Unable to open the example workouts", e);
                }
                new DelayedUiRunnable(Application.this, activity, doneRunnable).run();
            }
        }, "Example workouts").start();
    }

    boolean isActivityAlive(Activity activity)
    {
        return !activity.isFinishing() && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    /**
     * Reads the name and description lines that follow a "Workout" line. Returns null at the end
     * of the stream.
     */
    static Workout parseWorkout(BufferedReader reader) throws IOException
    {
        String name = reader.readLine();
        String description = reader.readLine();
        if (name == null || description == null) {
            return null;
        }
        return new Workout(-1L, name, description);
    }

    /**
     * Reads the "<n>s" duration line and the name line that follow a "Timer" line. Returns null at
     * the end of the stream.
     */
    static WorkoutTimer parseTimer(long workoutId, BufferedReader reader) throws IOException
    {
        String duration = reader.readLine();
        String name = reader.readLine();
        if (duration == null || name == null) {
            return null;
        }
        return new WorkoutTimer(-1L, workoutId, AppHelper.parseDuration(duration.trim()), name);
    }

    /** Returns the first timer of the given type and name, or null. */
    static WorkoutTimer findTimer(List<WorkoutTimer> timers, int type, String name)
    {
        for (WorkoutTimer timer : timers) {
            if (timer.type == type && timer.name.equals(name)) {
                return timer;
            }
        }
        return null;
    }

    public static long getLastStatsTime()
    {
        return getAppStatePrefs().getLong("lastStatsTime", 0L);
    }

    public void markStatsReported()
    {
        SharedPreferences.Editor editor = getAppStatePrefs().edit();
        editor.putLong("lastStatsTime", System.currentTimeMillis());
        saveEditor(editor);
    }

    public void setUsageStatisticsEnabled(boolean enabled)
    {
        GoogleAnalytics.getInstance(this).setAppOptOut(!enabled);
    }

    /**
     * Answers "first" on the first ask within the no-ads period and "withinLimit" after that,
     * "expiredFirst" on the first ask once the period is over and "expired" after that.
     */
    public static String getNoAdsState()
    {
        SharedPreferences prefs = getAppStatePrefs();
        long firstStart = prefs.getLong("firstStart", -1);
        String lastState = prefs.getString("noAdsState", null);
        String state;
        if (firstStart == -1 || System.currentTimeMillis() - firstStart < NO_ADS_PERIOD_MS) {
            state = lastState == null ? "first" : "withinLimit";
        } else {
            state = "expiredFirst".equals(lastState) || "expired".equals(lastState) ? "expired" : "expiredFirst";
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("noAdsState", state);
        saveEditor(editor);
        return state;
    }

    /** Remembers that the inventory showed an upgrade purchase. */
    public static void markUpgraded()
    {
        SharedPreferences.Editor editor = getAppStatePrefs().edit();
        editor.putBoolean("upgraded", true);
        saveEditor(editor);
    }

    /** An upgraded app needs no inventory query: it shows no ads. */
    public static boolean shouldSkipBilling()
    {
        return getAppStatePrefs().getBoolean("upgraded", false);
    }

    public void setAdsVisible(boolean visible)
    {
        adsVisible = visible;
    }

    public static void setTwoPaneMode(boolean twoPane)
    {
        twoPaneMode = twoPane;
    }

    public boolean isTwoPaneMode()
    {
        return twoPaneMode;
    }

    /**
     * Whether the list screen reopens the workout it was showing, as the setting says.
     */
    public static boolean shouldShowLastWorkout()
    {
        return PreferenceManager.getDefaultSharedPreferences(instance).getBoolean("show_last_workout", true);
    }

    public void startTimerService()
    {
        startService(new Intent(this, TimerService.class));
    }
}
