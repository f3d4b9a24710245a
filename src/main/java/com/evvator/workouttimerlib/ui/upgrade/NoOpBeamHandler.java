/*
 * Does nothing on enable and disable, and receive always returns null.
 */
package com.evvator.workouttimerlib.ui.upgrade;

public final class NoOpBeamHandler implements BeamHandler {
    @Override
    public final void enable() {
    }

    @Override
    public final void disable() {
    }

    @Override
    public final Long receive() {
        return null;
    }
}
