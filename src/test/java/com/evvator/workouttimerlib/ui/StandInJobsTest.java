/*
 * Robolectric tests that reach two editor screens through a replaced resource lookup or a dialog.
 * The first test makes one workout and one timer, then runs four rounds. Each round opens the
 * timer editor, checks that the spinner shows the count saved in the round before, picks a new
 * count, and saves by pressing home. The second test installs a Resources shadow so that a layout
 * named "header" resolves. It then checks that the about screen and the workout editor stack that
 * header above their content inside the scroll view. Both setUp and tearDown empty the store, so
 * the tests can't see each other's workouts.
 */
package com.evvator.workouttimerlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Spinner;

import com.cyrilmottier.android.translucentactionbar.NotifyingScrollView;
import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.ApplicationTest;
import com.evvator.workouttimerlib.Start;
import com.evvator.workouttimerlib.StringResourceIds;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.evvator.workouttimerlib.ui.phone.AddTimerActivity;
import com.evvator.workouttimerlib.ui.phone.AddWorkoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Jobs that run through stand-ins: the custom repeat count's number picker and the header layout. */
@RunWith(RobolectricTestRunner.class)
public class StandInJobsTest
{
    @Before
    public void setUp() throws InterruptedException
    {
        // Starting from an empty store keeps workouts that other tests left behind out of the
        // model this test reads.
        ApplicationTest.clearStore();
    }

    @After
    public void tearDown() throws InterruptedException
    {
        // Emptied again afterwards, so the rows added here don't reach the next test class.
        ApplicationTest.clearStore();
    }

    /**
     * A typed count within the list selects its own entry, one past it an entry inserted for it;
     * only the last entry is endless. Each is saved, and the editor reopens on it with no picker.
     */
    @Test
    public void customRepeatCountIsPickedShownAndSaved() throws Exception
    {
        DataModel dm = Application.getDataModel();
        // addWorkouts returns the rows it added, so get(0).id is the id the model gave the new
        // workout; the timer below needs it to belong to that workout.
        long workoutId = dm.addWorkouts(new Workout(-1L, "Core", "")).get(0).id;
        WorkoutTimer timer = dm.addTimers(new WorkoutTimer(-1L, workoutId, 30, "Crunches")).get(0);
        // The timer was made without a repeat count, and the first round expects its spinner to
        // show "1"; later rounds expect whatever the round before saved.
        String shown = "1";
        // The rounds depend on each other, because each reopen checks the previous save. The value
        // 0 takes the Endless branch, and since it runs last, the final reopen below expects
        // "Endless".
        for (int count : new int[] { 7, 12, 13, 0 }) {
            // A new activity in every round, so the spinner is filled from the model rather than
            // from the state left by the previous round.
            AddTimerActivity editor = openEditor(timer);
            Spinner spinner = (Spinner) editor.findViewById(ViewIds.repeatSpinner);
            assertEquals(shown, Start.text(spinner.getSelectedView()));
            // On opening, the spinner is set to the saved value, which must not count as choosing
            // Custom and so must not pop the picker.
            assertNull(editor.getSupportFragmentManager().findFragmentByTag("number_picker_dialog"));
            if (count == 0) {
                spinner.setSelection(spinner.getCount() - 1); // "Endless"
                shown = "Endless";
            } else {
                spinner.setSelection(spinner.getCount() - 2); // "Custom…"
                // Running the main looper lets the selection listener fire and commit the dialog
                // fragment, so the lookup by tag below finds it.
                shadowOf(Looper.getMainLooper()).idle();
                DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("number_picker_dialog");
                AlertDialog dialog = (AlertDialog) picker.getDialog();
                ((EditText) shadowOf(dialog).getView()).setText(String.valueOf(count));
                // Pressing OK hands the typed number back to the editor. The idle that follows
                // runs the work it posts, so the spinner's selected view is updated before the
                // check.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                shown = String.valueOf(count);
                assertEquals(shown, Start.text(spinner.getSelectedView()));
            }
            // Sending android.R.id.home through the options panel works like tapping up. The
            // editor saves and confirms with the toast checked next.
            editor.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
            assertEquals(editor.getString(StringResourceIds.timer_saved), ShadowToast.getTextOfLatestToast());
            // The write finishes off the main thread, so this polls the model until it holds the
            // count. For the Endless round it waits for 0.
            Start.idleUntil(() -> dm.getTimer(timer.id).repeat == count);
        }
        // A last reopen shows that the final choice, Endless, was saved and is shown again.
        assertEquals(shown, Start.text(((Spinner) openEditor(timer).findViewById(ViewIds.repeatSpinner)).getSelectedView()));
    }

