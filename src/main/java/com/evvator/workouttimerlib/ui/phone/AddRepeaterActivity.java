/*
 * Launches the timer editor with a TimerInputFragment in place of the base AddTimerFragment, and
 * reuses all of AddTimerActivity's layout, Up handling and lifecycle code. Only the intent's
 * target class and the fragment factory differ.
 */
package com.evvator.workouttimerlib.ui.phone;

import android.content.Context;
import android.content.Intent;

import com.evvator.workouttimerlib.ui.AddTimerFragment;
import com.evvator.workouttimerlib.ui.IntentActions;
import com.evvator.workouttimerlib.ui.TimerInputFragment;

public class AddRepeaterActivity extends AddTimerActivity {
    /**
     * Add mode with -1 as the timer id, matching AddTimerActivity.createIntent.
     */
    public static Intent createIntent(final Context context, final long workoutId) {
        return createIntent(context, IntentActions.addAction, -1L, workoutId);
    }

    /**
     * The extras must come from TimerInputFragment.createArguments so that newInstanceFromIntent
     * can read them back.
     */
    public static Intent createIntent(final Context context, final String action,
                                      final long timerId, final long workoutId) {
        final Intent intent = new Intent(context, AddRepeaterActivity.class);
        intent.putExtras(
                TimerInputFragment.createArguments(action, timerId, workoutId));
        return intent;
    }

    @Override
    protected final AddTimerFragment createFragment() {
        // AddTimerActivity.onCreate calls this only on first creation; after recreation the
        // fragment manager restores the fragment that is already there.
        return TimerInputFragment.newInstanceFromIntent(this.getIntent());
    }
}
