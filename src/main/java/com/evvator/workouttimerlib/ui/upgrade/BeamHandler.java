/*
 * Lets screens turn workout beaming on or off and read a received workout id.
 */
package com.evvator.workouttimerlib.ui.upgrade;

public interface BeamHandler {
    void enable();

    void disable();

    Long receive();
}
