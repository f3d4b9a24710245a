/*
 * Supplies the repeat choices for the timer form's spinner. The items are the repeat entries
 * resource extended by AddTimerFragment.addCustomRepeatValue with the given maximum. Both the
 * selected view and each drop-down row are restyled with medium text and the theme's light
 * typeface.
 */
package com.evvator.workouttimerlib.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvator.workouttimerlib.ArrayIds;

final class RepeatSpinnerAdapter extends ArrayAdapter {
    final AddTimerFragment owner;
    private final FragmentActivity activity;

    RepeatSpinnerAdapter(final AddTimerFragment owner, FragmentActivity activity, int maxRepeatCount) {
        super(activity, android.R.layout.simple_spinner_item, AddTimerFragment.addCustomRepeatValue(owner.getResources().getStringArray(ArrayIds.entries_repeat), maxRepeatCount));
        this.owner = owner;
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.activity = activity;
    }

    /**
     * The marker byte is not read; this overload builds the same adapter as the three-argument
     * constructor.
     */
    RepeatSpinnerAdapter(final AddTimerFragment owner, final FragmentActivity activity, final int maxRepeatCount, final byte marker) {
        this(owner, activity, maxRepeatCount);
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // The cast holds because the simple spinner item layouts used here consist of a single
        // TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        styleView(activity, view);
        return view;
    }

    /**
     * Shared by getView and getDropDownView, so the closed spinner and its drop-down rows use the
     * same text style.
     */
    private static void styleView(final FragmentActivity activity, final TextView view) {
        view.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
        view.setTypeface(ThemeUtils.getLightTypeface(activity));
    }

    @Override
    public final View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        styleView(activity, view);
        return view;
    }
}
