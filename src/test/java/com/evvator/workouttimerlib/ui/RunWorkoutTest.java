package com.evvator.workouttimerlib.ui;

import static com.evvator.workouttimerlib.TimerServiceTest.fireAlarm;
import static com.evvator.workouttimerlib.TimerServiceTest.flush;
import static com.evvator.workouttimerlib.TimerServiceTest.note;
import static com.evvator.workouttimerlib.TimerServiceTest.tapNotification;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Running a workout from its screen: rows tapped, counting down and following TimerService. */
@RunWith(RobolectricTestRunner.class)
public class RunWorkoutTest
{
    Application app;
    AlarmManager alarms;
    final List<ActivityController<?>> opened = new ArrayList<>();
    WorkoutDetailActivity screen;
    ListView rows;

    @Before
    public void setUp() throws Exception
    {
        app = TimerServiceTest.reset();
        Start.installStore(app);
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    @After
    public void tearDown()
    {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** Starts the app, taps the workout in its list and opens the screen that tap starts. */
    void open(String workout) throws Exception
    {
        ActivityController<WorkoutListActivity> start = Robolectric.buildActivity(WorkoutListActivity.class).setup();
        opened.add(start);
        ListView list = (ListView) start.get().findViewById(android.R.id.list);
        Start.idleUntil(() -> list.getCount() == 3); // the example workouts, all stored
        for (int i = 0; i < list.getCount(); i++) {
            if (((Workout) list.getItemAtPosition(i)).name.equals(workout)) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
            }
        }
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
        flush();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(int position) throws Exception
    {
        rows.performItemClick(rows.getChildAt(position - rows.getFirstVisiblePosition()), position, rows.getItemIdAtPosition(position));
        settle();
    }

    void idle(long ms)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    String row(int position)
    {
        return Start.text(rows.getChildAt(position - rows.getFirstVisiblePosition()));
    }

    WorkoutTimer timer(int position)
    {
        return (WorkoutTimer) rows.getItemAtPosition(position);
    }

    long alarmTimerId()
    {
        return shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getLongExtra("id", -1);
    }

    @Test
    public void tapStartsTimerAndTapAgainPausesIt() throws Exception
    {
        open("Circuit");
        tap(0);
        assertEquals(timer(0).id, alarmTimerId());
        idle(10500);
        assertEquals("00:50 | Warm up", row(0));

        tap(0);
        idle(10000);
        assertEquals("00:50 | Warm up", row(0));
        assertFalse(TimerService.isRunning(app));
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertNull(note(app));
    }

    @Test
    public void tapOnAnotherTimerPausesTheRunningOne() throws Exception
    {
        open("Circuit");
        tap(0);
        idle(10500);
        tap(2);
        assertFalse(TimerService.isRunning(app));
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        idle(5000);
        assertEquals("00:50 | Warm up", row(0));

        tap(2);
        assertEquals(timer(2).id, alarmTimerId());
    }

    @Test
    public void runningTimerOfAnotherWorkoutIsNotPausedHere() throws Exception
    {
        open("Circuit");
        List<WorkoutTimer> stretch = Application.getDataModel().getWorkoutTimers(Application.getDataModel().getWorkouts().get(0).id);
        TimerService.startTimer(app, stretch.get(0), 0);
        settle();
        tap(0);
        assertEquals("A timer is already running in Quick Stretch", ShadowToast.getTextOfLatestToast());
        assertTrue(TimerService.isRunning(app));
        assertEquals(stretch.get(0).id, alarmTimerId());
    }

    @Test
    public void screenFollowsTheServiceBroadcasts() throws Exception
    {
        open("Circuit");
        tap(0);
        fireAlarm(app);
        settle();
        assertEquals("Warm up finished", ShadowToast.getTextOfLatestToast());
        WorkoutDetailFragment fr = (WorkoutDetailFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.workout_detail_container);
        System.out.println("DBG pos " + fr.currentPosition + " cd " + fr.countDownTimer + " base " + fr.adapter.getItem(2).baseTimeEpochMs + " db " + Application.getDataModel().getTimer(timer(2).id).baseTimeEpochMs + " run " + TimerService.isRunning(app) + " cur " + TimerService.getCurrentTimerId(app) + " " + timer(2).id);
        idle(10500);
        System.out.println("DBG first " + rows.getFirstVisiblePosition() + " n " + rows.getChildCount() + " layoutReq " + rows.isLayoutRequested() + " " + java.util.stream.IntStream.range(0, rows.getChildCount()).mapToObj(i -> Start.text(rows.getChildAt(i))).collect(java.util.stream.Collectors.toList()) + " clock " + android.os.SystemClock.elapsedRealtime());
        assertEquals("00:30 | Push-ups", row(2));

        tapNotification(app, ViewIds.action0); // pause
        settle();
        idle(5000);
        assertEquals("00:30 | Push-ups", row(2));
        System.out.println("DBG before start " + Start.text(note(app).contentView.apply(app, new android.widget.FrameLayout(app))) + " run " + TimerService.isRunning(app));
        tapNotification(app, ViewIds.action0); // start
        settle();
        System.out.println("DBG after start " + Start.text(note(app).contentView.apply(app, new android.widget.FrameLayout(app))) + " run " + TimerService.isRunning(app) + " cd " + fr.countDownTimer + " base " + fr.adapter.getItem(2).baseTimeEpochMs + " db " + Application.getDataModel().getTimer(timer(2).id).baseTimeEpochMs+ " pos " + fr.currentPosition);
        idle(5000);
        System.out.println("DBG2 first " + rows.getFirstVisiblePosition() + " vis " + fr.isVisible() + " " + java.util.stream.IntStream.range(0, rows.getChildCount()).mapToObj(i -> Start.text(rows.getChildAt(i))).collect(java.util.stream.Collectors.toList()) + " clock " + android.os.SystemClock.elapsedRealtime() + " cd " + fr.countDownTimer + " base " + fr.adapter.getItem(2).baseTimeEpochMs + " run " + TimerService.isRunning(app) + " fresh " + Start.text(fr.adapter.getView(2, null, rows)) + " " + shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        assertEquals("00:25 | Push-ups", row(2));

        for (int i = 0; i < 10; i++) {
            fireAlarm(app);
        }
        settle();
        assertEquals("Workout finished", ShadowToast.getTextOfLatestToast());
        assertEquals("00:40 | Push-ups", row(2));
    }
}
