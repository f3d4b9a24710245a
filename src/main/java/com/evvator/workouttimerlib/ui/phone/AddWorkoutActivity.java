/*
 * Hosts WorkoutEditFragment for adding or editing a workout, with the workout id and action read
 * from the starting intent. When the package provides a "header" layout and the platform supports
 * action bar overlay, FadingActionBarHelper wraps the content so a header sits beneath the
 * overlaid action bar. Otherwise the plain layout is used. Up asks the fragment to save, shows a
 * toast on success and finishes; the edit-finished callback also finishes. Analytics tracking
 * follows onStart and onStop.
 */
package com.evvator.workouttimerlib.ui.phone;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.evvator.workouttimerlib.AppHelper;
import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.LayoutIds;
import com.evvator.workouttimerlib.StringResourceIds;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.ui.BaseEditFragment;
import com.evvator.workouttimerlib.ui.EditFinishedListener;
import com.evvator.workouttimerlib.ui.ThemeUtils;
import com.evvator.workouttimerlib.ui.WorkoutEditFragment;
import com.google.analytics.tracking.android.EasyTracker;
import com.manuelpeinado.fadingactionbar.FadingActionBarHelper;

public class AddWorkoutActivity extends SherlockFragmentActivity implements EditFinishedListener {
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void onCreate(final Bundle savedInstanceState) {
        final Resources resources = this.getResources();
        // getIdentifier returns 0 when no such resource exists, so a package without a header
        // layout falls back to the plain content view.
        final int headerId = resources.getIdentifier("header",
                "layout", this.getPackageName());
        final boolean showHeader = Application.supportsActionBarOverlay() && headerId != 0;
        // The header layout is drawn beneath an overlaid action bar.
        if (showHeader)
            this.requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        AppHelper.applyActivitySettings(this);
        super.onCreate(savedInstanceState);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (!showHeader)
            this.setContentView(LayoutIds.activity_add_workout);
        else {
            final int id = resources
                    .getIdentifier("ab_solid_yogalight", "drawable", this.getPackageName());
            final FadingActionBarHelper builder = new FadingActionBarHelper();
            builder.actionBarBackground = id;
            builder.headerLayout = headerId;
            builder.contentLayout = LayoutIds.activity_add_workout;
            // The header wraps activity_add_workout. initActionBar is called only after the built
            // view has become the content view.
            final View contentView = builder.createView(this);
            this.setContentView(contentView);
            builder.initActionBar(this);
        }
        ThemeUtils.applyListWindowInsets(this);
        // Only on first creation; after recreation the fragment manager restores the existing
        // WorkoutEditFragment.
        if (savedInstanceState == null) {
            final Intent intent = this.getIntent();
            final WorkoutEditFragment fragment = WorkoutEditFragment.newInstance(
                    intent.getLongExtra("workout_id", -1),
                    intent.getStringExtra("action"));
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .add(ViewIds.add_workout_container, fragment)
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        ThemeUtils.recreateIfThemeChanged(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = false;
        if (item.getItemId() == android.R.id.home) {
            final BaseEditFragment fragment = (BaseEditFragment) this.getSupportFragmentManager()
                    .findFragmentById(ViewIds.add_workout_container);
            // Same Up handling as the timer screen: the toast shows only when onBackPressed
            // returns true, and the activity finishes in every case.
            if (fragment.onBackPressed())
                Toast.makeText(this, StringResourceIds.workout_saved, Toast.LENGTH_SHORT).show();
            this.finish();
            result = true;
        } else
            result = super.onOptionsItemSelected(item);
        return result;
    }

    @Override
    public final void onSelected(final long id) {
        this.finish();
    }
}
