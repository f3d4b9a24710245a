/*
 * Stand-in for the number picker dialog of the betterpickers library
 * (com.doomonafireball.betterpickers.numberpicker), which is not served with its dependencies: a
 * dialog with a digits-only field and an OK button. OK hands the number entered to the target
 * fragment, which implements NumberPickerDialogHandler; with the field empty, OK hands nothing.
 */
package com.doomonafireball.betterpickers.numberpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

public class NumberPickerDialogFragment extends DialogFragment {
    /** Implemented by the target fragment of a picker built with NumberPickerBuilder. */
    public interface NumberPickerDialogHandler {
        /** Receives the number the user entered. */
        void onDialogNumberSet(int number);
    }

    private static final String STYLE = "style";

    static NumberPickerDialogFragment newInstance(int style) {
        NumberPickerDialogFragment fragment = new NumberPickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(STYLE, style);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int style = getArguments().getInt(STYLE);
        Context context = style != 0 ? new ContextThemeWrapper(getActivity(), style) : getActivity();
        final EditText digits = new EditText(context);
        digits.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Nine digits always fit in an int.
        digits.setFilters(new InputFilter[] { new InputFilter.LengthFilter(9) });
        return new AlertDialog.Builder(getActivity())
                .setView(digits)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = digits.getText().toString();
                        if (text.length() > 0) {
                            ((NumberPickerDialogHandler) getTargetFragment()).onDialogNumberSet(Integer.parseInt(text));
                        }
                    }
                })
                .create();
    }
}
