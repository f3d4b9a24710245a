/*
 * Shows one workout's timers in a drag-sortable list and mirrors the state of TimerService in it.
 * onCreate loads the workout and builds the adapter and the broadcast receiver. onResume reloads
 * the timers, restores currentPosition from the service's current timer, registers the receiver
 * and posts a resume or fade-in runnable; onPause undoes the registration, stops the refresh
 * countdown and saves the current timer. Taps start or pause timers through TimerService, and
 * broadcasts come back through TimerBroadcastReceiver to startTimer, onTimerPaused and
 * onTimerFinished. The helper listeners and runnables in this package read and write
 * currentPosition, adapter, countDownTimer and wakeLock directly.
 */
package com.evvator.workouttimerlib.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.evvator.workouttimerlib.AnimationIds;
import com.evvator.workouttimerlib.AppHelper;
import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.DrawableIds;
import com.evvator.workouttimerlib.LayoutIds;
import com.evvator.workouttimerlib.MenuIds;
import com.evvator.workouttimerlib.StringResourceIds;
import com.evvator.workouttimerlib.TimerService;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.list.DragShadowController;
import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.evvator.workouttimerlib.ui.phone.AddRepeaterActivity;
import com.evvator.workouttimerlib.ui.phone.AddTimerActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;

public final class WorkoutDetailFragment extends SherlockListFragment
{
    protected Application application;
    protected SharedPreferences preferences;
    protected Workout workout;
    protected ListView listView;
    protected TextView emptyView;
    protected ActionMode actionMode;

    /**
     * Non-null only while a RefreshTimer is ticking; onPrepareOptionsMenu hides the reset item
     * while it is set, and cancelCountDown clears it.
     */
    protected volatile CountDownTimer countDownTimer;
    /**
     * Held from the first startTimer until cancelCountDown; startTimer creates one only when this
     * is null, so at most one lock is held.
     */
    protected volatile PowerManager.WakeLock wakeLock;

    protected DataModel dataModel;
    protected BroadcastReceiver receiver;
    protected TimerListAdapter adapter;
    
    /**
     * Adapter index of the selected or running timer. It can be negative: onSaveInstanceState
     * skips -1, and onResume selects a row again when it is below zero.
     */
    protected int currentPosition = 0;
    protected boolean showMillis = false;
    /**
     * Row targeted by the contextual action mode; it stays -1 until a long press sets it.
     */
    int selectedPosition = -1;
    /**
     * Icon resources for the adapter's play/pause swap; onCreate switches both to dark variants
     * under the dark theme.
     */
    protected int playIcon = DrawableIds.ic_play_over;
    protected int pauseIcon = DrawableIds.ic_pause_over;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        final SherlockFragmentActivity activity = getSherlockActivity();
        application = (Application) activity.getApplication();
        // dataModel is set here because the workout lookup below depends on it.
        dataModel = application.getDataModel();
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // The argument supplies the workout id; saved state, when present, overrides both it and
        // currentPosition, so a recreated fragment shows the same workout.
        long workoutId = getArguments().getLong("workout_id", -1);
        if (savedInstanceState != null)
        {
            currentPosition = savedInstanceState.getInt("currentPosition", 0);
            // No default is given, so a bundle without the key yields 0; onSaveInstanceState
            // always writes this key.
            workoutId = savedInstanceState.getLong("currentWorkoutId");
        }
        this.workout = dataModel.getWorkout(workoutId);

        if (ThemeUtils.isDarkTheme(activity)) {
            playIcon = DrawableIds.ic_play_over_dark;
            pauseIcon = DrawableIds.ic_pause_over_dark;
        }

