/*
 * Handles the change-log dialog's OK button by dismissing the dialog; unlike cancel, this does not
 * trigger cancel handling.
 */
package com.evvator.workouttimerlib.ui;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final ChangeLogDialogFragment dialog;

    DismissClickListener(final ChangeLogDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
