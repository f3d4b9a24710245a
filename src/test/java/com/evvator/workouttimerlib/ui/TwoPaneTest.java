/*
 * Robolectric tests run under the large-land qualifiers, where the workout list screen shows the
 * list and a detail pane at once. setUp installs the store and imports a workout with two timers
 * from text. The tests then select that workout and check which fragment the detail pane holds,
 * where the two panes sit, and what the options menu shows. The menu is built and prepared by
 * hand, as the window would. tearDown resets Application's two-pane flag, because the detail
 * activity test turns it on.
 */
package com.evvator.workouttimerlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.Start;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.WorkoutStore;
import com.evvator.workouttimerlib.ui.phone.WorkoutDetailActivity;
import com.mobeta.android.dslv.DragSortListView;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

/** The large landscape layout: workout list and detail side by side. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large-land")
public class TwoPaneTest
{
    Application app;
    long workoutId;

    @Before
    public void setUp()
    {
        app = (Application) RuntimeEnvironment.getApplication();
        Start.installStore(app);
        // The text holds one workout with two timers, 20s Jumps and 10s Breathe. readWorkouts
        // returns the new ids, and the first one is the workout.
        String text = "Workout\nSide Pane\nTwo panes\n\nTimer\n20s\nJumps\n\nTimer\n10s\nBreathe\n\n";
        workoutId = (Long) new WorkoutStore(app).readWorkouts(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).get(0);
    }

    @After
    public void tearDown()
    {
        // Two-pane mode is read through Application; it is cleared so that later tests in the same
        // process start in one-pane mode.
        Application.setTwoPaneMode(false);
    }

    /**
     * Selecting a workout shows its timers in the detail pane beside the list; add timer, add repeat
     * and add workout open their editors in that pane, and add workout hides while one is open.
     */
    @Test
    public void listAndDetailStandSideBySide() throws Exception
    {
        WorkoutListActivity activity = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        select(activity);
        WorkoutDetailFragment detail = (WorkoutDetailFragment) pane(activity);
        assertEquals(workoutId, detail.getWorkout().id);
        ListView timers = detail.getListView();
        // The timers load in the background, so the test waits for both rows before reading their
        // text.
        Start.idleUntil(() -> timers.getChildCount() == 2);
        assertTrue(Start.text(timers).contains("Jumps") && Start.text(timers).contains("Breathe"));
        View list = activity.findViewById(android.R.id.list);
        assertTrue(list.isShown() && timers.isShown());
        int[] listAt = new int[2], detailAt = new int[2];
        list.getLocationOnScreen(listAt);
        timers.getLocationOnScreen(detailAt);
        // Screen x positions show side by side: the list's right edge (x + width) is no further
        // right than where the timer list begins.
        assertTrue(list.getWidth() > 0 && listAt[0] + list.getWidth() <= detailAt[0]);
        // With only the detail shown, adding a workout is offered.
        assertTrue(menu(activity).findItem(ViewIds.menu_add_workout).isVisible());

        // Each add opens its editor in the same pane, replacing the detail fragment. select() is
        // called again before the next add to put the detail back.
        click(activity, ViewIds.menu_timers_add_timer);
        assertEquals(AddTimerFragment.class, pane(activity).getClass());
        // While an editor fills the pane, add workout is hidden.
        assertFalse(menu(activity).findItem(ViewIds.menu_add_workout).isVisible());

        select(activity);
        click(activity, ViewIds.menu_timers_add_repeat);
        assertEquals(TimerInputFragment.class, pane(activity).getClass());

        select(activity);
        click(activity, ViewIds.menu_add_workout);
        assertEquals(WorkoutEditFragment.class, pane(activity).getClass());
        assertFalse(menu(activity).findItem(ViewIds.menu_add_workout).isVisible());
    }

    /** The detail screen, started in this configuration, switches to two-pane mode and closes. */
    @Test
    public void detailActivitySwitchesToTwoPaneAndCloses()
    {
        WorkoutDetailActivity activity = Robolectric.buildActivity(WorkoutDetailActivity.class,
                new Intent(app, WorkoutDetailActivity.class).putExtra("workout_id", workoutId)).setup().get();
        // In this layout the detail activity only sets two-pane mode and finishes, without
        // inflating its own container.
        assertTrue(activity.isFinishing());
        assertTrue(app.isTwoPaneMode());
        assertNull(activity.findViewById(ViewIds.workout_detail_container));
    }

    /** A workout deleted above the selected one leaves that one selected. */
    @Test
    public void deletingARowAboveKeepsTheSelection() throws Exception
    {
        // A second imported workout, made the selected one, so that a row lies above it to remove.
        workoutId = (Long) new WorkoutStore(app).readWorkouts(new ByteArrayInputStream("Workout\nLast\n\n".getBytes(StandardCharsets.UTF_8))).get(0);
        WorkoutListActivity activity = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        select(activity);
        DragSortListView list = (DragSortListView) activity.findViewById(android.R.id.list);
        int selected = activity.listFragment.adapter.findPositionById(workoutId);
        // Removing the row above starts the list's remove animation; the store is changed only
        // after the dialog answer below.
        list.removeItem(selected - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list's remove animation
        WorkoutsTest.answer(DialogInterface.BUTTON_POSITIVE);
        // The selected workout moves up one place, and the list's checked position moves with it,
        // so the selection stays on the same workout.
        assertEquals(selected - 1, activity.listFragment.adapter.findPositionById(workoutId));
        assertEquals(selected - 1, list.getCheckedItemPosition());
    }

    /** Clicks the workout's row in the list. */
    void select(WorkoutListActivity activity) throws Exception
    {
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // The adapter gives the workout's row; getView builds that row so the click carries a real
        // view, its position and its id.
        int position = activity.listFragment.adapter.findPositionById(workoutId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, workoutId);
        // The selection swaps the pane's fragment through a transaction, so the test waits until
        // the detail fragment is attached.
        Start.idleUntil(() -> pane(activity) instanceof WorkoutDetailFragment);
    }

    static Fragment pane(WorkoutListActivity activity)
    {
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.workout_detail_container);
    }

    /** The options menu as the window builds and prepares it. */
    static RoboMenu menu(WorkoutListActivity activity)
    {
        RoboMenu menu = new RoboMenu(activity);
        // Creating and then preparing the panel runs onCreateOptionsMenu and onPrepareOptionsMenu,
        // so the visibility of each item matches the pane's current state.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    static void click(WorkoutListActivity activity, int itemId) throws Exception
    {
        RoboMenu menu = menu(activity);
        // The item goes through onMenuItemSelected, as a tap in the options panel would, and the
        // looper is then idled so the fragment change it starts is done before returning.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(itemId));
        Start.idleUntil(() -> true);
    }
}
