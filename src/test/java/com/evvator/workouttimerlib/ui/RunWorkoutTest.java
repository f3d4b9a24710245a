/*
 * Exercises a workout's detail screen while timers run. Each test opens the Circuit workout as a
 * user would, taps rows to start, pause or switch timers, and advances time with
 * TimerServiceTest's helpers. It then checks the row text, the service's alarm and notification,
 * toasts and the wake lock. setUp resets the app through TimerServiceTest.reset and installs the
 * store. Every activity controller built is kept in opened so tearDown can end it. After each
 * action settle flushes the model and then idles the main looper, so assertions see the screen
 * after both.
 */
package com.evvator.workouttimerlib.ui;

import static com.evvator.workouttimerlib.TimerServiceTest.alarmTimerId;
import static com.evvator.workouttimerlib.TimerServiceTest.fireAlarm;
import static com.evvator.workouttimerlib.TimerServiceTest.flush;
import static com.evvator.workouttimerlib.TimerServiceTest.idle;
import static com.evvator.workouttimerlib.TimerServiceTest.nextAlarm;
import static com.evvator.workouttimerlib.TimerServiceTest.note;
import static com.evvator.workouttimerlib.TimerServiceTest.tapNotification;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.Start;
import com.evvator.workouttimerlib.TimerService;
import com.evvator.workouttimerlib.TimerServiceTest;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.evvator.workouttimerlib.ui.phone.WorkoutDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Running a workout from its screen: rows tapped, counting down and following TimerService. */
@RunWith(RobolectricTestRunner.class)
public class RunWorkoutTest
{
    Application app;
    /**
     * Every controller open builds, in build order, list screen first; tearDown walks this list.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    WorkoutDetailActivity screen;
    ListView rows;

    @Before
    public void setUp() throws Exception
    {
        app = TimerServiceTest.reset();
        Start.installStore(app);
    }

    @After
    public void tearDown()
    {
        for (ActivityController<?> c : opened) {
            // Each screen goes through pause, stop and destroy before the next test resets the
            // app.
            c.pause().stop().destroy();
        }
    }

    /** Starts the app, taps the workout in its list and opens the screen that tap starts. */
    void open(String workout) throws Exception
    {
        ActivityController<WorkoutListActivity> start = Robolectric.buildActivity(WorkoutListActivity.class).setup();
        opened.add(start);
        ListView list = (ListView) start.get().findViewById(android.R.id.list);
        // The list fills from the data model asynchronously; a count of three means the example
        // workouts are all in. Every row whose name matches is clicked.
        Start.idleUntil(() -> list.getCount() == 3); // the example workouts, all stored
        for (int i = 0; i < list.getCount(); i++) {
            if (((Workout) list.getItemAtPosition(i)).name.equals(workout)) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
            }
        }
        // The click only records the started intent, so the detail screen is built from it by
        // hand.
        Intent intent = shadowOf(start.get()).getNextStartedActivity();
        ActivityController<WorkoutDetailActivity> detail = Robolectric.buildActivity(WorkoutDetailActivity.class, intent).setup();
        opened.add(detail);
        screen = detail.get();
        rows = (ListView) screen.findViewById(android.R.id.list);
        settle();
    }

    /** Lets the data model write, then the main looper deliver what is posted. */
    static void settle() throws Exception
    {
        // Flushing comes first so anything the model's writes post to the main thread is already
        // queued when the looper idles.
        flush();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(int position) throws Exception
    {
        // Child views are indexed from the first visible row, so the adapter position is shifted.
        // For example, with row 2 at the top, position 3 is child 1.
        rows.performItemClick(rows.getChildAt(position - rows.getFirstVisiblePosition()), position, rows.getItemIdAtPosition(position));
        settle();
    }

    String row(int position)
    {
        return Start.text(rows.getChildAt(position - rows.getFirstVisiblePosition()));
    }

    WorkoutTimer timer(int position)
    {
        return (WorkoutTimer) rows.getItemAtPosition(position);
    }

    @Test
    public void tapStartsTimerAndTapAgainPausesIt() throws Exception
    {
        open("Circuit");
        tap(0);
        // The started timer's id is the one the scheduled alarm carries. After 10.5 s of the
        // one-minute warm up, 49.5 s remain, shown as 00:50 without milliseconds.
        assertEquals(timer(0).id, alarmTimerId(app));
        idle(10500);
        assertEquals("00:50 | Warm up", row(0));

        // A second tap pauses: ten more seconds leave the row unchanged, and the service stops
        // with no alarm or notification left.
        tap(0);
        idle(10000);
        assertEquals("00:50 | Warm up", row(0));
        assertFalse(TimerService.isRunning(app));
        assertNull(nextAlarm(app));
        assertNull(note(app));
    }

    @Test
    public void tapOnAnotherTimerPausesTheRunningOne() throws Exception
    {
        open("Circuit");
        tap(0);
        idle(10500);
        // Tapping another row pauses the running timer rather than starting the tapped one; only a
        // second tap on row 2 starts it.
        tap(2);
        assertFalse(TimerService.isRunning(app));
        assertNull(nextAlarm(app));
        idle(5000);
        assertEquals("00:50 | Warm up", row(0));

        tap(2);
        assertEquals(timer(2).id, alarmTimerId(app));
    }

    @Test
    public void runningTimerOfAnotherWorkoutIsNotPausedHere() throws Exception
    {
        open("Circuit");
        // The first workout's first timer is started through the service directly, so a timer runs
        // that this screen does not list; the toast names that workout as Quick Stretch.
        List<WorkoutTimer> stretch = Application.getDataModel().getWorkoutTimers(Application.getDataModel().getWorkouts().get(0).id);
        TimerService.startTimer(app, stretch.get(0), 0);
        settle();
        tap(0);
        // The tap is refused with a toast, and the other workout's timer keeps running with its
        // alarm.
        assertEquals("A timer is already running in Quick Stretch", ShadowToast.getTextOfLatestToast());
        assertTrue(TimerService.isRunning(app));
        assertEquals(stretch.get(0).id, alarmTimerId(app));
    }

    @Test
    public void screenFollowsTheServiceBroadcasts() throws Exception
    {
        open("Circuit");
        tap(0);
        // Firing the alarm ends the warm up, and the screen reports the end in a toast.
        fireAlarm(app);
        settle();
        assertEquals("Warm up finished", ShadowToast.getTextOfLatestToast());
        // one for a row this list does not hold is only logged
        Application.getEventDispatcher().sendBroadcast(new Intent(IntentActions.timerStartAction)
                .putExtra("workout_id", timer(0).workoutId).putExtra("id", 99L).putExtra("index", 99));
        settle();
        idle(10500);
        // Push-ups starts at 00:40, its full time (see the end of the test). After 10.5 s, 29.5 s
        // remain, shown as 00:30.
        assertEquals("00:30 | Push-ups", row(2));

        // The notification's first action toggles the timer. While paused, five seconds leave
        // 00:30; after restarting, five seconds bring it to 00:25.
        tapNotification(app, ViewIds.action0); // pause
        settle();
        idle(5000);
        assertEquals("00:30 | Push-ups", row(2));
        tapNotification(app, ViewIds.action0); // start
        settle();
        idle(5000);
        assertEquals("00:25 | Push-ups", row(2));

        for (int i = 0; i < 10; i++) {
            // Ten more alarms run the workout to its end, after which the Push-ups row is back to
            // its full 00:40.
            fireAlarm(app);
        }
        settle();
        assertEquals("Workout finished", ShadowToast.getTextOfLatestToast());
        assertEquals("00:40 | Push-ups", row(2));
    }

    WorkoutDetailFragment fragment()
    {
        // The detail fragment lives in the workout_detail_container of the screen.
        return (WorkoutDetailFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.workout_detail_container);
    }

    @Test
    public void resetFromMenuAndActionMode() throws Exception
    {
        open("Circuit");
        tap(0);
        idle(10500);
        tap(0);
        assertEquals("00:50 | Warm up", row(0));
        // A long press opens the fragment's action mode, whose reset item is then invoked through
        // its menu.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
        fragment().actionMode.getMenu().performIdentifierAction(ViewIds.menu_actionmode_reset_timers, 0);
        settle();
        // Reset brings the row back to the full 01:00, and the stored timer is at full time as
        // well.
        assertEquals("01:00 | Warm up", row(0));
        assertTrue(Application.getDataModel().getTimer(timer(0).id).isFullTime());
        fragment().actionMode.finish();

        tap(0);
        idle(10500);
        tap(0);
        assertEquals("00:50 | Warm up", row(0));
        // The options-menu reset takes the same path to the same result.
        screen.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(ViewIds.menu_timers_reset_timers));
        settle();
        assertEquals("01:00 | Warm up", row(0));
        assertTrue(Application.getDataModel().getTimer(timer(0).id).isFullTime());
    }

    @Test
    public void showMillisAndWakeLockBrightnessSettings() throws Exception
    {
        // Shows milliseconds in rows and asks for a bright screen while a timer runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("show_millis", true)
                .putString("wake_lock_screen_brightness", "bright").commit();
        open("Circuit");
        tap(0);
        idle(10500);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // The flags are private to the lock, so they are read by reflection: the bright setting
        // maps to SCREEN_BRIGHT_WAKE_LOCK with ON_AFTER_RELEASE.
        assertEquals(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, (int) ReflectionHelpers.getField(lock, "mFlags"));
        tap(0);
        assertFalse(lock.isHeld());
        // With 49.5 s left the row reads 00:49 plus three millisecond digits; the digits depend on
        // the exact tick, so a regex matches them.
        assertTrue(row(0), row(0).matches("00:49\\.\\d\\d\\d \\| Warm up"));

        // started while detached, with no countdown: a pause still lets the screen sleep
        WorkoutDetailFragment detached = fragment();
        WorkoutTimer warmUp = timer(0);
        // The fragment is detached before its timer starts, so it has no countdown view; start and
        // pause are called on it directly.
        screen.getSupportFragmentManager().beginTransaction().detach(detached).commit();
        screen.getSupportFragmentManager().executePendingTransactions();
        detached.startTimer(warmUp, 0);
        lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        detached.onTimerPaused(0);
        assertFalse(lock.isHeld());
    }
}
