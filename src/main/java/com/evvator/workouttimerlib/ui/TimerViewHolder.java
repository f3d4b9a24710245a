package com.evvator.workouttimerlib.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of one timer or repeater row, kept in the row's tag. A field is null where the row's
 * layout lacks that view.
 */
final class TimerViewHolder
{
    final TextView primaryText;
    final TextView secondaryText;
    final ProgressBar progressBar;
    final View divider;
    final View background;
    final TextView repeatText;

    TimerViewHolder(TextView primaryText, TextView secondaryText, ProgressBar progressBar, View divider, View background, TextView repeatText)
    {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.progressBar = progressBar;
        this.divider = divider;
        this.background = background;
        this.repeatText = repeatText;
    }
}
