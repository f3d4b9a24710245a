/*
 * Stand-in for the number picker builder of the betterpickers library
 * (com.doomonafireball.betterpickers.numberpicker), which is not served; kept under the short name
 * the app's code calls it by, with only the members it calls. d() shows a NumberPickerDialogFragment
 * in which the user enters a whole number; OK hands it to the target fragment's f.a(int).
 */
package com.doomonafireball.betterpickers.numberpicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class b {
    private FragmentManager manager;
    private Fragment target;
    private int style;

    /** The fragment manager the dialog is shown with. */
    public b a(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    /**
     * a(), b() and c() are settings the caller chains without arguments. This stand-in's dialog
     * takes digits only (a whole number, no sign, no decimal point), so they leave nothing to set.
     */
    public b a() {
        return this;
    }

    public b b() {
        return this;
    }

    public b c() {
        return this;
    }

    /** The fragment that gets the number; it implements f. */
    public b a(Fragment target) {
        this.target = target;
        return this;
    }

    /** The style the dialog's content is drawn in (0: the activity's own theme). */
    public b a(int style) {
        this.style = style;
        return this;
    }

    /** Shows the dialog. */
    public void d() {
        NumberPickerDialogFragment dialog = NumberPickerDialogFragment.newInstance(style);
        dialog.setTargetFragment(target, 0);
        dialog.show(manager, "number_picker_dialog");
    }
}
