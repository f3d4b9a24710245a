/*
 * Robolectric tests of a workout's detail screen and the editors it starts. setUp adds the workout
 * "Legs", whose id scopes every check. A test first calls open() or assigns detail itself, because
 * timers(), action() and addRepeat() all work through that controller. Changes are checked two
 * ways: in the model through stored(), and in the list rows through WorkoutsTest.rows. In the
 * assertions a plain timer has type 0 and a repeat block is a start of type 1 and an end of type
 * 2, linked to each other by linkedId. A new block is placed around every existing row.
 */
package com.evvator.workouttimerlib.ui;

import static com.evvator.workouttimerlib.ui.WorkoutsTest.answer;
import static com.evvator.workouttimerlib.ui.WorkoutsTest.bar;
import static com.evvator.workouttimerlib.ui.WorkoutsTest.list;
import static com.evvator.workouttimerlib.ui.WorkoutsTest.longPress;
import static com.evvator.workouttimerlib.ui.WorkoutsTest.menu;
import static com.evvator.workouttimerlib.ui.WorkoutsTest.next;
import static com.evvator.workouttimerlib.ui.WorkoutsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.Start;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.WorkoutStore;
import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.evvator.workouttimerlib.ui.phone.AddRepeaterActivity;
import com.evvator.workouttimerlib.ui.phone.AddTimerActivity;
import com.evvator.workouttimerlib.ui.phone.WorkoutDetailActivity;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A workout's screen: its timers and repeat blocks, added, edited, deleted and reordered. */
@RunWith(RobolectricTestRunner.class)
public class TimersTest
{
    /**
     * Shared with WorkoutsTest's helpers through WorkoutsTest.start(), which also prepares the app
     * before each test.
     */
    DataModel data;
    long workoutId;
    /**
     * Set by open(), or directly in the examples loop; null until then, so the helpers below fail
     * if called first.
     */
    ActivityController<WorkoutDetailActivity> detail;

    @Before
    public void setUp() throws Exception
    {
        data = WorkoutsTest.start();
        // Each test's timers are added to this workout, and stored() reads only this id.
        workoutId = data.addWorkouts(new Workout(-1, "Legs", "")).get(0).id;
    }

    @After
    public void tearDown() throws InterruptedException
    {
        WorkoutsTest.clear();
    }

    /** Opens the workout from the launcher's list, as a tap on its row does. */
    WorkoutDetailActivity open() throws Exception
    {
        // A new launcher screen is built each time. Row 0 is taken to be Legs, which
        // openWorkoutListsItsTimers confirms through the title.
        WorkoutListActivity home = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        ListView list = list(home);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // next() returns the controller of the activity the tap started; it is kept in detail for
        // the other helpers.
        detail = next(home, WorkoutDetailActivity.class);
        return detail.get();
    }

    /** The timer list, reloaded as on coming back from an editor. */
    ListView timers() throws Exception
    {
        // The editors finish in their own activities, so the list shows their writes only after
        // this pause and resume cycle reloads it.
        detail.pause().resume();
        return list(detail.get());
    }

    List<String> stored()
    {
        List<String> names = new ArrayList<String>();
        for (WorkoutTimer t : data.getWorkoutTimers(workoutId)) {
            // Formats each timer as type:name, in the model's order, so one list assertion checks
            // both order and kind.
            names.add(t.type + ":" + t.name);
        }
        return names;
    }

    /** Long-presses a timer row and picks an item of the action mode that opens. */
    void action(int position, int item) throws Exception
    {
        // The long press starts the fragment's action mode, which is then read straight from its
        // actionMode field.
        longPress(list(detail.get()), position);
        WorkoutDetailFragment fragment = (WorkoutDetailFragment) detail.get().getSupportFragmentManager().findFragmentById(ViewIds.workout_detail_container);
        // performIdentifierAction runs the item's handler as a tap would, e.g. menu_delete opens
        // the confirm dialog that answer() replies to.
        fragment.actionMode.getMenu().performIdentifierAction(item, 0);
    }

