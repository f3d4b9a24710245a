/*
 * Deletes a timer from storage and from the list adapter. For a repeater start or finish it also
 * deletes the linked partner. It then finds the fragment's current timer again, so currentPosition
 * still points at it after rows shift.
 */
package com.evvator.workouttimerlib.ui;

import com.evvator.workouttimerlib.TimerService;
import com.evvator.workouttimerlib.model.WorkoutTimer;

final class DeleteTimerRunnable implements Runnable
{
    private final int position;
    private final WorkoutTimer timer;
    final ConfirmDeleteListener listener;

    DeleteTimerRunnable(ConfirmDeleteListener listener, int position, WorkoutTimer timer)
    {
        this.listener = listener;
        this.position = position;
        this.timer = timer;
    }

    @Override
    public final void run()
    {
        // Deleting the current timer first resets its state through TimerService.
        if (listener.fragment.currentPosition == position)
            TimerService.updateTimerState(listener.fragment.application, timer, true);

        // The current timer is read before deletion because removals shift indexes; e.g. current
        // at 5 with the deleted row at 2 is found at 4 afterwards. With a negative currentPosition
        // nothing is read and the position is left alone.
        WorkoutTimer currentTimer = null;
        if (listener.fragment.currentPosition >= 0)
            currentTimer = listener.fragment.adapter.getItem(listener.fragment.currentPosition);

        listener.fragment.dataModel.deleteTimer(timer.id);
        listener.fragment.adapter.remove(timer);

        // A repeater (start 1 / finish 2) also removes its linked entry.
        if (timer.type == 2 || timer.type == 1)
        {
            listener.fragment.dataModel.deleteTimer(timer.linkedId);
            // A WorkoutTimer carrying the linked id is built so the adapter can match and remove
            // the partner row.
            listener.fragment.adapter.remove(new WorkoutTimer(timer.linkedId, timer.workoutId, 1, null));
        }

        if (null != currentTimer)
            listener.fragment.currentPosition = listener.fragment.adapter.getPosition(currentTimer);
    }
}