    /**
     * Builds the editor with the edit action and both ids, as the app's intent carries them.
     * setup() drives the activity through create, start and resume.
     */
    private static AddTimerActivity openEditor(WorkoutTimer timer)
    {
        AddTimerActivity editor = Robolectric.buildActivity(AddTimerActivity.class, AddTimerActivity.createIntent(
                RuntimeEnvironment.getApplication(), IntentActions.editAction, timer.id, timer.workoutId)).setup().get();
        // Idling lets the loading work the editor posted fill the spinner before callers read it.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * The shadow makes the "header" layout resolvable. The h320dp qualifier gives a short screen,
     * so the content is taller than the scroll view and can scroll the header out of sight.
     */
    @Test
    @Config(shadows = HeaderLayoutSupplied.class, qualifiers = "h320dp")
    public void aboutAndWorkoutEditorWithHeaderLayout()
    {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ViewGroup column = headerColumn(about);
        // The header layout's root is a TextView with id text1, so its id being first in the
        // column shows that the header was inflated above the content.
        assertEquals(HeaderLayoutSupplied.HEADER, column.getChildAt(0).getId());
        assertTrue(Start.text(column.getChildAt(1)).contains(about.getString(StringResourceIds.app_name)));
        // While the header is on screen the action bar title stays empty; the title is set only
        // once the header has scrolled away.
        assertEquals("", about.getSupportActionBar().getTitle());
        View scrollView = about.findViewById(ViewIds.fab__scroll_view);
        scrollView.scrollTo(0, 10000); // the screen is short, so the header scrolls away
        assertEquals(about.getString(StringResourceIds.app_name), about.getSupportActionBar().getTitle());

        // The workout editor uses the same wrapper: the header comes first, then the container
        // that holds its WorkoutEditFragment.
        AddWorkoutActivity editor = Robolectric.buildActivity(AddWorkoutActivity.class).setup().get();
        column = headerColumn(editor);
        assertEquals(HeaderLayoutSupplied.HEADER, column.getChildAt(0).getId());
        assertEquals(ViewIds.add_workout_container, column.getChildAt(1).getId());
        assertTrue(editor.getSupportFragmentManager().findFragmentById(ViewIds.add_workout_container) instanceof WorkoutEditFragment);
    }

    /** The header wrapper's column: the header above the screen's own layout, in the scroll view. */
    private static ViewGroup headerColumn(Activity activity)
    {
        // The scroll view's only direct child is taken as the column; the tests index its children
        // 0 and 1.
        NotifyingScrollView scrollView = (NotifyingScrollView) activity.findViewById(ViewIds.fab__scroll_view);
        return (ViewGroup) scrollView.getChildAt(0);
    }

    /**
     * A host app package that supplies a layout named "header". This library ships none and
     * Robolectric can't add a resource at run time, so the lookup by name answers with a
     * framework layout as the header.
     */
    @Implements(Resources.class)
    public static class HeaderLayoutSupplied extends ShadowResources
    {
        /**
         * The id of the TextView at the root of android.R.layout.simple_list_item_1, the layout
         * returned below, so the tests find the header by this id.
         */
        static final int HEADER = android.R.id.text1;

        /**
         * The Resources instance being shadowed, needed to pass other lookups on to the real code.
         */
        @RealObject
        Resources real;

        @Implementation
        protected int getIdentifier(String name, String defType, String defPackage)
        {
            // Only the layout named "header" is answered here; any other name or type falls
            // through unchanged.
            if (name.equals("header") && defType.equals("layout")) {
                return android.R.layout.simple_list_item_1; // a TextView with id text1
            }
            // The reflector's @Direct call reaches the real getIdentifier and bypasses this
            // shadow, so the call doesn't loop back into itself.
            return reflector(ResourcesReflector.class, real).getIdentifier(name, defType, defPackage);
        }

        @ForType(Resources.class)
        interface ResourcesReflector
        {
            @Direct
            int getIdentifier(String name, String defType, String defPackage);
        }
    }
}
