/*
 * Checks that WorkoutStore reads its text format into workouts and timers and writes the same text
 * back, and that a broken repeat stops the reading. Each block is a header line (Workout, Timer,
 * RepeatStart or RepeatEnd, with a name for repeats), then its values, then a blank line. read
 * parses a string and waits for the model's background writes. describe prints each stored timer,
 * with its partner's position for repeats, so a read and a re-read can be compared as text.
 */
package com.evvator.workouttimerlib;

import static org.junit.Assert.*;

import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.WorkoutTimer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WorkoutStore's text format: what writeWorkouts writes, readWorkouts reads back, and its errors. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutStoreTest
{
    /**
     * The canonical form: writeWorkouts must produce exactly this, and it also serves as input.
     */
    static final String LEGS = "Workout\nLegs\nSquats and lunges\n\n"
            + "Timer\n45s\nSquats\n\n"
            + "RepeatStart Round\n3times\n\n"
            + "Timer\n90s\nLunges\n\n"
            + "RepeatEnd Round\n\n"
            + "RepeatStart Jumpstart\n120s\n\n"
            + "Timer\n30s\nJumps\n\n"
            + "RepeatEnd Jumpstart\n\n";

    Application app;
    DataModel dm;
    WorkoutStore store;

    @Before
    public void setUp() throws Exception
    {
        // reset empties the store and clears app statics left by earlier tests.
        app = TimerServiceTest.reset();
        dm = Application.getDataModel();
        store = new WorkoutStore(app);
    }

    List read(String text) throws Exception
    {
        List ids = store.readWorkouts(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        TimerServiceTest.flush(); // the repeat links are written in the background
        return ids;
    }

    String write(long workoutId) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        store.writeWorkouts(out, Collections.singletonList(dm.getWorkout(workoutId)));
        return out.toString("UTF-8");
    }

    /** Each timer as "type name seconds repeat", a repeat with the position of its partner. */
    String describe(long workoutId)
    {
        List<WorkoutTimer> timers = dm.getWorkoutTimers(workoutId);
        StringBuilder sb = new StringBuilder();
        for (WorkoutTimer t : timers) {
            sb.append(t.type).append(' ').append(t.name).append(' ').append(t.seconds).append(' ').append(t.repeat);
            if (t.type != 0) {
                // indexOfId gives the position of the partner in this workout's list; -1 shows an
                // unlinked repeat.
                sb.append(" ->").append(TimerSequence.indexOfId(t.linkedId, timers));
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    @Test
    public void writesWhatItReadsAndReadsWhatItWrites() throws Exception
    {
        // Lowercase "timer", "1m30s" and " 3 times" must parse like LEGS; the leading timer
        // belongs to no workout, so only one id is returned.
        List ids = read("Timer\n10s\nno workout yet\n\n" + LEGS.replace("Timer\n90s", "timer\n1m30s").replace("Round\n3times", "Round\n 3 times"));
        assertEquals(1, ids.size());
        long legs = (Long) ids.get(0);
        // Round's start has repeat 3 and links to position 3; Jumpstart's start has 120 seconds,
        // repeat -1, and links to 6; ends point back to their starts.
        String expected = "0 Squats 45 1\n1 Round 0 3 ->3\n0 Lunges 90 1\n2 Round 0 1 ->1\n1 Jumpstart 120 -1 ->6\n0 Jumps 30 1\n2 Jumpstart 0 1 ->4\n";
        assertEquals(expected, describe(legs));

        String text = write(legs);
        assertEquals(LEGS, text);
        // Two workouts in one text give two ids; the renamed copy must get its own links, which
        // describe shows as positions within its own list.
        long copy = (Long) read(text + text.replace("Legs", "Legs again")).get(1);
        assertEquals("Legs again", dm.getWorkout(copy).name);
        assertEquals(expected, describe(copy));
    }

    @Test
    public void repeatErrorsEndTheReading() throws Exception
    {
        String next = "Workout\nNext\nnever read\n\nTimer\n10s\nLater\n";
        // a repeat end with no start: its workout keeps no timers
        List ids = read("Workout\nA\n\nTimer\n10s\nFirst\n\nRepeatEnd Loop\n\n" + next);
        assertEquals(1, ids.size());
        assertEquals("", describe((Long) ids.get(0)));

        // a repeat start with no end: its timers are stored unlinked
        ids = read("Workout\nB\n\nRepeatStart Loop\n2times\n\nTimer\n10s\nFirst\n\n" + next);
        assertEquals(1, ids.size());
        assertEquals("1 Loop 0 2 ->-1\n0 First 10 1\n", describe((Long) ids.get(0)));
        // Only A and B exist; neither error let Next be read.
        assertEquals(2, dm.getWorkouts().size());
    }
}