    /** Adds a repeat block through the add-repeat menu: timed for one minute, or counted (3 times). */
    void addRepeat(boolean timed) throws Exception
    {
        menu(detail.get(), ViewIds.menu_timers_add_repeat);
        AddRepeaterActivity editor = next(detail.get(), AddRepeaterActivity.class).get();
        TimerInputFragment input = (TimerInputFragment) editor.getSupportFragmentManager().findFragmentById(ViewIds.add_timer_container);
        ((RadioButton) editor.findViewById(timed ? ViewIds.radio_time : ViewIds.radio_repeats)).performClick();
        // Checking the radio button must show the matching input panel; otherwise the clicks below
        // would set a value of the other kind.
        assertEquals(View.VISIBLE, editor.findViewById(timed ? ViewIds.timeInputPanel : ViewIds.repeatInputPanel).getVisibility());
        if (timed) {
            // One press of next minute from zero gives 60 seconds, which the tests expect for a
            // timed block.
            editor.findViewById(ViewIds.nextMinute).performClick();
        } else {
            // Spinner position 2 saves a repeat of 3, as addTimerNeedsTimeOrName shows for the
            // timer editor.
            input.repeatSpinner.setSelection(2);
        }
        bar(editor, ViewIds.actionbar_done);
        assertTrue(editor.isFinishing());
        // the start's link to its end is written on the model's background thread
        Start.idleUntil(() -> data.getWorkoutTimers(workoutId).get(0).linkedId >= 0);
    }

    @Test
    public void openWorkoutListsItsTimers() throws Exception
    {
        data.addTimers(new WorkoutTimer(-1, workoutId, 90, "Squats"), new WorkoutTimer(-1, workoutId, 30, "Rest"));
        WorkoutDetailActivity screen = open();
        assertEquals("Legs", screen.getTitle().toString());
        // A plain timer's row is its time as mm:ss, then " | " and its name, in stored order.
        assertEquals(Arrays.asList("01:30 | Squats", "00:30 | Rest"), rows(list(screen)));
    }

    @Test
    public void addTimerNeedsTimeOrName() throws Exception
    {
        open();
        menu(detail.get(), ViewIds.menu_timers_add_timer);
        AddTimerActivity editor = next(detail.get(), AddTimerActivity.class).get();
        // Done with nothing entered still closes the editor, but no timer is saved.
        bar(editor, ViewIds.actionbar_done);
        assertTrue(editor.isFinishing());
        assertEquals(0, data.getWorkoutTimers(workoutId).size());

        menu(detail.get(), ViewIds.menu_timers_add_timer);
        editor = next(detail.get(), AddTimerActivity.class).get();
        AddTimerFragment input = (AddTimerFragment) editor.getSupportFragmentManager().findFragmentById(ViewIds.add_timer_container);
        // One hour, two minutes and zero seconds, since previous at 0 doesn't go negative; the
        // seek bar then adds 5 seconds: 3600 + 120 + 5 = 3725.
        editor.findViewById(ViewIds.nextHour).performClick();
        editor.findViewById(ViewIds.nextMinute).performClick();
        editor.findViewById(ViewIds.nextMinute).performClick();
        editor.findViewById(ViewIds.previousSecond).performClick(); // stays at 0
        input.secondsSeekBar.setProgress(5);
        // The label follows the minute presses, here two.
        assertEquals("2 minutes", ((TextView) editor.findViewById(ViewIds.minutesTextView)).getText().toString());
        ((EditText) editor.findViewById(ViewIds.add_timer_timerNameEditText)).setText("Squats");
        ((EditText) editor.findViewById(ViewIds.add_timer_timerDescriptionEditText)).setText("Slow");
        input.repeatSpinner.setSelection(2);
        // This opens the color picker, whose chosen color is saved as the timer's nameColor.
        editor.findViewById(ViewIds.timer_color).performClick();
        ((ColorPicker) editor.findViewById(ViewIds.color_picker)).setColor(0xff3366cc);
        bar(editor, ViewIds.actionbar_done);
        assertTrue(editor.isFinishing());

        WorkoutTimer added = data.getWorkoutTimers(workoutId).get(0);
        assertEquals(Arrays.asList(3725, "Squats", "Slow", 3, 0xff3366cc), Arrays.asList(added.seconds, added.name, added.description, added.repeat, added.nameColor));
        // With hours present the time reads 1:02:05, and a repeat of 3 adds a "×3" column before
        // the name.
        assertEquals(Arrays.asList("1:02:05 | \u00D73 | Squats"), rows(timers()));
    }

