/*
 * Holds the one CommitSaver, created the first time this class is used.
 */
package com.evvator.workouttimerlib;

final class CommitSaverHolder
{
    static final EditorSaver saver = new CommitSaver();
}
