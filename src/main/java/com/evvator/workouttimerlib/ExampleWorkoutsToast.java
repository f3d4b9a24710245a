/*
 * A runnable that shows a long toast with the adding_example_workouts string through the
 * application context, so it needs no activity; as with any Toast, run() must execute on a thread
 * that has a Looper, such as the main thread.
 */
package com.evvator.workouttimerlib;

import android.widget.Toast;

final class ExampleWorkoutsToast implements Runnable
{
    final Application application;

    ExampleWorkoutsToast(Application application)
    {
        this.application = application;
    }

    @Override
    public final void run()
    {
        Toast.makeText(application.getApplicationContext(),
                        StringResourceIds.adding_example_workouts, Toast.LENGTH_LONG)
                        .show();
    }
}
