/*
 * Stand-in for the number picker builder of the betterpickers library
 * (com.doomonafireball.betterpickers.numberpicker), which is not served with its dependencies; only
 * the members the app's code calls. show() shows a NumberPickerDialogFragment in which the user
 * enters a whole number; OK hands it to the target fragment's
 * NumberPickerDialogHandler.onDialogNumberSet(int).
 */
package com.doomonafireball.betterpickers.numberpicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class NumberPickerBuilder {
    private FragmentManager manager;
    private Fragment target;
    private int style;

    /** The fragment manager the dialog is shown with. */
    public NumberPickerBuilder setFragmentManager(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    /**
     * a(), b() and c() are settings the caller chains without arguments. This stand-in's dialog
     * takes digits only (a whole number, no sign, no decimal point), so they leave nothing to set.
     */
    public NumberPickerBuilder a() {
        return this;
    }

    public NumberPickerBuilder b() {
        return this;
    }

    public NumberPickerBuilder c() {
        return this;
    }

    /** The fragment that gets the number; it implements NumberPickerDialogHandler. */
    public NumberPickerBuilder setTargetFragment(Fragment target) {
        this.target = target;
        return this;
    }

    /** The style the dialog's content is drawn in (0: the activity's own theme). */
    public NumberPickerBuilder setStyleResId(int style) {
        this.style = style;
        return this;
    }

    /** Shows the dialog. */
    public void show() {
        NumberPickerDialogFragment dialog = NumberPickerDialogFragment.newInstance(style);
        dialog.setTargetFragment(target, 0);
        dialog.show(manager, "number_picker_dialog");
    }
}
