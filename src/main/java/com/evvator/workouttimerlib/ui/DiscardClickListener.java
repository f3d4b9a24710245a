/*
 * Click listener for the Discard bar button; each click calls the fragment's onDiscard, which
 * reports -1 to the edit listener.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;

final class DiscardClickListener implements View.OnClickListener {

	final BaseEditFragment fragment;


	DiscardClickListener(BaseEditFragment baseEditFragment) {

		this.fragment = baseEditFragment;
	}


	@Override
	public final void onClick(View v) {

		fragment.onDiscard();
	}
}
