package com.evvator.workouttimerlib;

import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.WorkoutTimer;

import java.util.List;

/**
 * Timer sequence helper methods.
 */
public final class TimerSequence
{
    /**
     * Linear scan that returns the position of the first timer with a matching id. Returns -1 if
     * no timer matches, and also for an empty list.
     */
    public static int indexOfId(long id, List<WorkoutTimer> list)
    {
        int i = 0;
        for(WorkoutTimer obj : list) {
            if(obj.id == id) return i;

            i++;
        }

        return -1;
    }

    /**
     * Returns the index of the next timer to run. The result can equal list.size(), which means
     * past the end. May reset or mark skipped the timers linked to repeat ends along the way.
     */
    static int skipLinkedEnds(int index, List<WorkoutTimer> list, DataModel model)
    {
        ++index; // move to next timer

        if(list.size() > index) {
            WorkoutTimer next = list.get(index);

            if(next.type == 2) { // repeat end
                // check if we need to reset or keep old progress on linked timer
                long linkedId = next.linkedId;
                WorkoutTimer linked = null;
                for(WorkoutTimer obj : list) {
                    if(obj.id == linkedId) {
                        linked = obj;
                        break;
                    }
                }

                if(linked != null) {
                    // The && short-circuits, so the repeat counter is incremented only for an
                    // inactive linked timer.
                    if(!linked.isActive()
                                    && linked.repeat == linked.incrementRepeatsDone()) {
                        linked.reset(true);
                        // if reset, we can skip both repeats
                        ++index;
                    }
                    else {
                        // continue with the timer after the linked one
                        index = list.indexOf(linked) + 1;
                    }

                    // Runs in both branches, whether the linked timer was reset or repeated.
                    model.updateTimer(linked);
                }
                else {
                    // A repeat end must always have its linked timer in the same list.
                    throw new IllegalStateException("No linked timer with id="
                                    + next.linkedId + " for repeat end timer with id="
                                    + next.id);
                }
            }
            else if(next.type == 1) {
                // need to move to here(after repeat)
                ++index;
            }

            // re-check from the new position
            if(index < list.size() && list.get(index).isTimed()) {
                // Passes index - 1 because the call pre-increments.
                index = skipLinkedEnds(index - 1, list, model);
            }
        }

        return index;
    }
}
