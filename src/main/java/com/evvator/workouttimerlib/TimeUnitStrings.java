package com.evvator.workouttimerlib;

/**
 * Resource ids of the hours, minutes, seconds and times strings.
 */
public final class TimeUnitStrings {
    /**
     * The values run opposite to the field order. times is 2131689472, seconds 2131689473, minutes
     * 2131689474 and hours 2131689475. None of them is a constant expression, because each is set
     * in the static block.
     */
    public static final int hours;
    public static final int minutes;
    public static final int seconds;
    public static final int times;

    static {
        hours = 2131689475;
        minutes = 2131689474;
        seconds = 2131689473;
        times = 2131689472;
    }
}
