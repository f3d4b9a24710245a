/*
 * Click listener for the Done bar button; each click runs the fragment's onDone.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;

final class DoneClickListener implements View.OnClickListener {

	final BaseEditFragment fragment;


	DoneClickListener(BaseEditFragment baseEditFragment) {

		this.fragment = baseEditFragment;
	}


	@Override
	public final void onClick(View v) {

		fragment.onDone();
	}
}
