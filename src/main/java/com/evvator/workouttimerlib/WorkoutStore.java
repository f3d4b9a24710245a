/*
 * Imports and exports workouts as a line-based UTF-8 text format. readWorkouts adds each workout
 * to the DataModel as soon as its header is parsed. It buffers that workout's timers and stores
 * them in a batch through linkRepeats when the next workout starts or the input ends; linkRepeats
 * then cross-links each repeat start and end by their stored ids. writeWorkouts emits the same
 * keywords ("Workout", "Timer", "RepeatStart", "RepeatEnd") so its output can be read back. In
 * timers, type 1 is a repeat start and type 2 a repeat end.
 */
package com.evvator.workouttimerlib;

import android.util.Log;

import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.model.WorkoutTimer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WorkoutStore
{
    final Application application;

    public WorkoutStore(Application application)
    {
        this.application = application;
    }

    /**
     * Returns the ids of the workouts it added. Any exception is logged and ends parsing: workouts
     * already added stay in the model and their ids are returned, but timers still buffered for
     * the current workout are dropped.
     */
    public final List readWorkouts(InputStream inputStream)
    {
        List workoutIds = new ArrayList();
        BufferedReader bufferedReader = null;

        // Sets apart the lines that follow from those the parse helpers consume from the same
        // reader.
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            DataModel dataModel = Application.getDataModel();
            Workout nowParsingWorkout = null;
            ArrayList nowParsingTimers = new ArrayList();
            for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                line = line.trim();
                if (line.length() <= 0)
                    continue;

                char firstChar = line.charAt(0);
                // T and R lines count only after a workout header; before one they fall through,
                // fail the W check and are skipped, as are lines with any other first letter.
                if (nowParsingWorkout == null || (firstChar != 'T' && firstChar != 't')) {
                    if (nowParsingWorkout == null || (firstChar != 'R' && firstChar != 'r')) {
                        if (firstChar == 'W' || firstChar == 'w') {
                            // The previous workout's buffered timers must be stored before the
                            // next workout starts, so each batch belongs to a single workout.
                            linkRepeats(dataModel, nowParsingTimers);
                            Workout workout = Application.parseWorkout(bufferedReader);
                            if (workout == null) {
                                // A null workout ends the loop, but the timers buffered so far are
                                // still stored after it.
                                break;
                            }

                            nowParsingWorkout = dataModel.addWorkouts(new Workout[] { workout }).get(0);
                            workoutIds.add(nowParsingWorkout.id);
                        }
                    }
                    else {
                        long workoutId = nowParsingWorkout.id;
                        WorkoutTimer workoutTimer;
                        // The name is the text after the last space, so "RepeatStart Legs" gives
                        // "Legs", and "RepeatEnd Leg day" would give only "day"; with no space the
                        // whole line is the name.
                        String repeatName = line.substring(line.lastIndexOf(' ') + 1, line.length()).trim();
                        // "Start" must come after the first character of the first word, as in
                        // "RepeatStart X". Every other R line is taken as a repeat end.
                        String keyword = line.split(" ")[0];
                        if (keyword.indexOf("Start") > 0 || keyword.indexOf("start") > 0) {
                            // The line after a repeat start holds either "<n>times" or a duration
                            String duration = bufferedReader.readLine().trim();
                            int seconds = 0;
                            int repeat = -1;
                            // "3times" gives repeat 3 and seconds 0. "45s" goes to
                            // AppHelper.parseDuration and keeps repeat at -1. A count is required
                            // before "times".
                            int timesIndex = duration.indexOf("times");
                            if (timesIndex > 0) {
                                repeat = Integer.parseInt(duration.substring(0, timesIndex).trim());
                            }
                            else {
                                seconds = AppHelper.parseDuration(duration);
                            }

                            workoutTimer = new WorkoutTimer(-1L, workoutId, seconds, repeatName, "", repeat, 1, -1L, 0);
                        }
                        else {
                            // The start is looked up only among this workout's unstored timers, so
                            // its id is still -1 here; linkRepeats replaces this link once both
                            // timers have stored ids.
                            WorkoutTimer startRepeat = Application.findTimer(nowParsingTimers, 1, repeatName);
                            if (startRepeat == null) {
                                // An end with no earlier start of the same name throws, which is
                                // caught below and ends the import.
                                throw new IllegalArgumentException("No start repeat defined with name: " + repeatName);
                            }
                            workoutTimer = new WorkoutTimer(-1, workoutId, 0, repeatName, "", 1, 2, startRepeat.id, 0);
                        }
                        nowParsingTimers.add(workoutTimer);
                    }
                }
                else {
                    WorkoutTimer workoutTimer = Application.parseTimer(nowParsingWorkout.id, bufferedReader);
                    if (workoutTimer == null) {
                        break;
                    }
                    nowParsingTimers.add(workoutTimer);
                }
            }
            // Stores the last workout's timers, which no following header would flush.
            linkRepeats(dataModel, nowParsingTimers);
        } catch (Exception e) {
            Log.e(Application.TAG, "Initial data load problem", e);
        } finally {
            // The reader is closed even after a failure, and that closes the caller's input stream
            // too.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (IOException e) {
                    Log.e(Application.TAG, "Close in initial data load problem", e);
                }
            }
        }
        return workoutIds;
    }

    /**
     * Stores a workout's buffered timers in one batch and then links repeat pairs by using the
     * stored ids that addTimers returns.
     */
    private void linkRepeats(DataModel dataModel, ArrayList nowParsingTimers)
    {
        if (!nowParsingTimers.isEmpty()) {
            List<WorkoutTimer> timers = dataModel.addTimers((WorkoutTimer[]) nowParsingTimers.toArray(new WorkoutTimer[nowParsingTimers.size()]));
            // The buffer is emptied before linking, so if linking throws, these timers are not
            // stored a second time by a later flush.
            nowParsingTimers.clear();
            // Point each stored repeat start at its end and the end back at the start
            for (WorkoutTimer workoutTimer : timers) {
                if (workoutTimer.type != 1) {
                    continue;
                }

                WorkoutTimer endRepeaterTimer = Application.findTimer(timers, 2, workoutTimer.name);
                if (endRepeaterTimer == null) {
                    // A start with no matching end fails the import; together with the check in
                    // readWorkouts, this means every stored start is paired with an end.
                    throw new IllegalStateException("Unable to find the end repeater with name: " + workoutTimer.name);
                }

                // The start is updated to point at the end's id, and the id of the updated start
                // then becomes the end's link; for example, a start stored as 10 and an end stored
                // as 14 end up linked as 10 to 14 and 14 to 10.
                WorkoutTimer linkedEndTimer = copyWithLink(endRepeaterTimer, dataModel.updateTimer(copyWithLink(workoutTimer, endRepeaterTimer.id)).id);
                dataModel.updateTimer(linkedEndTimer);
            }

        }
    }

    /**
     * Copies every field of workoutTimer and replaces only the link argument with linkedId.
     */
    private static WorkoutTimer copyWithLink(WorkoutTimer workoutTimer, long linkedId)
    {
        return new WorkoutTimer(workoutTimer.id, workoutTimer.workoutId, workoutTimer.seconds, workoutTimer.name,
                workoutTimer.description, workoutTimer.repeat, workoutTimer.type, linkedId, workoutTimer.nameColor);
    }

    /**
     * Writes each workout as "Workout", its name, its description and a blank line, then each of
     * its timers as a block followed by a blank line. The stream is flushed but not closed, so the
     * caller still owns it. Every element of workouts must be a Workout, or the cast throws.
     */
    public final void writeWorkouts(OutputStream outputStream, List workouts) throws IOException
    {
        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
        Iterator iterator = workouts.iterator();

        DataModel dataModel = Application.getDataModel();
        while (true)
        {
          if (!iterator.hasNext())
          {
            bufferedWriter.flush();

            return;
          }

          Workout workout = (Workout)iterator.next();
          bufferedWriter.write("Workout");
          bufferedWriter.newLine();
          bufferedWriter.write(workout.name);
          bufferedWriter.newLine();
          bufferedWriter.write(workout.description);
          bufferedWriter.newLine();
          bufferedWriter.newLine();

          Iterator timerIterator = dataModel.getWorkoutTimers(workout.id).iterator();

          while (true)
          {
            if (!timerIterator.hasNext())
              break;

            WorkoutTimer workoutTimer = (WorkoutTimer) timerIterator.next();

            if (workoutTimer.type == 1)
            {
              bufferedWriter.write("RepeatStart " + workoutTimer.name);
              bufferedWriter.newLine();

              // A start with 0 seconds writes its count, such as "3times". One with seconds
              // writes, for example, "45s", which the reader turns back into seconds with repeat
              // -1, so its count is not written.
              if (workoutTimer.seconds <= 0)
                bufferedWriter.write(workoutTimer.repeat + "times");
              else {
                bufferedWriter.write(workoutTimer.seconds + "s");
              }
            }
            else if (workoutTimer.type == 2)
            {
              bufferedWriter.write("RepeatEnd " + workoutTimer.name);
            }
            else
            {
              // Plain timers are written as three lines, such as "Timer", "30s" and "Squats", for
              // Application.parseTimer to read back.
              bufferedWriter.write("Timer");
              bufferedWriter.newLine();
              bufferedWriter.write(String.valueOf(workoutTimer.seconds));
              bufferedWriter.write("s");
              bufferedWriter.newLine();
              bufferedWriter.write(workoutTimer.name);
            }

            bufferedWriter.newLine();
            bufferedWriter.newLine();
          }
        }
    }
}
