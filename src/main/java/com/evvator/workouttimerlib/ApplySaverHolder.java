/*
 * Holds the one ApplySaver, created the first time this class is used.
 */
package com.evvator.workouttimerlib;

final class ApplySaverHolder
{
    static final EditorSaver saver = new ApplySaver();
}
