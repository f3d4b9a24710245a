/*
 * Forwards vertical scroll changes of the About screen to a wrapped listener. It also shows the
 * app name as the action bar title only after the view has scrolled past a density-scaled
 * threshold, and clears the title otherwise.
 */
package com.evvator.workouttimerlib.ui;

import android.widget.ScrollView;

import com.actionbarsherlock.app.ActionBar;
import com.evvator.workouttimerlib.StringResourceIds;
import com.cyrilmottier.android.translucentactionbar.NotifyingScrollView;

final class AboutScrollListener implements NotifyingScrollView.OnScrollChangedListener {
    final AboutActivity activity;
    String appName;
    float titleThreshold;
    private final NotifyingScrollView.OnScrollChangedListener delegate;
    private final ActionBar actionBar;

    AboutScrollListener(final AboutActivity activity, final NotifyingScrollView.OnScrollChangedListener delegate, final ActionBar actionBar) {
        this.activity = activity;
        this.delegate = delegate;
        this.actionBar = actionBar;
        appName = activity.getResources().getString(StringResourceIds.app_name);
        // 50 density-independent pixels converted to physical pixels; at density 2.0 the title
        // appears once y exceeds 100.
        titleThreshold = activity.getResources().getDisplayMetrics().density * 50;
    }

    @Override
    public final void onScrollChanged(final ScrollView scrollView, final int x, final int y, final int oldX, final int oldY) {
        // Horizontal-only scrolls are ignored, so neither the delegate nor the title is touched
        // when y is unchanged.
        if (oldY != y) {
            delegate.onScrollChanged(scrollView, x, y, oldX, oldY);
            boolean showTitle = y > titleThreshold;
            actionBar.setTitle(showTitle ? appName : "");
        }
    }
}
