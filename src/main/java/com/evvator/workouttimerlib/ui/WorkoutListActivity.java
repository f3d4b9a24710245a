/*
 * Hosts the workout list and coordinates what the detail area shows. If the layout has a detail
 * container, the activity runs in two-pane mode and swaps detail, add-workout, timer and repeat
 * fragments into that container; otherwise it starts separate activities. The shared state is
 * workoutId and editing. It is restored in onCreate, saved in onSaveInstanceState and changed by
 * setSelectedId, which list clicks, finished edits, notifications and NFC beams all call. onCreate
 * also loads example workouts and, at most once a day, starts a statistics thread.
 */
package com.evvator.workouttimerlib.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.text.format.DateUtils;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.evvator.workouttimerlib.AppHelper;
import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.LayoutIds;
import com.evvator.workouttimerlib.TimerService;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.ui.phone.AddWorkoutActivity;
import com.evvator.workouttimerlib.ui.phone.WorkoutDetailActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.Collections;
import java.util.List;

/**
 * An activity representing a list of Workouts. This activity has different
 * presentations for handset and tablet-size devices. On handsets, the activity
 * presents a list of items, which when touched, lead to a
 * {@link WorkoutDetailActivity} representing item details. On tablets, the
 * activity presents the list of items and item details side-by-side using two
 * vertical panes.
 * <p/>
 * The activity makes heavy use of fragments. The list of items is a
 * {@link WorkoutListFragment} and the item details (if present) is a
 * {@link WorkoutDetailFragment}.
 * <p/>
 * This activity also implements the required
 * {@link SelectionListener} interface, allowing item selections
 * to be communicated to it.
 */
public class WorkoutListActivity extends BaseWorkoutActivity implements SelectionListener, EditFinishedListener {
    /**
     * Set once in onCreate from the layout; decides throughout between fragments in the detail
     * container and separate activities.
     */
    protected boolean twoPane;
    /**
     * Selected workout, -1 for none.
     */
    protected long workoutId = -1;
    /**
     * True while an add or edit fragment fills the detail pane; cleared by any selection.
     */
    protected boolean editing;
    protected WorkoutListFragment listFragment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        workoutId = intent.getLongExtra("workout_id", -1);
        if (savedInstanceState != null) {
            // The saved id is used only when the intent carried none, so a launch naming a workout
            // wins over the restored selection.
            if (workoutId < 0) {
                workoutId = savedInstanceState.getLong("workout_id", -1);
            }
            editing = savedInstanceState.getBoolean("isEditing", false);
        }

        setContentView(LayoutIds.activity_workout_list);

        // The detail container view is present only in the two-pane
        // layouts. If this view is present, then the activity should be
        // in two-pane mode.
        listFragment = (WorkoutListFragment)getSupportFragmentManager().findFragmentById(ViewIds.workout_list);
        if (findViewById(ViewIds.workout_detail_container) != null) {
            twoPane = true;
            // In two-pane mode, list items should be given the
            // 'activated' state when touched.
            listFragment.setChoiceEnabled(true);
        } else {
            listFragment.setChoiceEnabled(false);
        }

        Application.initialize(this);
        application.loadExamples(this, new ExamplesDoneRunnable(this));
        // check if stats need to be updated... do it at most once per day
        if (System.currentTimeMillis() - Application.getLastStatsTime() > DateUtils.DAY_IN_MILLIS) {
            // Runs only when more than a day has passed since the last stats time; a run 25 hours
            // ago triggers it, one 23 hours ago does not.
            StatsThread statsThread = new StatsThread(this, "Basic data stats");
            statsThread.start();
        }

