/*
 * Handles the upgrade dialog's positive button by opening UpgradeActivity from the activity
 * hosting the dialog fragment.
 */
package com.evvator.workouttimerlib.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

final class UpgradeClickListener implements DialogInterface.OnClickListener {
    final UpgradeDialogFragment dialog;

    UpgradeClickListener(final UpgradeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // The host activity is looked up at click time through the fragment given at construction.
        FragmentActivity activity = dialog.getActivity();
        Intent intent = new Intent(activity, UpgradeActivity.class);
        activity.startActivity(intent);
    }
}