    @Test
    public void editTimerFromItsActionMode() throws Exception
    {
        long id = data.addTimers(new WorkoutTimer(-1, workoutId, 3725, "Squats")).get(0).id;
        open();
        action(0, ViewIds.menu_edit);

        AddTimerActivity editor = next(detail.get(), AddTimerActivity.class).get();
        AddTimerFragment input = (AddTimerFragment) editor.getSupportFragmentManager().findFragmentById(ViewIds.add_timer_container);
        // The editor splits the stored 3725 seconds back into 1 hour, 2 minutes, 5 seconds.
        assertEquals(Arrays.asList(1, 2, 5), Arrays.asList(input.hoursSeekBar.getProgress(), input.minutesSeekBar.getProgress(), input.secondsSeekBar.getProgress()));
        assertEquals("Squats", input.nameEditText.getText().toString());
        // Removing the hour leaves 2 minutes 5 seconds, 125 in all, which the save must write to
        // the same id.
        editor.findViewById(ViewIds.previousHour).performClick();
        input.nameEditText.setText("Lunges");
        bar(editor, ViewIds.actionbar_done);
        assertTrue(editor.isFinishing());
        // The save runs in the background, so the test polls until the new time appears before
        // reading the name.
        Start.idleUntil(() -> data.getTimer(id).seconds == 125);
        assertEquals("Lunges", data.getTimer(id).name);
        assertEquals(125, data.getTimer(id).seconds);
    }

    @Test
    public void deleteTimerAfterConfirming() throws Exception
    {
        data.addTimers(new WorkoutTimer(-1, workoutId, 90, "Squats"), new WorkoutTimer(-1, workoutId, 30, "Rest"),
                new WorkoutTimer(-1, workoutId, 60, "Lunges"));
        open();
        // Row 1 is Rest; it is deleted only after the positive answer to the confirm dialog.
        action(1, ViewIds.menu_delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("0:Squats", "0:Lunges"), stored());
        assertEquals(Arrays.asList("01:30 | Squats", "01:00 | Lunges"), rows(list(detail.get())));

        // a drag still reorders, and a new timer goes last
        ((DragSortListView) timers()).moveItem(0, 1);
        // Index 0 is dragged to 1, swapping Squats and Lunges in the model.
        assertEquals(Arrays.asList("0:Lunges", "0:Squats"), stored());
        data.addTimers(new WorkoutTimer(-1, workoutId, 30, "Jumps"));
        // A timer added after the reorder takes the next place at the end, after the moved rows.
        assertEquals(Arrays.asList("0:Lunges", "0:Squats", "0:Jumps"), stored());
    }

    @Test
    public void reorderTimersKeepsRepeatStartBeforeItsEnd() throws Exception
    {
        data.addTimers(new WorkoutTimer(-1, workoutId, 90, "A"), new WorkoutTimer(-1, workoutId, 30, "B"));
        open();
        addRepeat(false);
        // The new counted block wraps both timers: its start sits above A and its end below B.
        assertEquals(Arrays.asList("1:2", "0:A", "0:B", "2:2"), stored());
        DragSortListView list = (DragSortListView) timers();

        // Moving a timer inside the block changes only the timers' order.
        list.moveItem(1, 2);
        assertEquals(Arrays.asList("1:2", "0:B", "0:A", "2:2"), stored());
        list.moveItem(0, 3); // the start dropped below its end stops just above it
        assertEquals(Arrays.asList("0:B", "0:A", "1:2", "2:2"), stored());
        list.moveItem(3, 0); // the end dropped above its start stays below it
        assertEquals(Arrays.asList("0:B", "0:A", "1:2", "2:2"), stored());
        // None of the moves lost or duplicated a row.
        assertEquals(4, list.getCount());
    }

