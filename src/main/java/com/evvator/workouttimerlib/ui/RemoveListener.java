/*
 * Passes the drag-sort list's remove callback to confirmDelete, so a row is deleted only after the
 * user confirms in a dialog.
 */
package com.evvator.workouttimerlib.ui;

import com.mobeta.android.dslv.DragSortListView;

final class RemoveListener implements DragSortListView.RemoveListener
{
    final WorkoutDetailFragment fragment;

    RemoveListener(WorkoutDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void remove(int index)
    {
        fragment.confirmDelete(index);
    }
}
