/*
 * Pairs a row View with its TimerViewHolder; both fields are final and set once.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;

final class ViewHolder
{
    final View view;
    final TimerViewHolder holder;

    public ViewHolder(View view, TimerViewHolder holder)
    {
        this.view = view;
        this.holder = holder;
    }
}
