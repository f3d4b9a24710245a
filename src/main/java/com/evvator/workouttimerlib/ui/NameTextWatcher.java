/*
 * Clears the workout-name validation error on the edit fragment once the user starts typing into
 * the name field.
 */
package com.evvator.workouttimerlib.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class NameTextWatcher implements TextWatcher {
    final WorkoutEditFragment owner;

    NameTextWatcher(final WorkoutEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {

    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        // Acts only while an error is set. An edit that inserts characters (after > 0) drops the
        // message, while a pure deletion re-applies the existing error.
        if (owner.errorMessage != null) {
            if (after > 0) {
                owner.errorMessage = null;
            }
            owner.nameEditText.setError(owner.errorMessage);
        }
    }

    @Override
    public final void afterTextChanged(final Editable editable) {

    }
}
