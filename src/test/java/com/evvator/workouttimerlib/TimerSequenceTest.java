/*
 * Tests TimerSequence.skipLinkedEnds, which takes the index of the timer that just ended and
 * returns the index of the next one to run, stepping past repeat starts and looping at repeat
 * ends. The DataModel is a dynamic proxy that records each timer passed to updateTimer in saved,
 * so the tests can see which repeat counts are stored.
 */
package com.evvator.workouttimerlib;

import static org.junit.Assert.*;

import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.WorkoutTimer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TimerSequence.skipLinkedEnds: which timer runs after one ends, around repeat blocks. */
@RunWith(RobolectricTestRunner.class)
public class TimerSequenceTest
{
    /** The timers the sequence saves. */
    final List<WorkoutTimer> saved = new ArrayList<>();
    /**
     * && short-circuits, so only updateTimer calls reach add, which returns true and makes the
     * proxy return the timer; every other method returns null.
     */
    final DataModel model = (DataModel) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { DataModel.class },
            (proxy, method, args) -> method.getName().equals("updateTimer") && saved.add((WorkoutTimer) args[0]) ? args[0] : null);

    static WorkoutTimer timer(long id)
    {
        return new WorkoutTimer(id, 1, 30, "t" + id);
    }

    /** A repeat start: repeat counts it, a positive seconds makes it run for a time instead. */
    static WorkoutTimer start(long id, int seconds, int repeat, long endId)
    {
        return new WorkoutTimer(id, 1, seconds, "r" + id, "", repeat, 1, endId, 0);
    }

    static WorkoutTimer end(long id, long startId)
    {
        return new WorkoutTimer(id, 1, 0, "r" + startId, "", 1, 2, startId, 0);
    }

    @Test
    public void countedRepeatRunsItsBodyUntilTheCountIsDone()
    {
        WorkoutTimer round = start(2, 0, 3, 4);
        List<WorkoutTimer> list = Arrays.asList(timer(1), round, timer(3), end(4, 2), timer(5));

        // From index 0 the next timer is the start at 1, which is stepped past, giving 2.
        assertEquals(2, TimerSequence.skipLinkedEnds(0, list, model)); // into the block, past its start
        // From 2 the next is the end at 3: repeatsDone goes from 0 to 1 of 3, and control goes
        // back to the body at 2.
        assertEquals(2, TimerSequence.skipLinkedEnds(2, list, model));
        assertEquals(1, round.repeatsDone);
        assertEquals(2, TimerSequence.skipLinkedEnds(2, list, model));
        // At the third end repeatsDone would reach 3, so it is reset to 0 and the index after the
        // end, 4, is returned.
        assertEquals(4, TimerSequence.skipLinkedEnds(2, list, model)); // count done: after the end
        assertEquals(0, round.repeatsDone);
        // Two increments and one reset: three saves of the same start.
        assertEquals(Arrays.asList(round, round, round), saved);
        // 5 equals the list size, meaning no timer follows.
        assertEquals(5, TimerSequence.skipLinkedEnds(4, list, model)); // past the last timer
    }

    @Test
    public void timedRepeatRunsItsBodyAgainWithoutCounting()
    {
        // Repeat -1 with 120 seconds: the block runs for a time and is not counted.
        WorkoutTimer circuit = start(1, 120, -1, 3);
        List<WorkoutTimer> list = Arrays.asList(circuit, timer(2), end(3, 1), timer(4));

        for (int i = 0; i < 4; i++) {
            assertEquals(1, TimerSequence.skipLinkedEnds(1, list, model));
        }
        assertEquals(0, circuit.repeatsDone);
    }

    @Test
    public void innerRepeatRunsFullyInEachOuterRound()
    {
        WorkoutTimer outer = start(2, 0, 2, 6);
        WorkoutTimer inner = start(3, 0, 2, 5);
        List<WorkoutTimer> list = Arrays.asList(timer(1), outer, inner, timer(4), end(5, 3), end(6, 2), timer(7));

        // Both starts, at 1 and at 2, are stepped past, giving 3.
        assertEquals(3, TimerSequence.skipLinkedEnds(0, list, model));
        int[] next = new int[4];
        for (int i = 0; i < 4; i++) {
            next[i] = TimerSequence.skipLinkedEnds(3, list, model);
        }
        // Trace: inner 1 of 2, back to 3; inner done and reset, outer 1 of 2, back past the inner
        // start to 3; inner 1 again, 3; both done, 6.
        assertArrayEquals(new int[] { 3, 3, 3, 6 }, next);
        assertEquals(0, outer.repeatsDone);
        assertEquals(0, inner.repeatsDone);
    }

    @Test(expected = IllegalStateException.class)
    public void repeatEndWithoutItsStartIsAnError()
    {
        // The end links to id 9, which is not in the list.
        TimerSequence.skipLinkedEnds(0, Arrays.asList(timer(1), end(2, 9)), model);
    }
}
