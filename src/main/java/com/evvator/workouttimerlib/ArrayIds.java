/*
 * Names fixed int array ids, kept as compile-time constants so that each class reading them gets
 * its own copy of the values.
 */
package com.evvator.workouttimerlib;

public final class ArrayIds
{
    public static final int entries_repeat = 0x7f0e0004;

    public static final int entries_screen_brightness = 0x7f0e0003;

    public static final int entries_themes = 0x7f0e0001;

    public static final int entryvalues_screen_brightness = 0x7f0e0002;

    public static final int entryvalues_themes = 0x7f0e0000;
}
