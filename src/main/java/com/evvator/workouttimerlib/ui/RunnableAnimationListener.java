/*
 * Adapts a Runnable to an animation listener: the Runnable runs when the animation ends, and start
 * and repeat events are ignored, as ThemeUtils.animateChildAt relies on.
 */
package com.evvator.workouttimerlib.ui;

import android.view.animation.Animation;

final class RunnableAnimationListener implements Animation.AnimationListener {
    private final Runnable runnable;

    RunnableAnimationListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.runnable.run();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}


    @Override
    public void onAnimationStart(Animation animation) {}

}
