/*
 * Builds the change-log popup as an alert dialog. Its content is a change-log list view inflated
 * from a layout, and its single OK button closes it through DismissClickListener.
 */
package com.evvator.workouttimerlib.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.evvator.workouttimerlib.LayoutIds;
import com.evvator.workouttimerlib.StringResourceIds;

import it.gmariotti.changelibs.library.view.ChangeLogListView;

/**
 * The dialog showing the change log.
 */
public final class ChangeLogDialogFragment extends SherlockDialogFragment {
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent because the alert dialog becomes its container
        // through setView.
        ChangeLogListView chgList = (ChangeLogListView) li.inflate(LayoutIds.fragment_changelog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(StringResourceIds.changelog_title)
                .setView(chgList)
                .setPositiveButton(android.R.string.ok, new DismissClickListener(this));
        return builder.create();
    }
}
