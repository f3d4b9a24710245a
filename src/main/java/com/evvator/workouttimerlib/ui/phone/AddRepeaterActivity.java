package com.evvator.workouttimerlib.ui.phone;

import android.content.Context;
import android.content.Intent;

import com.evvator.workouttimerlib.ui.AddTimerFragment;
import com.evvator.workouttimerlib.ui.IntentActions;
import com.evvator.workouttimerlib.ui.TimerInputFragment;

/**
 * Same screen as AddTimerActivity, but hosts a TimerInputFragment built from the intent extras.
 */
public class AddRepeaterActivity extends AddTimerActivity {
    /**
     * Add mode with -1 as the parent id, matching AddTimerActivity.createIntent.
     */
    public static Intent createIntent2(final Context context, final long timerId) {
        return createIntent3(context, IntentActions.addAction, -1L, timerId);
    }

    /**
     * The extras must come from TimerInputFragment.createArguments so that newInstanceFromIntent2
     * can read them back.
     */
    public static Intent createIntent3(final Context context, final String action,
                                       final long parentId, final long timerId) {
        final Intent intent = new Intent(context, AddRepeaterActivity.class);
        intent.putExtras(
                TimerInputFragment.createArguments(action, parentId, timerId));
        return intent;
    }

    @Override
    protected final AddTimerFragment createFragment() {
        return TimerInputFragment.newInstanceFromIntent2(this.getIntent());
    }
}
