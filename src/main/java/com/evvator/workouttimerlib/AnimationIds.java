/*
 * Names fixed int animation ids; since they are compile-time constants, each class that reads them
 * gets its own copy of the value.
 */
package com.evvator.workouttimerlib;

public final class AnimationIds
{
    public static final int expand = 0x7f040000;

    public static final int fade_out_big = 0x7f040001;

    public static final int remove = 0x7f040002;
}
