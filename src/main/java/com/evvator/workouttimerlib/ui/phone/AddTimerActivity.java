/*
 * Hosts an add or edit timer fragment in one container and closes itself when editing ends. The
 * intent carries the action, timer id and workout id as fragment arguments, and onCreate builds
 * the fragment from them through createFragment, which subclasses override. The Up button asks the
 * fragment to save through onBackPressed, shows a toast on success, then finishes. The
 * EditFinishedListener callback onSelected also finishes. Analytics tracking starts in onStart and
 * stops in onStop.
 */
package com.evvator.workouttimerlib.ui.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.evvator.workouttimerlib.AppHelper;
import com.evvator.workouttimerlib.LayoutIds;
import com.evvator.workouttimerlib.StringResourceIds;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.ui.AddTimerFragment;
import com.evvator.workouttimerlib.ui.BaseEditFragment;
import com.evvator.workouttimerlib.ui.IntentActions;
import com.evvator.workouttimerlib.ui.EditFinishedListener;
import com.evvator.workouttimerlib.ui.ThemeUtils;
import com.google.analytics.tracking.android.EasyTracker;

public class AddTimerActivity extends SherlockFragmentActivity implements EditFinishedListener {
    /**
     * Add mode: -1 as the timer id.
     */
    public static Intent createIntent(final Context context, final long workoutId) {
        return createIntent(context, IntentActions.addAction,
                -1L, workoutId);
    }

    public static Intent createIntent(final Context context, final String action,
                                      final long timerId, final long workoutId) {
        final Intent intent = new Intent(context, AddTimerActivity.class);
        intent.putExtras(AddTimerFragment.createArguments(action, timerId, workoutId));
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it sets is in place before
        // the window content is built.
        AppHelper.applyActivitySettings(this);
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_add_timer);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ThemeUtils.applyListWindowInsets(this);
        // Only on first creation: on recreation the fragment manager restores the fragment already
        // in add_timer_container, and adding another would stack a second one.
        if (savedInstanceState == null) {
            final AddTimerFragment fragment = this.createFragment();
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .add(ViewIds.add_timer_container, fragment)
                    .commit();
        }
    }

    protected AddTimerFragment createFragment() {
        return AddTimerFragment.newInstanceFromIntent(this.getIntent());
    }

    @Override
    protected void onResume() {
        // Checked before super.onResume, so a changed theme recreates the activity before this
        // instance resumes.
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
                    .findFragmentById(ViewIds.add_timer_container);
            // The toast appears only when onBackPressed returns true; the activity finishes
            // whatever it returns.
            if (fragment.onBackPressed())
                Toast.makeText(this, StringResourceIds.timer_saved, Toast.LENGTH_SHORT).show();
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

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
