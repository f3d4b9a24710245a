/*
 * Grows a view's layout height from zero toward the given pixel height, frame by frame, requesting
 * a layout after each change.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation extends Animation {
    private final int height;
    private final View view;

    ExpandAnimation(View view, int height) {
        this.view = view;
        this.height = height;
    }

    /**
     * At interpolatedTime 0.25 and a height of 400, the view is 100 pixels tall.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // At the end, WRAP_CONTENT lets the view settle at its natural size.
        this.view.getLayoutParams().height = interpolatedTime == 1.0f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int)(interpolatedTime * this.height);
        this.view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
