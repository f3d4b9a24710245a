/*
 * Shows one workout's details in a single pane. When the two_panes resource is true and the device
 * is in landscape, it records two-pane mode and finishes at once. Otherwise it records single-pane
 * mode, takes its title from the stored workout, adds a WorkoutDetailFragment with the workout id,
 * and routes menu items to the settings, upgrade, about and changelog screens. getWorkouts
 * supplies the shown workout to the NFC beam code, which calls it on BaseWorkoutActivity.
 */
package com.evvator.workouttimerlib.ui.phone;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.ViewGroup;

import com.actionbarsherlock.view.MenuItem;
import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.BoolIds;
import com.evvator.workouttimerlib.LayoutIds;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.ui.AboutActivity;
import com.evvator.workouttimerlib.ui.BaseWorkoutActivity;
import com.evvator.workouttimerlib.ui.SettingsActivity;
import com.evvator.workouttimerlib.ui.ThemeUtils;
import com.evvator.workouttimerlib.ui.UpgradeActivity;
import com.evvator.workouttimerlib.ui.WorkoutDetailFragment;
import com.evvator.workouttimerlib.ui.WorkoutListActivity;

import java.util.Collections;
import java.util.List;

public class WorkoutDetailActivity extends BaseWorkoutActivity {
    /**
     * Set only when this instance creates the fragment. It stays null after recreation from saved
     * state and when the activity finishes for two-pane mode; getWorkouts then returns an empty
     * list.
     */
    private WorkoutDetailFragment fragment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Resources resources = this.getResources();
        // Example: a device with two_panes true turned to landscape sets two-pane mode and
        // finishes. The same device in portrait, or any device with two_panes false, goes on to
        // single-pane setup.
        if (resources.getBoolean(BoolIds.two_panes) &&
                resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Application.setTwoPaneMode(true);
            this.finish();
        }
        else {
            Application.setTwoPaneMode(false);
            this.setContentView(LayoutIds.activity_workout_detail);

            // Show the Up button in the action bar.
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // -1 means no id was passed: the title lookup is skipped, but the fragment still gets
            // -1 as its argument.
            final long workoutId = this.getIntent().getLongExtra("workout_id", -1);
            if (workoutId >= 0) {
                final Workout workout = Application.getDataModel()
                        .getWorkout(workoutId);
                // getWorkout can give null for an id with no stored workout, and the activity's
                // default title then stays.
                if (workout != null)
                    this.setTitle(workout.name);
            }

            if (savedInstanceState == null) {
                final Bundle args = new Bundle();
                args.putLong("workout_id", workoutId);
                this.fragment = new WorkoutDetailFragment();
                this.fragment.setArguments(args);
                this.getSupportFragmentManager().beginTransaction()
                        .add(ViewIds.workout_detail_container, this.fragment)
                        .commit();
            }
            ThemeUtils.applyWindowInsets(this,
                    (ViewGroup) this.findViewById(android.R.id.content), false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = false;
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // This ID represents the Home or Up button.
            NavUtils.navigateUpTo(this, new Intent(this, WorkoutListActivity.class));
            result = true;
        } else if (itemId == ViewIds.menu_settings) {
            this.startActivity(new Intent(this, SettingsActivity.class));
            result = true;
        } else if (itemId == ViewIds.menu_upgrade) {
            this.startActivity(new Intent(this, UpgradeActivity.class));
            result = true;
        } else if (itemId == ViewIds.menu_about) {
            this.startActivity(new Intent(this, AboutActivity.class));
            result = true;
        } else if (itemId == ViewIds.menu_change_log) {
            this.showChangelog();
            result = true;
        } else
            result = super.onOptionsItemSelected(item);
        return result;
    }

    @Override
    public final List getWorkouts() {
        // Wraps the one shown workout in a single-element list, the shape NfcBeam.enable and
        // buildMessage take.
        return this.fragment != null ? Collections.singletonList(this.fragment.getWorkout()) : Collections.emptyList();
    }
}
