package com.evvator.workouttimerlib.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.evvator.workouttimerlib.AppHelper;
import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.DrawableIds;
import com.evvator.workouttimerlib.LayoutIds;
import com.evvator.workouttimerlib.MenuIds;
import com.evvator.workouttimerlib.StringResourceIds;
import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.list.DragShadowController;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;

/**
 * A list fragment representing a list of Workouts. This fragment
 * also supports tablet devices by allowing list items to be given an
 * 'activated' state upon selection. This helps indicate which item is
 * currently being viewed in a {@link WorkoutDetailFragment}.
 * <p/>
 * Activities containing this fragment MUST implement the {@link SelectionListener}
 * interface.
 */
public class WorkoutListFragment extends SherlockListFragment {
    /**
     * A no-op listener stands in while the fragment is detached, so clicks never reach a stale or
     * null activity.
     */
    private static SelectionListener DEFAULT_CALLBACKS = new NoopSelectionListener();

    protected TextView emptyView;
    protected ListView listView;
    protected WorkoutListAdapter adapter;
    protected Application application;
    protected ActionMode actionMode;
    protected DataModel dataModel;
    // The fragment's current callback object, which is notified of list item clicks.
    protected SelectionListener callbacks = WorkoutListFragment.DEFAULT_CALLBACKS;

    // The current activated item position.
    protected int activatedPosition = ListView.INVALID_POSITION;
    /**
     * Turns on activate-on-click mode. When this mode is on, list items will be
     * given the 'activated' state when touched.
     */
    protected int choiceMode = ListView.CHOICE_MODE_NONE;

    /**
     * application and dataModel are set before super.onCreate, so they are ready for any callback
     * that runs during it.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        application = (Application) getActivity().getApplication();
        dataModel = Application.getDataModel();
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.list, container, false);
        emptyView = (TextView) view.findViewById(android.R.id.empty);
        emptyView.setTypeface(ThemeUtils.getLightTypeface(getActivity()));
        emptyView.setText(StringResourceIds.empty_workoutlist_text);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = getListView();
        listView.setEmptyView(emptyView);
        listView.setDivider(null);

        // The adapter starts empty and is filled by reloadWorkouts below. The layout's list must
        // be a DragSortListView, or the cast further down fails.
        adapter = new WorkoutListAdapter(getActivity(), listView, new ArrayList<Workout>());
        setListAdapter(adapter);

        listView.setOnItemLongClickListener(new WorkoutLongClickListener(this));

        DragSortListView dragListView = (DragSortListView) listView;
        DragShadowController controller = new DragShadowController(dragListView);
        dragListView.setFloatViewManager(controller);
        dragListView.setOnTouchListener(controller);

        dragListView.setDropListener(new WorkoutDragListener(this));
        dragListView.setRemoveListener(new WorkoutRemoveListener(this));

        reloadWorkouts();

        // The position is restored only after the reload, so it indexes a filled adapter.
        if (savedInstanceState != null && savedInstanceState.containsKey("activated_position")) {
            // Restore activated item position.
            setActivatedPosition(savedInstanceState.getInt("activated_position"));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MenuIds.workouts, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Needs the adapter, so it must not run before onViewCreated. The activity calls it after data
     * changes.
     */
    public final void reloadWorkouts() {
        adapter.setItems(dataModel.getWorkouts());
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadWorkouts();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppHelper.sendScreenView(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Activities containing this fragment must implement its callbacks.
        if (!(activity instanceof SelectionListener)) {
            throw new IllegalStateException(
                    "Activity must implement fragment's callbacks.");
        }
        callbacks = (SelectionListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Reset the active callbacks interface to the no-op callbacks.
        callbacks = WorkoutListFragment.DEFAULT_CALLBACKS;
    }

    /**
     * While an action mode is open, tapping the activated row ends the mode and tapping another
     * row moves it. In one-pane mode such a tap never opens the detail.
     */
    @Override
    public void onListItemClick(ListView listView, View view, int position,
                                long id) {
        if (actionMode != null) {
            if (position == activatedPosition) {
                actionMode.finish();
                actionMode = null;
            } else {
                activatedPosition = position;
                actionMode.invalidate();
            }
            if (choiceMode == ListView.CHOICE_MODE_NONE) {
                return;
            }
        }

        // Notify the active callbacks interface (the activity, if the
        // fragment is attached to one) that an item has been selected.
        if (choiceMode != ListView.CHOICE_MODE_NONE) {
            callbacks.setSelectedId(((Workout) adapter.getItem(position)).id);
        }
        setActivatedPosition(position);

        if (choiceMode == ListView.CHOICE_MODE_NONE) {
            callbacks.setSelectedId(((Workout) adapter.getItem(position)).id);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a real position is saved, so onViewCreated restores only when the key exists.
        if (activatedPosition != ListView.INVALID_POSITION) {
            // Serialize and persist the activated item position.
            outState.putInt("activated_position", activatedPosition);
        }
        if (outState.isEmpty()) {
            outState.putBoolean("bug:fix", true); // keeps the saved state non-empty
        }
    }

    /**
     * Uses getListView, so it is valid only once the fragment's view exists.
     */
    public final void setChoiceEnabled(boolean activateOnItemClick) {
        choiceMode = activateOnItemClick
                ? ListView.CHOICE_MODE_SINGLE
                : ListView.CHOICE_MODE_NONE;
        getListView().setChoiceMode(choiceMode);
    }

    /**
     * The row is checked only when an action mode or choice mode is active and the position is
     * valid. Otherwise it is unchecked.
     */
    public final void setActivatedPosition(int position) {
        activatedPosition = position;
        boolean actionModeIsActive = actionMode != null || choiceMode != ListView.CHOICE_MODE_NONE;
        listView.setItemChecked(position, actionModeIsActive && position != ListView.INVALID_POSITION);
    }

    /**
     * Returns quietly when detached. The dialog cannot be cancelled, so the user must pick yes or
     * cancel, and a yes passes both the position and the workout.
     */
    protected final void confirmDelete(final int position) {
        final SherlockFragmentActivity activity = getSherlockActivity();
        if (activity == null) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final Resources res = getResources();
        final Workout workout = (Workout) adapter.getItem(position);

        builder.setTitle(StringResourceIds.confirm_delete);
        builder.setCancelable(false);
        builder.setMessage(res.getString(StringResourceIds.confirm_delete_workout, workout.name));
        builder.setIcon(ThemeUtils.isDarkTheme(getActivity())
                ? DrawableIds.ic_delete_dark
                : DrawableIds.ic_delete);
        builder.setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this, position, workout));
        builder.setNegativeButton(android.R.string.cancel, new CancelDialogListener(this));
        builder.show();
    }
}
