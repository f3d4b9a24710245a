/*
 * Handles a long press on a timer row. With no action mode open, it records the row in
 * selectedPosition, checks it, and starts a contextual action mode with TimerActionModeCallback.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final WorkoutDetailFragment fragment;

    ItemLongClickListener(WorkoutDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View view, int position, long id)
    {
        boolean handled = true;
        // If an action mode is already open, it is only invalidated and the press is reported as
        // not consumed.
        if (fragment.actionMode != null)
        {
            fragment.actionMode.invalidate();
            handled = false;
        }
        else
        {
            fragment.selectedPosition = position;
            fragment.listView.requestFocusFromTouch();
            fragment.listView.setItemChecked(position, true);
            fragment.actionMode = fragment.getSherlockActivity().startActionMode(new TimerActionModeCallback(fragment));
        }
        return handled;
    }
}
