/*
 * Shows a yes/cancel prompt that the user cannot dismiss without choosing. newInstance stores the
 * title and message resource ids in the fragment arguments, and onCreateDialog reads them back.
 * Yes opens the upgrade screen through UpgradeClickListener, and cancel closes the dialog through
 * CancelClickListener.
 */
package com.evvator.workouttimerlib.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.evvator.workouttimerlib.DrawableIds;

/**
 * The dialog for asking the user if they want to upgrade or not.
 */
public final class UpgradeDialogFragment extends SherlockDialogFragment {
    public static UpgradeDialogFragment newInstance(final int title,
                                               final int message) {
        UpgradeDialogFragment frag = new UpgradeDialogFragment();

        // The ids go into arguments rather than fields so they are still available when the
        // framework recreates the fragment.
        Bundle args = new Bundle(2);
        args.putInt("title", title);
        args.putInt("message", message);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds the placeholder only when the base class wrote nothing, so existing saved entries
        // are left untouched.
        if (outState.isEmpty()) {
            outState.putBoolean("bug:fix", true); // keeps the saved state non-empty
        }
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        int title = getArguments().getInt("title");
        int message = getArguments().getInt("message");

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Non-cancelable means the back key cannot close the dialog, so the user has to press one
        // of the two buttons.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setIcon(ThemeUtils.isDarkTheme(getActivity())
                ? DrawableIds.ic_action_about_dark
                : DrawableIds.ic_action_about);
        builder.setPositiveButton(android.R.string.yes, new UpgradeClickListener(this));
        builder.setNegativeButton(android.R.string.cancel, new CancelClickListener(this));
        return builder.create();
    }
}
