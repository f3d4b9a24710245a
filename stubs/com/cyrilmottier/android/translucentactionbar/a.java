/*
 * Stand-in for the scroll listener of NotifyingScrollView (Cyril Mottier's translucent action bar
 * sample, com.cyrilmottier.android.translucentactionbar), which is not served; kept under the short
 * name the app's code calls it by.
 */
package com.cyrilmottier.android.translucentactionbar;

import android.widget.ScrollView;

public interface a {
    /** The scroll view moved from (oldX, oldY) to (x, y). */
    void a(ScrollView scrollView, int x, int y, int oldX, int oldY);
}