        // Reopens the last workout only in portrait, with a known id, with no edit in progress and
        // when the setting allows it; in one-pane mode this starts the detail activity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                && workoutId >= 0 && !editing && Application.shouldShowLastWorkout()) {
            setSelectedId(workoutId);
        }
        if (twoPane) {
            ThemeUtils.applyWindowInsets(this, null, true);
        } else {
            ThemeUtils.applyWindowInsets(this, (ViewGroup) findViewById(android.R.id.content), false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppHelper.sendScreenView(this, getClass().getSimpleName() + "-" + (twoPane ? "TwoPane" : "OnePane"));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onResume() {
        super.onResume();

        // A workout received over NFC is made visible by reloading the list; in two-pane mode its
        // id also becomes the selection.
        Long beamedWorkoutId = beamHandler.receive();
        if (beamedWorkoutId != null) {
            listFragment.reloadWorkouts();
            EasyTracker.getInstance(this).send(MapBuilder.createEvent("UX", "ShareWorkout", "NFC", null).build());
        }

        // Two-pane mode rebuilds the detail pane that onPause removed. Because setSelectedId
        // resets editing, an add or edit fragment that was open before pausing is replaced by the
        // detail view.
        if (twoPane) {
            if (beamedWorkoutId != null) {
                workoutId = beamedWorkoutId;
            }
            setSelectedId(workoutId);
        } else {
            removeDetailFragment();
        }
        // invalidateOptionsMenu requires Honeycomb, hence the TargetApi annotation.
        invalidateOptionsMenu();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The detail fragment is dropped on every pause and rebuilt by onResume from workoutId.
        removeDetailFragment();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Only notification launches are handled: the timer service is started if it is not
        // running, then the notified workout is selected. A missing extra gives -1, which clears
        // the two-pane detail.
        if (intent.getBooleanExtra("notification", false)) {
            if (!TimerService.isRunning(application)) {
                application.startTimerService();
            }
            setSelectedId(intent.getLongExtra(
                    "workout_id", -1));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isEditing", editing);
        outState.putLong("workout_id", workoutId);
    }

    @SuppressLint("NewApi")
    @Override
    public final void setSelectedId(final long id) {
        // Any selection ends editing, so the add-workout menu item shows again after the menu is
        // invalidated.
        editing = false;
        workoutId = id;
        if (twoPane) {
            if (id >= 0) {
                Workout activated = (Workout) listFragment.listView.getSelectedItem();
                // The list is only moved when its selected item differs from the requested id, so
                // a matching selection keeps its scroll position.
                if (activated == null || activated.id != workoutId) {
                    int position = listFragment.adapter.findPositionById(workoutId);
                    listFragment.setActivatedPosition(position);
                    listFragment.listView.setSelection(position);
                }

                Bundle arguments = new Bundle();
                arguments.putLong("workout_id", id);
                WorkoutDetailFragment fragment = new WorkoutDetailFragment();
                fragment.setArguments(arguments);
                // commitAllowingStateLoss lets this run from callbacks that arrive after state was
                // saved, at the cost of losing the change if that state is restored.
                getSupportFragmentManager().beginTransaction()
                        .replace(
                                ViewIds.workout_detail_container,
                                fragment).commitAllowingStateLoss();
            } else {
                // A negative id in two-pane mode empties the detail pane.
                removeDetailFragment();
            }
            invalidateOptionsMenu();
        } else {
            // A negative id is ignored in single-pane mode.
            if (id >= 0) {
                // In single-pane mode, simply start the detail activity for
                // the specified item ID.
                Intent detailIntent = new Intent(this, WorkoutDetailActivity.class);
                detailIntent.putExtra("workout_id", id);
                startActivity(detailIntent);
            }
        }
    }

    private void removeDetailFragment() {
        // Whatever fragment occupies the detail container is removed, whether it shows details or
        // an add or edit form.
        Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.workout_detail_container);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public final void onSelected(final long id) {
        // Reloading first puts the new or updated workout into the adapter before it is selected;
        // nothing is selected when the list is empty.
        listFragment.reloadWorkouts();
        if (listFragment.adapter.getCount() > 0) {
            if (id == -1) {
                // -1 re-selects the current workout
                setSelectedId(workoutId);
            } else {
                setSelectedId(id);
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(ViewIds.menu_add_workout);
        if (item != null) {
            // Hidden only in two-pane mode while an edit is in progress.
            item.setVisible(!twoPane || !editing);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // This ID represents the Home or Up button.
            NavUtils.navigateUpTo(this, new Intent(this, WorkoutListActivity.class));
        } else if (id == ViewIds.menu_add_workout) {
            if (twoPane) {
                WorkoutEditFragment fragment = WorkoutEditFragment.newInstance(-1, IntentActions.addAction);
                getSupportFragmentManager().beginTransaction().replace(ViewIds.workout_detail_container, fragment).commit();
                // editing is set after the form replaces the detail, and the menu is then rebuilt
                // to hide the add item.
                editing = true;
                invalidateOptionsMenu();
            } else {
                final Intent intent = new Intent(this, AddWorkoutActivity.class);
                intent.putExtra("action", IntentActions.addAction);
                startActivity(intent);
            }
        } else if (id == ViewIds.menu_timers_add_timer) {
            // The timer and repeat forms act on the currently selected workoutId.
            AddTimerFragment fragment = AddTimerFragment.newInstanceById(workoutId);
            getSupportFragmentManager().beginTransaction().replace(ViewIds.workout_detail_container, fragment).commit();
            editing = true;
            invalidateOptionsMenu();
        } else if (id == ViewIds.menu_timers_add_repeat) {
            TimerInputFragment fragment = TimerInputFragment.newInstance(workoutId);
            getSupportFragmentManager().beginTransaction().replace(ViewIds.workout_detail_container, fragment).commit();
            editing = true;
            invalidateOptionsMenu();
        } else if (id == ViewIds.menu_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.menu_upgrade) {
            Intent intent = new Intent(this, UpgradeActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.menu_about) {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.menu_change_log) {
            showChangelog();
        } else  {
            // Items not matched above fall through to the base class, whose result is returned.
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * In two-pane mode with a selection, returns a one-element list holding the selected workout,
     * or an empty list if it no longer exists; otherwise the list is always empty.
     */
    @Override
    public final List getWorkouts() {
        List empty = Collections.emptyList();
        DataModel dataModel = Application.getDataModel();
        if (twoPane && workoutId >= 0) {
            // return a single-elem list
            Workout workout = dataModel.getWorkout(workoutId);
            if (workout != null) {
                return Collections.singletonList(workout);
            } else {
                return empty;
            }
        } else {
            return empty;
        }
    }
}
