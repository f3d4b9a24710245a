/*
 * Exercises the workout list screen end to end through Robolectric: each test builds
 * WorkoutListActivity over a DataModel that start() and clear() empty, drives it with menu items,
 * long presses, action-mode items, drag-sort moves and confirm dialogs, then checks both the model
 * and the rendered rows. The static helpers act out the user's gestures: menu and bar click items,
 * next builds the editor that the list screen started from its intent, and answer closes the
 * latest confirm dialog. Workouts added straight to the model show on a screen that already exists
 * only after it reloads, which is why one test pauses and resumes the controller.
 */
package com.evvator.workouttimerlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.ApplicationTest;
import com.evvator.workouttimerlib.Start;
import com.evvator.workouttimerlib.StringResourceIds;
import com.evvator.workouttimerlib.TimerService;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.evvator.workouttimerlib.ui.phone.AddWorkoutActivity;
import com.mobeta.android.dslv.DragSortListView;

import java.time.Duration;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** The workout list screen, the launcher: list, add, edit, delete and reorder workouts. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutsTest
{
    /**
     * The model returned by start() in setUp; tests seed workouts through it and read back what
     * the screens saved.
     */
    DataModel data;

    /**
     * The data model and the "appState" preferences are static holders that outlive one test's
     * Application: empty them before and after each test. Before, mark the examples loaded so the
     * first start adds none.
     */
    static DataModel start() throws InterruptedException
    {
        // The store is installed first so that the app's billing bind finds a service, as it does
        // on the Upgrade screen.
        Start.installStore(RuntimeEnvironment.getApplication());
        DataModel data = clear();
        // commit writes synchronously, unlike apply, so the flag is stored before any activity
        // starts and reads it.
        Application.getAppStatePrefs().edit().putBoolean("examplesLoaded", true).commit();
        return data;
    }

    static DataModel clear() throws InterruptedException
    {
        // The model is fetched after the store is cleared, so callers hold the one the app uses
        // from then on.
        ApplicationTest.clearStore();
        return Application.getDataModel();
    }

    @Before
    public void setUp() throws InterruptedException
    {
        data = start();
    }

    @After
    public void tearDown() throws InterruptedException
    {
        clear();
    }

    /** Picks an options-menu item as the framework does when the user taps it. */
    static void menu(Activity activity, int id)
    {
        // FEATURE_OPTIONS_PANEL is the feature id the framework passes for options-menu picks; the
        // RoboMenuItem carries only the item id.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(id));
    }

    /** Starts the activity the given one just started, from its intent. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type)
    {
        // Robolectric queues started intents instead of launching them; this takes the next one
        // from that queue and fails if it targets another class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so the returned editor is
        // ready for clicks.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Clicks the editor's done (or discard) button in the action bar. */
    static void bar(SherlockFragmentActivity editor, int buttonId)
    {
        // The done and discard buttons sit in the action bar's custom view, not in the activity's
        // content view.
        editor.getSupportActionBar().getCustomView().findViewById(buttonId).performClick();
    }

    static ListView list(Activity activity) throws InterruptedException
    {
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // The adapter's rows are laid out on later looper passes; waiting until every item has a
        // child view lets longPress call getChildAt for any position.
        Start.idleUntil(() -> list.getChildCount() == list.getCount());
        return list;
    }

    static List<String> rows(ListView list)
    {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so its text follows
            // the adapter's data even for rows that are not laid out.
            rows.add(Start.text(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    static void longPress(ListView list, int position)
    {
        // Calls the listener directly, as the list would; the position also serves as the row id.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
    }

    /** Answers the latest confirm dialog. */
    static void answer(int button)
    {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Idling runs what the click posted to the main looper, such as the dismissal, so the
        // dialog is closed before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listShowsWorkoutsOrItsEmptyText() throws Exception
    {
        ActivityController<WorkoutListActivity> controller = Robolectric.buildActivity(WorkoutListActivity.class).setup();
        ListView list = list(controller.get());
        TextView empty = (TextView) controller.get().findViewById(android.R.id.empty);
        // The model is empty and the examples are flagged as loaded, so the first start shows no
        // rows and the empty text shows instead.
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(controller.get().getString(StringResourceIds.empty_workoutlist_text), empty.getText().toString());

        data.addWorkouts(new Workout(-1, "Legs", "Squats"), new Workout(-1, "Arms", "Curls"));
        // Adding to the model does not refresh a running screen; pausing then resuming makes it
        // reload the workouts.
        controller.pause().resume();
        list = list(controller.get());
        // Each row's text joins the name and the description with " | ".
        assertEquals(Arrays.asList("Legs | Squats", "Arms | Curls"), rows(list));
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void addWorkoutNeedsANameAndDiscardSavesNothing() throws Exception
    {
        WorkoutListActivity home = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        menu(home, ViewIds.menu_add_workout);
        AddWorkoutActivity editor = next(home, AddWorkoutActivity.class).get();
        EditText name = (EditText) editor.findViewById(ViewIds.add_workout_workoutNameEditText);
        name.setText("Core");
        // Discard finishes the editor without saving, even though a name has been typed.
        bar(editor, ViewIds.actionbar_discard);
        assertTrue(editor.isFinishing());
        assertEquals(0, data.getWorkouts().size());

        menu(home, ViewIds.menu_add_workout);
        editor = next(home, AddWorkoutActivity.class).get();
        name = (EditText) editor.findViewById(ViewIds.add_workout_workoutNameEditText);
        // A name made only of spaces counts as empty: done sets an error on the field and keeps
        // the editor open.
        name.setText("  ");
        bar(editor, ViewIds.actionbar_done);
        assertEquals(editor.getString(StringResourceIds.add_workout_must_have_name), name.getError().toString());
        assertFalse(editor.isFinishing());
        assertEquals(0, data.getWorkouts().size());

        name.setText("Core");
        ((EditText) editor.findViewById(ViewIds.add_workout_workoutDescriptionEditText)).setText("Planks");
        bar(editor, ViewIds.actionbar_done);
        assertTrue(editor.isFinishing());
        Workout added = data.getWorkouts().get(0);
        assertEquals("Core", added.name);
        assertEquals("Planks", added.description);

        // A new list screen reads the saved workout back from the model.
        WorkoutListActivity again = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        assertEquals(Arrays.asList("Core | Planks"), rows(list(again)));
    }

    @Test
    public void editWorkoutFromItsActionMode() throws Exception
    {
        // The workout goes in with id -1; addWorkouts returns the stored workouts, whose ids are
        // read here.
        long id = data.addWorkouts(new Workout(-1, "Legs", "Squats")).get(0).id;
        WorkoutListActivity home = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        longPress(list(home), 0);
        // The long press opened an action mode on the list fragment; its edit item opens the
        // editor on that workout.
        home.listFragment.actionMode.getMenu().performIdentifierAction(ViewIds.menu_edit, 0);

        AddWorkoutActivity editor = next(home, AddWorkoutActivity.class).get();
        EditText name = (EditText) editor.findViewById(ViewIds.add_workout_workoutNameEditText);
        assertEquals("Legs", name.getText().toString());
        name.setText("Legs day");
        bar(editor, ViewIds.actionbar_done);
        assertTrue(editor.isFinishing());
        // The save may land after the editor finishes, so the test waits until the model shows the
        // new name.
        Start.idleUntil(() -> data.getWorkout(id).name.equals("Legs day"));
        assertEquals("Legs day", data.getWorkout(id).name);
        // Editing updates the workout in place instead of adding a second one.
        assertEquals(1, data.getWorkouts().size());
    }

    @Test
    public void deleteWorkoutAsksFirstAndStopsItsRunningTimer() throws Exception
    {
        List<Workout> added = data.addWorkouts(new Workout(-1, "Legs", ""), new Workout(-1, "Arms", ""));
        // The timer belongs to the second workout, "Arms", which is the one deleted below.
        WorkoutTimer timer = data.addTimers(new WorkoutTimer(-1, added.get(1).id, 60, "Curls")).get(0);
        Application app = (Application) RuntimeEnvironment.getApplication();
        TimerService.startTimer(app, timer, 0);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertTrue(TimerService.isRunning(app));
        // The alarm that startTimer scheduled is checked here so that its cancelation can be seen
        // after the delete.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        WorkoutListActivity home = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        ListView list = list(home);
        // action mode delete, then cancel: kept
        longPress(list, 1);
        home.listFragment.actionMode.getMenu().performIdentifierAction(ViewIds.menu_delete, 0);
        // Cancel keeps the workout in both the model and the list.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, data.getWorkouts().size());
        assertEquals(2, list.getCount());

        // the list's remove gesture, then yes: deleted with its timers, and the timer stopped
        ((DragSortListView) list).removeItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list's remove animation
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(added.get(0)), data.getWorkouts());
        // Deleting the workout removed its timers as well.
        assertEquals(0, data.getWorkoutTimers(added.get(1).id).size());
        assertEquals(Arrays.asList("Legs"), rows(list));
        assertFalse(TimerService.isRunning(app));
        // -1 means that no timer is current.
        assertEquals(-1, TimerService.getCurrentTimerId(app));
        // The delete also canceled the alarm that startTimer had scheduled.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void reorderWorkoutsByDrag() throws Exception
    {
        data.addWorkouts(new Workout(-1, "A", ""), new Workout(-1, "B", ""), new Workout(-1, "C", ""));
        WorkoutListActivity home = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        ListView list = list(home);
        ((DragSortListView) list).moveItem(0, 2);
        // moveItem(0, 2) takes A out of [A, B, C] and inserts it at index 2, giving [B, C, A]; the
        // model follows at once, with no idling.
        assertEquals("[B, C, A]", data.getWorkouts().toString());
        assertEquals(Arrays.asList("B", "C", "A"), rows(list));
        ((DragSortListView) list).moveItem(2, 1);
        // moveItem(2, 1) on [B, C, A] moves A to index 1, giving [B, A, C].
        assertEquals("[B, A, C]", data.getWorkouts().toString());

        // after a delete a drag still reorders, and a new workout goes last
        longPress(list, 1);
        // The long press selected position 1, A, so confirming the delete leaves [B, C].
        home.listFragment.actionMode.getMenu().performIdentifierAction(ViewIds.menu_delete, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        ((DragSortListView) list(home)).moveItem(0, 1);
        // list(home) waits for the rows to be redrawn after the delete; moveItem(0, 1) on [B, C]
        // then gives [C, B].
        assertEquals(Arrays.asList("C", "B"), rows(list));
        data.addWorkouts(new Workout(-1, "D", ""));
        // The new workout goes after the reordered ones, so it is placed last.
        assertEquals("[C, B, D]", data.getWorkouts().toString());
    }
}
