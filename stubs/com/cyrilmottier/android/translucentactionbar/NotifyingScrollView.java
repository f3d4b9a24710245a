/*
 * Stand-in for NotifyingScrollView (Cyril Mottier's translucent action bar sample,
 * com.cyrilmottier.android.translucentactionbar), which is not served: a ScrollView that reports
 * each scroll change to its listener.
 */
package com.cyrilmottier.android.translucentactionbar;

import android.content.Context;
import android.widget.ScrollView;

public class NotifyingScrollView extends ScrollView {
    public interface OnScrollChangedListener {
        /** The scroll view moved from (oldX, oldY) to (x, y). */
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    private OnScrollChangedListener listener;

    public NotifyingScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    public OnScrollChangedListener getOnScrollChangedListener() {
        return listener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }
}
