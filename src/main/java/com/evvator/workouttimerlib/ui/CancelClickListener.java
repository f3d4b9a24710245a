/*
 * Handles the upgrade dialog's negative button by cancelling the dialog, which runs any cancel
 * handling before it is dismissed.
 */
package com.evvator.workouttimerlib.ui;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final UpgradeDialogFragment dialog;

    CancelClickListener(final UpgradeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.cancel();
    }
}
