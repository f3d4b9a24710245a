/*
 * Checks that AsyncModel hands its wrapped model's calls to a background executor in the order
 * they were queued, and that close reaches the wrapped model only after the pending updates, after
 * which the executor ends.
 */
package com.evvator.workouttimerlib.model;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** AsyncModel: updates written in the background, in order, before the model closes. */
public class AsyncModelTest
{
    @Test
    public void closeComesAfterQueuedUpdatesAndEndsTheWorker() throws Exception
    {
        // Synchronized because the proxy adds names from the worker thread while the test thread
        // reads the list afterwards.
        List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        // A dynamic proxy stands in for the wrapped DataModel: it logs every call by method name,
        // delays update calls by 100 ms so a close run out of turn would overtake them, and
        // returns the first argument, or null for calls without arguments.
        DataModel slow = (DataModel) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { DataModel.class },
                (proxy, method, args) -> {
                    if (method.getName().startsWith("update")) {
                        Thread.sleep(100); // a write that takes a while
                    }
                    calls.add(method.getName());
                    return args == null ? null : args[0];
                });
        AsyncModel model = new AsyncModel(slow);
        model.updateTimer(new WorkoutTimer(1, 1, 30, "Jumps"));
        model.updateWorkout(new Workout(1, "Legs", ""));
        model.close();

        // The executor field is private, so it is read by reflection; awaitTermination returns
        // true only if it ends within 5 s.
        ExecutorService worker = ReflectionHelpers.getField(model, "executor");
        assertTrue(worker.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("updateTimer", "updateWorkout", "close"), calls);
    }
}
