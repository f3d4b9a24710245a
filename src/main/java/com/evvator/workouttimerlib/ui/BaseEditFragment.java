/*
 * Base for edit screens that replaces the action bar's contents with a Done/Discard bar while the
 * fragment lives and restores the earlier bar in onDestroy. Done calls onBackPressed, which
 * subclasses override to save, then notifies the backup manager. Discard and the default
 * onBackPressed only report -1 to the hosting activity through EditFinishedListener. The activity
 * must implement that listener, and between detach and the next attach a listener that ignores
 * calls takes its place.
 */
package com.evvator.workouttimerlib.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;
import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.LayoutIds;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.model.DataModel;

public abstract class BaseEditFragment extends SherlockFragment {

	protected DataModel dataStore;
	/**
	 * Display options from before this fragment changed them; saved across recreation so onDestroy
	 * restores the original bar, not the custom one.
	 */
	private int previousDisplayOption;
	protected EditFinishedListener listener = noOpListener;
	private static EditFinishedListener noOpListener = new NoOpListener();


	protected final boolean isEditing() {

		// Arguments must be set, since a null bundle throws here.
		return IntentActions.editAction.equals(getArguments().getString("action"));
	}


	public boolean onBackPressed() {

		onDiscard();
		return false;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {

		dataStore = Application.getDataModel();

		super.onCreate(savedInstanceState);

		ActionBar ab = getSherlockActivity().getSupportActionBar();
		LayoutInflater inflator = (LayoutInflater) ab.getThemedContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(LayoutIds.actionbar_custom_view_done_discard, null);
		v.findViewById(ViewIds.actionbar_done).setOnClickListener(new DoneClickListener(this));
		v.findViewById(ViewIds.actionbar_discard).setOnClickListener(new DiscardClickListener(this));

		// After recreation the bar already shows the custom view, so the saved value is used
		// instead of reading it again.
		if (savedInstanceState != null) {
			previousDisplayOption = savedInstanceState.getInt("previousDisplayOption");
		}
		else {
			previousDisplayOption = ab.getDisplayOptions();
		}
		// The mask covers custom, home and title, but only custom is set, so home and title are
		// hidden.
		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM
				| ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
		ab.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT));
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		outState.putInt("previousDisplayOption", previousDisplayOption);
	}


	@Override
	public void onDestroy() {

		super.onDestroy();

		getSherlockActivity().getSupportActionBar().setDisplayOptions(previousDisplayOption);
	}


	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);

		// The hosting activity must implement EditFinishedListener, or attaching fails.
		if (!(activity instanceof EditFinishedListener)) {
			throw new IllegalStateException("Activity must implement fragment's callbacks.");
		}

		listener = (EditFinishedListener) activity;
	}


	@Override
	public void onDetach() {

		super.onDetach();
		listener = noOpListener;
	}


	protected final void onDone() {

		onBackPressed();

		FragmentActivity activity = getActivity();
		// Backup is signalled only while the fragment is still attached.
		if (activity != null) {
			Application.getBackupManager().dataChanged();
		}
	}


	protected final void onDiscard() {

		listener.onSelected(-1L);
	}
}