        // The adapter starts empty and is filled by reloadTimers in onResume.
        this.adapter = new TimerListAdapter(this, activity, new ArrayList<WorkoutTimer>());
        setListAdapter(adapter);
        setHasOptionsMenu(true);
        // One receiver serves the fragment's whole lifetime: onResume registers it and onPause
        // unregisters it.
        this.receiver = new TimerBroadcastReceiver(this);
    }

    public Workout getWorkout()
    {
        return workout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // -1 is not written, so a restore falls back to position 0.
        if (currentPosition != -1)
            outState.putInt("currentPosition", currentPosition);

        outState.putLong("currentWorkoutId", workout.id);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(LayoutIds.list, container, false);
        this.emptyView = (TextView) rootView.findViewById(android.R.id.empty);
        this.emptyView.setTypeface(ThemeUtils.getLightTypeface(getActivity()));
        this.emptyView.setText(StringResourceIds.empty_timerlist_text);
        return rootView;
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        listView = getListView();
        listView.setEmptyView(emptyView);
        listView.setDivider(null);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemLongClickListener(new ItemLongClickListener(this));
        // The cast requires the inflated list layout to hold a DragSortListView; the same
        // controller draws the drag shadow and handles touches.
        final DragSortListView dragSortListView = (DragSortListView) listView;
        final DragShadowController controller = new DragShadowController(dragSortListView);
        dragSortListView.setFloatViewManager(controller);
        dragSortListView.setOnTouchListener(controller);
        dragSortListView.setDropListener(new DropListener(this));
        dragSortListView.setRemoveListener(new RemoveListener(this));
    }

    @Override
    public void onPause()
    {
        // Unregistering first means no broadcast can restart ticking while the fragment is paused.
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(receiver);
        // This also releases any wake lock taken by startTimer.
        cancelCountDown();
        // The bounds check covers a negative position and a list shorter than it, e.g. after
        // deletions.
        if (currentPosition >= 0 && adapter.getCount() > currentPosition)
        {
            WorkoutTimer timer = adapter.getItem(currentPosition);
            // Persists the current timer through TimerService before the fragment leaves the
            // screen.
            TimerService.saveTimer(application, timer);
        }
        // An open action mode is finished and dropped, so it does not outlive the pause.
        if (actionMode != null)
        {
            actionMode.finish();
            actionMode = null;
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Preferences are read on every resume, so changes made elsewhere take effect here.
        showMillis = preferences.getBoolean("show_millis", false);
        // Reloading first makes the position lookup below use the current ordering.
        adapter.reloadTimers();

        Runnable resumeRunnable = null;

        WorkoutTimer current = TimerService.loadCurrentTimer(application);
        // Only a current timer from this workout moves currentPosition. A timer from another
        // workout leaves the restored position, and an empty list posts nothing.
        if (current != null && current.workoutId == workout.id)
        {
            currentPosition = adapter.getPosition(current);
            resumeRunnable = new ResumeTimerRunnable(this, current);
        }
        else
            if (adapter.getCount() > 0)
                resumeRunnable = new FadeInRunnable(this);

        // Falls back to the first type 0 row when no position was found or the loaded timer
        // reports isTimed; current may belong to another workout here.
        if (currentPosition < 0 || (null != current && current.isTimed()))
            selectFirstNotStarted();

        IntentFilter filter = new IntentFilter();
        filter.addAction(IntentActions.timerFinishedAction);
        filter.addAction(IntentActions.timerPauseAction);
        filter.addAction(IntentActions.timerStartAction);
        // Registered with the application context, the same context onPause unregisters from.
        LocalBroadcastManager.getInstance(application.getApplicationContext()).registerReceiver(receiver, filter);
        refreshOptionsMenu();
        if (null != resumeRunnable)
        {
            // Posting defers the runnable to the UI thread's queue, so it runs after onResume
            // returns.
            listView.post(resumeRunnable);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        AppHelper.sendScreenView(getActivity(), getClass().getSimpleName());
    }

    // For com.actionbarsherlock:
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MenuIds.timers, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        boolean resettableTimers = false;
        // Reset is offered only while no countdown runs; the loop stops at the first timer that is
        // not at full time or has completed repeats.
        if (countDownTimer == null)
        {
            final int numberOfTimers = adapter.getCount();
            for (int timerPosition = 0; timerPosition < numberOfTimers && !resettableTimers; timerPosition++)
            {
                WorkoutTimer timer = adapter.getItem(timerPosition);
                if (!timer.isFullTime() || timer.repeatsDone != 0)
                    resettableTimers = true;
            }
        }
        // The timers menu resource must contain this item, or findItem returns null.
        menu.findItem(ViewIds.menu_timers_reset_timers).setVisible(resettableTimers);
    }

    // For com.actionbarsherlock:
    @Override
    public boolean onOptionsItemSelected(final com.actionbarsherlock.view.MenuItem item)
    {
        final int itemId = item.getItemId();
        if (itemId == ViewIds.menu_timers_add_timer)
        {
            startActivity(AddTimerActivity.createIntent(getActivity(), workout.id));
            return true;
        }
        else
        {
            if (itemId == ViewIds.menu_timers_reset_timers)
            {
                // Uses the same test as onPrepareOptionsMenu, so the timers that made Reset
                // visible are exactly the ones reset.
                final int numberOfTimers = adapter.getCount();
                for (int timerPosition = 0; timerPosition < numberOfTimers; timerPosition++)
                {
                    WorkoutTimer timer = adapter.getItem(timerPosition);
                    if (!timer.isFullTime() || timer.repeatsDone != 0)
                        TimerService.updateTimerState(application, timer, true);
                }
                // After resetting, the selection returns to the first type 0 row and the list
                // scrolls to the top.
                selectFirstNotStarted();
                listView.smoothScrollToPosition(0);
                adapter.notifyDataSetChanged();
                refreshOptionsMenu();

                return true;
            }
            else
            {
                if (itemId == ViewIds.menu_timers_add_repeat)
                {
                    startActivity(AddRepeaterActivity.createIntent(getActivity(), workout.id));
                    return true;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets currentPosition to the first row whose type is 0, skipping repeater start (1) and
     * finish (2) rows; e.g. types [1, 0, 0, 2] give 1. If no such row exists, currentPosition is
     * left unchanged.
     */
    final void selectFirstNotStarted()
    {
        final int numberOfTimers = adapter.getCount();
        for (int timerPosition = 0; timerPosition < numberOfTimers; timerPosition++)
        {
            WorkoutTimer timer = adapter.getItem(timerPosition);
            if (timer.type == 0)
            {
                currentPosition = timerPosition;
                break;
            }
        }
    }

    @Override
    public void onListItemClick(final ListView listView, final View view, final int position, final long id)
    {
        // While an action mode is open, taps only change its target: tapping the selected row
        // closes the mode, and tapping another row makes that row the selection.
        if (actionMode != null)
        {
            if (position == selectedPosition)
            {
                actionMode.finish();
                actionMode = null;
            }
            else
            {
                selectedPosition = position;
                actionMode.invalidate();
            }
        }
        else
        {
            // Outside action mode the tapped row is unchecked, so single-choice checking is used
            // only by the action mode.
            this.listView.setItemChecked(position, false);

            WorkoutTimer newTimer = adapter.getItem(position);
            // Repeater start (1) and finish (2) entries cannot be started themselves.
            if (newTimer.type == 2 || newTimer.type == 1)
                return;

            // The service's current timer and its running flag decide whether this tap starts,
            // pauses or is refused.
            WorkoutTimer oldTimer = TimerService.loadCurrentTimer(application);
            boolean timerRunning = TimerService.isRunning(application);

            final int oldPosition = this.currentPosition;
            // currentPosition moves to the tapped row before the branches, so every branch below
            // also selects it.
            this.currentPosition = position;
            // Tapping the already selected row toggles it: pause if this timer is the running one,
            // a toast naming the other workout if a different timer runs, otherwise start.
            if (position == oldPosition)
            {
                if (timerRunning)
                {
                    if (oldTimer != null && oldTimer.id == newTimer.id)
                    {
                        TimerService.stopTimer(application, newTimer, position, false);
                        EasyTracker.getInstance(getActivity()).send(MapBuilder.createEvent("UX", "Timers", "Pause", null).build());
                    }
                    else
                    {
                        final Workout runningWorkout = dataModel.getWorkout(oldTimer.workoutId);
                        Toast.makeText(getActivity(), getString(StringResourceIds.timer_already_running_other_workout, runningWorkout.name), Toast.LENGTH_SHORT).show();
                        EasyTracker.getInstance(getActivity()).send(MapBuilder.createEvent("UX", "Timers", "NoPause_OtherWorkout", null).build());
                    }
                }
                else
                {
                    TimerService.startTimer(application, newTimer, position);
                    EasyTracker.getInstance(getActivity()).send(MapBuilder.createEvent("UX", "Timers", "Start", null).build());
                }
            }
            else
            {
                // Tapping a different row pauses the old row's timer only if that timer is the one
                // running, then animates the old row; the new row is selected but not started.
                if (timerRunning)
                {
                    WorkoutTimer oldTimerObject = adapter.getItem(oldPosition);
                    if (oldTimer != null && oldTimer.id == oldTimerObject.id)
                    {
                        TimerService.stopTimer(application, oldTimerObject, oldPosition, false);
                        EasyTracker.getInstance(getActivity()).send(MapBuilder.createEvent("UX", "Timers", "PauseIndirect", null).build());
                    }
                }

                final FragmentActivity activity = getActivity();
                final Animation inAnim = AnimationUtils.loadAnimation(activity, AnimationIds.expand);
                // The expand animation plays on the previously selected row, with no runnable on
                // completion.
                ThemeUtils.animateChildAt(this.listView, oldPosition, inAnim, null);
            }

            refreshOptionsMenu();
        }
    }

    final void resetTimer(WorkoutTimer timer)
    {
        // The reset icon fades out and the play icon takes its place; updateTimerState with true
        // is the same call the Reset menu item uses.
        adapter.animateImageSwitch(DrawableIds.ic_reset, AnimationIds.fade_out_big, true, playIcon);
        TimerService.updateTimerState(application, timer, true);
        adapter.notifyDataSetChanged();
        EasyTracker.getInstance(getActivity()).send(MapBuilder.createEvent("UX", "Timers", "Reset", null).build());
    }

    protected final void onTimerFinished(WorkoutTimer timer, boolean workoutFinished)
    {
        // A finished workout ends ticking and releases the wake lock through cancelCountDown; a
        // single finished timer only shows a toast.
        if (workoutFinished)
        {
            // getString and getActivity need the fragment attached, so toasts and redraws are
            // skipped when it is not.
            if (!isDetached() && isAdded())
            {
                final String text = getString(StringResourceIds.workout_title_finished, workout.name);
                Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
            }

            adapter.animateImageSwitch(pauseIcon, AnimationIds.fade_out_big, false, playIcon);
            cancelCountDown();
            refreshOptionsMenu();
        }
        else
        {
            if (!isDetached() && isAdded())
            {
                // A blank or null name falls back to the 1-based row number; e.g. an unnamed timer
                // at index 2 shows as 3.
                final String timerName = timer.name == null || timer.name.trim().length() == 0 ? String.valueOf(adapter.getPosition(timer) + 1) : timer.name;
                final String text = getString(StringResourceIds.timer_title_finished, timerName);

                Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
            }
        }

        if (!isDetached() && isAdded())
            adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("deprecation")
    protected final void startTimer(WorkoutTimer timer, int position)
    {
        // Set even when detached, so the position holds until the view returns.
        this.currentPosition = position;
        if (!isDetached() && isAdded())
        {
            // Scroll smoothly to the correct position
            listView.smoothScrollToPosition(position);

            // Update the timer ticks.
            if (countDownTimer != null)
                countDownTimer.cancel();

            // The tick interval is timer.seconds clamped to 50..1000 ms: 30 gives 50, 400 gives
            // 400 and 5000 gives 1000. The earlier countdown is cancelled above, so only one
            // RefreshTimer ticks.
            final int tickLength = Math.min(1000, Math.max(50, timer.seconds));
            // The countdown lasts for the timer's remaining ms, so ticking stops by itself when
            // the timer should end.
            countDownTimer = new RefreshTimer(this, timer.getRemainingMs(), tickLength);
            countDownTimer.start();

            // Change the play icon to a pause icon.
            adapter.animateImageSwitch(playIcon, AnimationIds.fade_out_big, false, pauseIcon);
        }

        refreshOptionsMenu();

        // Later calls keep the existing lock until cancelCountDown releases it.
        if (wakeLock == null)
        {
            final PowerManager powerManager = (PowerManager) application.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            // The preference values work as follows: off takes no lock, bright takes a
            // bright-screen lock, and any other value, dim by default, takes a dim lock.
            final String wakeLockScreenBrightness = preferences.getString("wake_lock_screen_brightness", "dim");
            if (!"off".equalsIgnoreCase(wakeLockScreenBrightness))
            {
                int powerFlags = PowerManager.SCREEN_DIM_WAKE_LOCK;
                if ("bright".equalsIgnoreCase(wakeLockScreenBrightness))
                    powerFlags = PowerManager.SCREEN_BRIGHT_WAKE_LOCK;

                // ON_AFTER_RELEASE keeps the screen on briefly after the lock is released.
                wakeLock = powerManager.newWakeLock(powerFlags | PowerManager.ON_AFTER_RELEASE, "Workout Timer");
                wakeLock.acquire();
            }
        }
    }

    protected final void onTimerPaused(int pausedPosition)
    {
        if (!isDetached() && isAdded())
        {
            // If the paused row is the current one, its pause icon swaps back to play; otherwise
            // the play icon just fades in.
            if (pausedPosition == currentPosition)
                adapter.animateImageSwitch(pauseIcon, AnimationIds.fade_out_big, false, playIcon);
            else
                adapter.animateImageSwitch(playIcon, android.R.anim.fade_in, true, -1);

            adapter.notifyDataSetChanged();
        }

        // Pausing always stops ticking and releases the wake lock, even when the fragment is
        // detached.
        cancelCountDown();
        refreshOptionsMenu();
    }

    @SuppressLint("NewApi")
    final void refreshOptionsMenu()
    {
        // getSherlockActivity returns null once the fragment is detached, and the refresh is then
        // skipped.
        final SherlockFragmentActivity activity = getSherlockActivity();
        if (activity != null)
        {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Stops the countdown, if any, and releases the wake lock, which startTimer may hold without one.
     */
    private void cancelCountDown()
    {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (wakeLock != null)
        {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Builds the delete confirmation dialog for the row at position; ConfirmDeleteListener
     * performs the deletion, and cancelling only redraws the list.
     */
    protected final void confirmDelete(final int position)
    {
        final SherlockFragmentActivity activity = getSherlockActivity();
        if (activity != null)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            Resources resources = getResources();
            // The timer is fetched now and passed to the listener with its position, so the dialog
            // acts on this row.
            final WorkoutTimer timer = adapter.getItem(position);
            builder.setTitle(StringResourceIds.confirm_delete);
            // Not cancelable, so the dialog is dismissed only through its two buttons.
            builder.setCancelable(false);
            builder.setMessage(resources.getString(StringResourceIds.confirm_delete_timer, timer.name));
            builder.setIcon(ThemeUtils.isDarkTheme(getActivity()) ? DrawableIds.ic_delete_dark : DrawableIds.ic_delete);
            builder.setPositiveButton(android.R.string.yes, new ConfirmDeleteListener(this, position, timer));
            builder.setNegativeButton(android.R.string.cancel, new CancelDeleteListener(this));
            builder.show();
        }
    }
}
