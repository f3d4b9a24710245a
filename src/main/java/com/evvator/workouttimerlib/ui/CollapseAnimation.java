/*
 * Shrinks a view's layout height from the given pixel height to zero, frame by frame, then sets
 * the view GONE on the final frame.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class CollapseAnimation extends Animation {
    private final int height;
    private final View view;

    CollapseAnimation(View view, int height) {
        this.view = view;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        if (interpolatedTime == 1.0f) {
            this.view.setVisibility(View.GONE);
            return;
        }
        // At interpolatedTime 0.5 and a height of 200, the view is 200 - 100 = 100 pixels tall.
        this.view.getLayoutParams().height = this.height - (int)(this.height * interpolatedTime);
        this.view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