    @Test
    public void addRepeatBlockTimedOrCounted() throws Exception
    {
        data.addTimers(new WorkoutTimer(-1, workoutId, 90, "A"));
        open();
        // Timed first, then counted. The second block wraps the first, so the counted start is row
        // 0 and its end the last row.
        addRepeat(true);
        addRepeat(false);
        List<WorkoutTimer> t = data.getWorkoutTimers(workoutId);
        assertEquals(Arrays.asList("1:3", "1:2", "0:A", "2:2", "2:3"), stored());
        // each start links to its end and back
        assertEquals(Arrays.asList(t.get(4).id, t.get(3).id), Arrays.asList(t.get(0).linkedId, t.get(1).linkedId));
        assertEquals(Arrays.asList(t.get(0).id, t.get(1).id), Arrays.asList(t.get(4).linkedId, t.get(3).linkedId));
        // counted: no time, 3 times; timed: one minute, no count
        assertEquals(Arrays.asList(0, 3, 60, -1), Arrays.asList(t.get(0).seconds, t.get(0).repeat, t.get(1).seconds, t.get(1).repeat));
        // A counted block's rows show only "×3", and a timed block's rows only its time.
        assertEquals(Arrays.asList("\u00D73", "01:00", "01:30 | A", "01:00", "\u00D73"), rows(timers()));

        // the example workouts' blocks are named as the app names them, so each takes another
        Application app = (Application) RuntimeEnvironment.getApplication();
        // addRepeat reads both workoutId and detail, so each example workout gets its own screen,
        // opened by the workout_id extra. The loop passes if every add finishes and its start gets
        // a link.
        for (Object id : new WorkoutStore(app).readWorkouts(app.getAssets().open("examples.txt"))) {
            workoutId = (Long) id;
            detail = Robolectric.buildActivity(WorkoutDetailActivity.class,
                    new Intent(app, WorkoutDetailActivity.class).putExtra("workout_id", workoutId)).setup();
            addRepeat(false);
        }
    }

    @Test
    public void editRepeatBlockFromItsEnd() throws Exception
    {
        open();
        addRepeat(true);
        // Reloads the list, so row 1, the block's end, is on screen for the long press.
        timers();
        action(1, ViewIds.menu_edit);
        AddRepeaterActivity editor = next(detail.get(), AddRepeaterActivity.class).get();
        TimerInputFragment input = (TimerInputFragment) editor.getSupportFragmentManager().findFragmentById(ViewIds.add_timer_container);
        // Opened from the end, the editor still loads the block's values from its start: timed,
        // one minute.
        assertTrue(((RadioButton) editor.findViewById(ViewIds.radio_time)).isChecked());
        assertEquals(1, input.minutesSeekBar.getProgress());
        // One more minute makes 120 seconds, which the test waits for on the start row.
        editor.findViewById(ViewIds.nextMinute).performClick();
        bar(editor, ViewIds.actionbar_done);
        assertTrue(editor.isFinishing());
        Start.idleUntil(() -> data.getWorkoutTimers(workoutId).get(0).seconds == 120);
        WorkoutTimer start = data.getWorkoutTimers(workoutId).get(0);
        assertEquals(120, start.seconds);
        // Editing keeps the pair as it was: the start still links to row 1, and no extra row is
        // added.
        assertEquals(data.getWorkoutTimers(workoutId).get(1).id, start.linkedId);
        assertEquals(2, data.getWorkoutTimers(workoutId).size());
    }

    @Test
    public void deletingEitherEndOfARepeatBlockDeletesBoth() throws Exception
    {
        data.addTimers(new WorkoutTimer(-1, workoutId, 90, "A"));
        open();
        addRepeat(false);
        addRepeat(true);
        // The timed block, named 3, wraps the counted block, named 2, which wraps A.
        assertEquals(Arrays.asList("1:3", "1:2", "0:A", "2:2", "2:3"), stored());
        timers();
        // Removing block 3's end also removes its start at row 0.
        action(4, ViewIds.menu_delete); // the end of block 3
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("1:2", "0:A", "2:2"), stored());
        ((DragSortListView) timers()).moveItem(1, 2); // a drag still reorders
        // Block 2's end moves above A, leaving an empty block followed by A.
        assertEquals(Arrays.asList("1:2", "2:2", "0:A"), stored());
        // Deleting block 2's start also takes its end, leaving only A.
        action(0, ViewIds.menu_delete); // the start of block 2
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("0:A"), stored());
        assertEquals(1, list(detail.get()).getCount());
    }
}
