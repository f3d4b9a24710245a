/*
 * Keeps one shared BackupManager, created from Application.instance on first use.
 */
package com.evvator.workouttimerlib;

import android.app.backup.BackupManager;

final class BackupHolder
{
    static final BackupManager backupManager = new BackupManager(Application.instance);
}
