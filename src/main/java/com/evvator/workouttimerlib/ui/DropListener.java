/*
 * Handles a drag-sort drop. It clamps repeater rows so a finish stays after its start and a start
 * stays before its finish. It then moves the timer in the data model, shifts the fragment's
 * currentPosition to follow the rows that moved, and reloads the adapter.
 */
package com.evvator.workouttimerlib.ui;

import com.evvator.workouttimerlib.TimerSequence;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.mobeta.android.dslv.DragSortListView;

import java.util.List;

final class DropListener implements DragSortListView.DropListener
{
    final WorkoutDetailFragment fragment;

    DropListener(WorkoutDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void drop(int from, int to)
    {
        WorkoutTimer timer = fragment.adapter.getItem(from);
        // Repeater finish (2) must stay after its start (1), and the start before its finish.
        if (timer.type == 2 || timer.type == 1)
        {
            final List<WorkoutTimer> workoutTimers = fragment.dataModel.getWorkoutTimers(timer.workoutId);
            // linkedIndex is the partner's index in the data model's ordering for this workout.
            final int linkedIndex = TimerSequence.indexOfId(timer.linkedId, workoutTimers);

            // Example: with the start at 2, a finish dragged to 1 gets to = max(1, 3) = 3.
            if (timer.type == 2)
                to = Math.max(to, linkedIndex + 1);
            else
                if (timer.type == 1)
                    to = Math.min(to, linkedIndex - 1);
        }

        fragment.dataModel.moveTimer(timer.id, fragment.workout.id, from, to);

        int direction = 1;
        if (from > to)
            direction = -1;

        if (from == fragment.currentPosition)
            fragment.currentPosition = to;
        else
        {
            // Rows between from and to slide one step toward from; e.g. a move from 1 to 4 with
            // current at 3 makes current 2, and a move from 4 to 1 makes it 4.
            if (Math.min(from, to) <= fragment.currentPosition && fragment.currentPosition <= Math.max(from, to))
                fragment.currentPosition -= direction;
        }

        fragment.adapter.reloadTimers();
    }
}
