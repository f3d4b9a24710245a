package com.evvator.workouttimerlib;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.evvator.workouttimerlib.model.DataModel;
import com.evvator.workouttimerlib.model.Workout;
import com.evvator.workouttimerlib.model.WorkoutTimer;
import com.evvator.workouttimerlib.ui.IntentActions;
import com.evvator.workouttimerlib.ui.ThemeUtils;
import com.evvator.workouttimerlib.ui.WorkoutListActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.LinkedList;
import java.util.List;

/**
 * Communicates with alarm manager to finish/start timers and controls the
 * notification in the header that allows user to stop/pause/resume timers.
 */
public class TimerService extends Service {

    /**
     * Set together with lastWorkoutId when a timer finishes.
     */
    protected static volatile long lastTimerId;         // last timer to finish

    /**
     * Read by postNotification to build the restart action of the finished notification. Set when
     * a timer finishes.
     */
    protected static volatile long lastWorkoutId;
    /**
     * Holds the timers listed before the scheduled one that run alongside it. It is rebuilt in
     * scheduleTimer and emptied in pauseTimers, both under the class lock.
     */
    protected static final LinkedList<WorkoutTimer> timerQueue = new LinkedList<WorkoutTimer>(); // for tracking what running alarms we've set
    protected static NotificationManagerCompat notificationManager; // lazy load notification manager
    protected static final boolean isLollipopOrLater =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    /**
     * Alternating off and on durations in ms, starting with a delay: two 100 ms pulses, then a
     * 1000 ms pulse.
     */
    final static long[] workoutVibratePattern = new long[] { 0, 100, 100, 100, 100, 1000, -1 };
    /**
     * Two 35 ms pulses 200 ms apart, with no initial delay.
     */
    final static long[] timerVibratePattern = new long[] { 0, 35, 200, 35 };


    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service, so binding is not supported.
        return null;
    }

    /**
     * Cancels the alarm that is set to trigger next
     *
     * @param app
     * @param cancelNotification whether the notification should be cancelled so it disappears from status bar
     */
    public static void cancelTimerAlarm(Application app, boolean cancelNotification) {
        Context appCtx = app.getApplicationContext();
        if (cancelNotification) {
            getNotificationManager(appCtx).cancel(1);
        }
        // Failures while loading the timer or cancelling are ignored, so callers go on regardless.
        try {
            WorkoutTimer currentTimer = loadCurrentTimer(app);
            if (currentTimer != null) {
                // FLAG_NO_CREATE returns null if it was never created to prevent needless operations
                PendingIntent pi = PendingIntent.getService(appCtx, 0, createTimerIntent(appCtx, currentTimer.id, currentTimer.workoutId, IntentActions.timerFinishedAction), PendingIntent.FLAG_NO_CREATE);
                // Matching ignores extras, so the lookup above finds the single pending finish
                // alarm whichever timer it was set for.
                if (pi != null) {
                    AlarmManager alarmManager = (AlarmManager) appCtx.getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(pi);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Cached once from the first context passed in.
     */
    private static NotificationManagerCompat getNotificationManager(Context appCtx) {
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(appCtx);
        }
        return notificationManager;
    }

    private static PendingIntent getServicePendingIntent(Context context, long timerId, long workoutId, String action) {
        return getServicePendingIntent(context, timerId, workoutId, action, -1);
    }

    /**
     * Creates a PendingIntent that will start the timer service, e.g. when fired by an alarm manager
     *
     * @param context    context to use to generate the intent
     * @param timerId    the timer id
     * @param workoutId  the workout id
     * @param action     the action to perform ( see IntentActions)
     * @param cancelNotificationId if >= 0 - the notification is cancelled when the service handles the intent
     * @return a PendingIntent constructed to target the TimerService
     */
    private static PendingIntent getServicePendingIntent(Context context, long timerId, long workoutId, String action, int cancelNotificationId) {
        Intent i = createTimerIntent(context, timerId, workoutId, action);
        if( cancelNotificationId >= 0)
            i.putExtra("cancelNotificationId", cancelNotificationId);
        // Request code 0 and FLAG_UPDATE_CURRENT mean intents that differ only in extras share one
        // PendingIntent per action. The latest call's ids and cancelNotificationId replace the
        // earlier extras.
        return PendingIntent.getService(context
                , 0
                , i
                , PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * onStartCommand reads the id and workout_id extras and the action set here.
     */
    private static Intent createTimerIntent(Context context, long timerId, long workoutId, String action) {
        Intent i = new Intent(context, TimerService.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("id", timerId);
        i.putExtra("workout_id", workoutId);
        i.setAction(action);
        return i;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while an alarm-fired intent is handled. The
        // finally block releases it even if handling throws.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                getClass().getName());
        try {
            wakeLock.setReferenceCounted(true);
            wakeLock.acquire();

            // make sure we don't process the same intent twice
            if (!intent.getBooleanExtra("serviceHandled", false)) {
                intent.putExtra("serviceHandled", true);

                Application app = (Application) getApplication();

                int cancelNotificationId = intent.getIntExtra("cancelNotificationId", -1);
                // Notification 1 is cancelled for any id >= 0, as sent by the restart action.
                if(cancelNotificationId>=0)
                    getNotificationManager(app.getApplicationContext()).cancel(1);

                String action = intent.getAction();
                // Intents without an id extra are ignored.
                long timerId = intent.getLongExtra("id", -1);
                if (timerId != -1) {
                    DataModel dm = Application.getDataModel();
                    if(IntentActions.notificationDeleteAction.equals(action)) {
                        // User cleared notification
                        app.onNotificationDeleted();

                        EasyTracker.getInstance(getApplicationContext()).send(MapBuilder.createEvent(
                                "TimerService",           // Category
                                "Notification",      // Action
                                "Delete",                  // Label
                                null)          // Value
                                .build());

                    } else {
                        WorkoutTimer timer = null;
                        Workout workout = null;
                        List<WorkoutTimer> timers = null;
                        // Each lookup depends on the one before. A failure is logged and tracked,
                        // leaves the remaining values null, and makes the check below skip all
                        // actions.
                        try {
                            timer = dm.getTimer(timerId);
                            try {
                                workout = dm.getWorkout(timer.workoutId);
                                try {
                                    timers = dm.getWorkoutTimers(timer.workoutId);
                                } catch (RuntimeException ex) {
                                    EasyTracker.getInstance(getApplicationContext()).send(MapBuilder.createEvent(
                                            "Model",            // Category
                                            "getTimers",       // Action
                                            "not found",        // Label
                                            null)           // Value
                                            .build());
                                    Log.e(getClass().getSimpleName(),"Unable to get timers for workout id=" + timer.workoutId,ex);
                                }
                            } catch (RuntimeException ex) {
                                EasyTracker.getInstance(getApplicationContext()).send(MapBuilder.createEvent(
                                        "Model",            // Category
                                        "getWorkout",       // Action
                                        "not found",        // Label
                                        null)           // Value
                                        .build());
                                Log.e(getClass().getSimpleName(),"Unable to get workout with id=" + timer.workoutId,ex);
                            }
                        }catch (RuntimeException ex) {
                            EasyTracker.getInstance(getApplicationContext()).send(MapBuilder.createEvent(
                                    "Model",            // Category
                                    "getTimer",       // Action
                                    "not found",        // Label
                                   null)           // Value
                                   .build());
                            Log.e(getClass().getSimpleName(),"Unable to get timer with id=" +timerId,ex);
                        }

                        if (timer != null && workout != null && timers!=null) {
                            int index = timers.indexOf(timer);

                            WorkoutTimer currentTimer = timers.get(index);

                            if (IntentActions.timerFinishedAction.equals(action)) {
                                WorkoutTimer nextTimer = null;
                                boolean finished = false;
                                int nextIndex;
                                if (currentTimer.isActive()) {
                                    // active timer finished - jump on to the timer after the one it is linked to
                                    nextIndex = TimerSequence.indexOfId(currentTimer.linkedId, timers) + 1;
                                    if (nextIndex < timers.size()) {
                                        nextTimer = timers.get(nextIndex);
                                        finished = true;
                                    } else {
                                        finished = true;
                                    }
                                } else if (currentTimer.repeat != currentTimer.incrementRepeatsDone()) {
                                    // more repeats left - run the same timer again
                                    nextIndex = index;
                                    nextTimer = currentTimer;
                                } else {
                                    // jump over timers repeating with us
                                    nextIndex = TimerSequence.skipLinkedEnds(index, timers, dm);
                                    if (nextIndex < timers.size()) {
                                        nextTimer = timers.get(nextIndex);
                                        finished = true;
                                    } else {
                                        finished = true;
                                    }
                                }
                                // save last timer and workout ids to fill in restart action in last notification
                                lastWorkoutId = currentTimer.workoutId;
                                lastTimerId = currentTimer.id;

                                // save the state of the timer in either a finished or inactive state so user can restart it
                                updateTimerState(app, currentTimer, finished);

                                // notify
                                Application.getEventDispatcher().sendBroadcast(createActionIntent(IntentActions.timerFinishedAction, currentTimer, index, (nextTimer == null)));

                                // The finished timer's state was cleared above, before the next
                                // one is scheduled, so that clear cannot wipe the new active
                                // timer.
                                if (nextTimer != null) {
                                    app.onNextTimerStarting();
                                    showTimerNotification(app, nextTimer);
                                    startTimer(app, nextTimer, nextIndex);
                                } else {
                                    app.onWorkoutFinished();

                                    // The number is 1-based. lastWorkoutId, set above, is read by
                                    // postNotification to build the restart action, so it must be
                                    // assigned before this notification is shown.
                                    int timerNumber = index + 1;

                                    // no active timer to schedule - workout is complete
                                    showNotification(app, true, workout, null, null, timerNumber);

                                    // finish workout
                                    Application.speak(getResources().getString(StringResourceIds.workout_title_finished));
                                }

                                EasyTracker.getInstance(getApplicationContext()).send(MapBuilder.createEvent(
                                        "TimerService",           // Category
                                        nextTimer == null ? "Workout" : "Timer",      // Action
                                        "finished",         // Label
                                        null)          // Value
                                        .build());
                            } else if (IntentActions.timerPauseAction.equals(action)) {
                                pauseTimers(app, currentTimer, index);

                                EasyTracker.getInstance(getApplicationContext()).send(MapBuilder.createEvent(
                                        "TimerService",           // Category
                                        "Notification",      // Action
                                        "Pause",        // Label
                                        null)          // Value
                                        .build());
                            } else if (IntentActions.timerStopAction.equals(action)) {
                                stopTimer(app, currentTimer, index, true);

                                EasyTracker.getInstance(getApplicationContext()).send(MapBuilder.createEvent(
                                        "TimerService",           // Category
                                        "Notification",      // Action
                                        "Stop",        // Label
                                        null)          // Value
                                        .build());
                            } else if (IntentActions.timerStartAction.equals(action)) {
                                scheduleTimer(app, currentTimer, index, timers);

                                EasyTracker.getInstance(getApplicationContext()).send(MapBuilder.createEvent(
                                        "TimerService",           // Category
                                        "Notification",      // Action
                                        "Start",        // Label
                                        null)          // Value
                                        .build());
                            }
                        }

                    }
                }
            }
            stopSelf();
        } finally {
            wakeLock.release();
        }
        stopSelf();

        // The system does not restart the service with a null intent after a kill, which matters
        // because the intent is dereferenced unconditionally above.
        return START_NOT_STICKY;
    }

    /**
     * Shows a notification for the given timer
     */
    private static void showTimerNotification(Application app, WorkoutTimer timer) {
        DataModel dm = Application.getDataModel();
        Workout workout = dm.getWorkout(timer.workoutId);
        List<WorkoutTimer> timers = dm.getWorkoutTimers(timer.workoutId);
        // timerNumber is 1-based, and a timer missing from the list yields 0.
        int timerNumber = timers.indexOf(timer) + 1;

        // A blank name falls back to the number, so the third unnamed timer shows "3".
        showNotification(app, false, workout, timer, timer.name==null || timer.name.trim().length()==0 ? String.valueOf(timerNumber) : timer.name, timerNumber);

    }

    private static void showNotification(Application app, boolean isFinished, Workout workout, WorkoutTimer timer, String timerName, int timerNumber) {
        Context appCtx = app.getApplicationContext();
        Resources res = app.getResources();
        String title;
        String text;
        String tickerText;
        if (isFinished) {
            title = res.getString(StringResourceIds.workout_title_finished);
            tickerText = text = res.getString(StringResourceIds.workout_text_finished, workout.name);
        } else {
            title = tickerText = res.getString(StringResourceIds.timer_title_running, workout.name);
            text = res.getString(StringResourceIds.timer_text_running, timerName);
        }

        int ledColor = res.getColor(ColorIds.notification);

        Intent notificationIntent = new Intent(appCtx, WorkoutListActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("workout_id", workout.id);
        notificationIntent.putExtra("notification", true);
        PendingIntent contentIntent = PendingIntent.getActivity(appCtx, 0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        getNotificationManager(appCtx);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appCtx);

        // A finished workout uses max 100 and base 100, so progress is capped at 100 and the bar
        // shows full.
        int timerMaxTime = timer == null ? 100 : timer.seconds * 1000;
        // Without a stored base, one is derived so that elapsed time equals time already spent.
        // Example: seconds 60 and currentTimeMs 20000 give base = now - 40000, showing 40 s done
        // and 20 s left.
        long timerBaseTime = timer == null ? timerMaxTime : timer.baseTimeEpochMs != 0 ? timer.baseTimeEpochMs : ((SystemClock.elapsedRealtime() - timerMaxTime) + timer.currentTimeMs);
        postNotification(app, appCtx, prefs, title, text, tickerText, isFinished, timer==null ? null : timer.id, timer== null ? null : timer.workoutId, ledColor, contentIntent, timerNumber, timerMaxTime, timerBaseTime, res, false);


    }

    static void postNotification(final Application app, final Context appCtx, final SharedPreferences prefs, final String title, final String text, String tickerText, boolean isFinished, final Long timerId, final Long workoutId, int ledColor, PendingIntent contentIntent, int timerNumber, final int max, final long base, Resources res, boolean onlyAlertOnce) {
        // Progress is the ms elapsed since base, capped at max. The time text shows max minus
        // progress.
        int progress = Math.min(max, (int) (SystemClock.elapsedRealtime() - base));
        String time = isFinished ? "" : ThemeUtils.formatTime(max / 1000, max - progress, false);
        int number = isFinished ? -1 : timerNumber;

        RemoteViews notificationContentView = new RemoteViews(appCtx.getPackageName(), LayoutIds.custom_notification);
        notificationContentView.setImageViewResource(ViewIds.icon, DrawableIds.notification2);
        notificationContentView.setImageViewResource(ViewIds.right_icon, isLollipopOrLater ? DrawableIds.notification_light : DrawableIds.notification);
        notificationContentView.setTextViewText(ViewIds.title, title);
        notificationContentView.setTextViewText(ViewIds.text2, text); //  sub text
        notificationContentView.setTextViewText(ViewIds.info, number < 0 ? "" : String.valueOf(number));
        notificationContentView.setTextViewText(ViewIds.time, time);
        notificationContentView.setProgressBar(ViewIds.progress, max, progress, false);


        Notification notification;
        // disable_modern_notifications selects the plain Notification path,
        // disable_rich_notifications hides the pause and stop buttons, and the third key stops
        // progress refreshes.
        boolean disableModernNotifications = prefs.getBoolean("disable_modern_notifications", false);
        boolean disableActions = prefs.getBoolean("disable_rich_notifications", false);
        boolean disableProgress = prefs.getBoolean("disable_progress_notifcations", false);
        if (  Application.supportsNotificationBuilder() && !disableModernNotifications) {
            Context builderCtx = app.getApplicationContext();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(builderCtx)
                    .setAutoCancel(isFinished)
                    .setTicker(tickerText)
                    .setOngoing(!isFinished)
                    .setOnlyAlertOnce(onlyAlertOnce);
            if (isFinished) {
                builder.setLights(ledColor, 500, 1000);
            }
            if (isFinished) {
                if (prefs.getBoolean("vibrate_workout", false))
                    builder.setVibrate(workoutVibratePattern);
            } else {
                // A repost with onlyAlertOnce true does not vibrate again for the running timer.
                if (!onlyAlertOnce && prefs.getBoolean("vibrate_timer", false))
                    builder.setVibrate(timerVibratePattern);
            }
            builder.setSmallIcon(DrawableIds.notification);
            builder.setPriority(Notification.PRIORITY_DEFAULT);
            builder.setColor(ledColor);
            builder.setContent(notificationContentView);
            // The delete intent carries timer id 0, which passes the id != -1 check in
            // onStartCommand, so deletion reaches onNotificationDeleted.
            builder.setDeleteIntent(getServicePendingIntent(builderCtx, 0, 0, IntentActions.notificationDeleteAction));
            builder.setContentIntent(contentIntent);
            builder.setCategory(NotificationCompat.CATEGORY_ALARM);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            if (isFinished) {
                // include an action restart workout when the workout is finished
                List<WorkoutTimer> timers = Application.getDataModel().getWorkoutTimers(lastWorkoutId);
                // Restart begins from the workout's first timer. An empty workout gets no restart
                // action.
                if (timers.size() > 0) {
                    WorkoutTimer timer = timers.get(0);
                    // Any value >= 0 makes onStartCommand cancel notification 1 before restarting.
                    int cancelNotificationId = 1;
                    PendingIntent startPi = getServicePendingIntent(builderCtx, timer.id, timer.workoutId, IntentActions.timerStartAction, cancelNotificationId);
                    builder.addAction(DrawableIds.ic_play_dark, builderCtx.getText(StringResourceIds.action_restart_workout), startPi);
                }
            }

            notification = builder.build();
            // Pointing contentView at this RemoteViews object means the button changes made
            // further down, before notify, are posted with it.
            notification.contentView = notificationContentView;
        } else {
            notification = new Notification(DrawableIds.notification,
                    tickerText, 0);
            notification.contentView = notificationContentView;
            notification.contentIntent = contentIntent;
            // On this path alerts sound only on the first post, not on each progress refresh.
            notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;

            // when done - make it where it can be dismissed and make it blink
            if (isFinished) {
                notification.ledARGB = ledColor;
                notification.ledOffMS = 1000;
                notification.ledOnMS = 500;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
            } else {
                notification.flags |= Notification.FLAG_ONGOING_EVENT;
            }
        }

        // pause/start and stop actions on the notification of a running workout
        if (timerId != null && !isFinished && Application.supportsNotificationActions() && !disableActions) {
            // These changes land in the views already attached to the notification, because notify
            // is called only afterwards.
            notificationContentView.setViewVisibility(ViewIds.actions, View.VISIBLE);
            // Shows pause while running and start while paused. Each button's PendingIntent
            // carries this timer's ids.
            if (app.timerState.isRunning()) {
                PendingIntent pauseIntent = getServicePendingIntent(appCtx, timerId, workoutId, IntentActions.timerPauseAction);
                setupActionButton(notificationContentView, ViewIds.action0, isLollipopOrLater ? DrawableIds.notification_pause_light : DrawableIds.notification_pause, res.getString(StringResourceIds.pause), pauseIntent);
            } else {
                PendingIntent startIntent = getServicePendingIntent(appCtx, timerId, workoutId, IntentActions.timerStartAction);
                setupActionButton(notificationContentView, ViewIds.action0, isLollipopOrLater ? DrawableIds.notification_start_light : DrawableIds.notification_start, res.getString(StringResourceIds.start), startIntent);
            }
            PendingIntent stopIntent = getServicePendingIntent(appCtx, timerId, workoutId, IntentActions.timerStopAction);
            setupActionButton(notificationContentView, ViewIds.action1,  isLollipopOrLater ? DrawableIds.notification_stop_light : DrawableIds.notification_stop, res.getString(StringResourceIds.stop), stopIntent);

            notification.bigContentView = notificationContentView;
        }

        // Every notification here uses id 1, so each post replaces the previous one and cancel(1)
        // elsewhere removes it.
        getNotificationManager(appCtx).notify(1, notification);

        // keep the progress in the notification updated while the timer runs
        if( !disableProgress && timerId != null && app.timerState.isRunning() && app.timerState.getActiveTimerId() == timerId) {
            // Example: 90000 ms left refreshes every 5 s. At 65000 ms or less, it refreshes every
            // second.
            int delay = max - progress > 65000 ? 5000 : 1000;
            new Handler().postDelayed(new NotificationRefreshTask(app, timerId, appCtx, prefs, title, text, tickerText, isFinished,  workoutId, ledColor, contentIntent, timerNumber, max, base, res)
                    , delay);
        }
    }

    /**
     * setTextViewCompoundDrawables needs API 16.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void setupActionButton(RemoteViews notificationContentView, int button, int icon, String text, PendingIntent p) {
        notificationContentView.setTextViewText(button, text);
        notificationContentView.setTextViewCompoundDrawables(button, icon, 0, 0, 0);
        notificationContentView.setOnClickPendingIntent(button, p);
    }

    /**
     * Starts a timer running in the background sets up an alarm that will trigger when it finishes
     *
     * @param app
     * @param timer A unsaved copy of the currently active timer
     * @param currentIndex the position in the workout list timers
     */
    public static void startTimer(Application app, WorkoutTimer timer, int currentIndex) {
        // Schedules against the workout's stored timer list. The name is spoken only if at least
        // 3000 ms remain.
        scheduleTimer(app, timer, currentIndex, Application.getDataModel().getWorkoutTimers(timer.workoutId));

        //  speak
        if(timer.currentTimeMs>=3000) // skip if timer will fire right away
            Application.speak(timer.name);
    }

    private static synchronized void scheduleTimer(Application app, WorkoutTimer timer, int currentIndex, List<WorkoutTimer> timers) {
        final long now = SystemClock.elapsedRealtime();

        // baseTimeEpochMs is on the elapsedRealtime clock, not wall time, and 0 means not running.
        // Example: seconds 30 and currentTimeMs 10000 give base = now - 20000, so the alarm at
        // base + 30000 fires 10 s from now.
        if (timer.baseTimeEpochMs == 0) {
            timer.baseTimeEpochMs = now - ((timer.seconds * 1000) - timer.currentTimeMs);
        }

        // save currently active timer
        app.timerState.setActiveTimer(timer);

        // This is read before setRunning(true). False means this call starts from a paused or
        // stopped state, which makes the queued timers below start too.
        boolean wasActive = app.timerState.isRunning();
        app.timerState.setRunning(true);

        // need to save both the active timer and the start time
        DataModel dm = Application.getDataModel();
        dm.updateTimer(timer);

        // find earliest active alarm from all incoming timers
        WorkoutTimer earliestAlarm = timer;
        long earliestTime = timer.baseTimeEpochMs + timer.seconds * 1000L;
        timerQueue.clear();
        // timerQueue is rebuilt on every call from the timers listed before this one. The loop
        // stops at this timer's id.
        for (WorkoutTimer t : timers) {
            if (t.id == timer.id) break;

            // if this timer is being linked to then it can't be started from
            // the point of clicking the notification - just set the earliest alarm
            // to be the timer it is linked to
            int linkIndex = TimerSequence.indexOfId(t.linkedId, timerQueue);
            if (linkIndex >= 0) {
                if (earliestAlarm != timer) {
                    earliestTime = timer.baseTimeEpochMs + timer.seconds * 1000L;
                    earliestAlarm = timer;
                }

                // The linked timer leaves the queue, so it is neither started nor paused with the
                // rest.
                timerQueue.remove(linkIndex);
                continue;

            } else if (t.seconds > 0 && t.type == 1) {
                // Only type 1 timers with a positive length are queued and compete for the alarm.
                // Unstarted ones end their remaining time from now, started ones their full length
                // after their base.
                timerQueue.add(t);
                long endTime = t.baseTimeEpochMs == 0 ? now + t.currentTimeMs : t.baseTimeEpochMs + t.seconds * 1000L;

                if (endTime < earliestTime) {
                    earliestTime = endTime;
                    earliestAlarm = t;
                }
            }
        }

        // start all previous timers too
        if (!wasActive) {
            // This runs only when starting from a non-running state. Queued timers with no base
            // are started now from their remaining time, as for this timer, and saved.
            for (WorkoutTimer t : timerQueue) {
                if (t.id != timer.id && t.baseTimeEpochMs == 0) {
                    t.baseTimeEpochMs = now -((t.seconds * 1000) - t.currentTimeMs);
                    Application.getDataModel().updateTimer(t);
                }
            }
        }

        Context appCtx = app.getApplicationContext();
        // Service PendingIntents match by action and component, not extras, so every finish alarm
        // shares one PendingIntent. FLAG_UPDATE_CURRENT swaps in the new ids, and AlarmManager
        // replaces any alarm already set with it.
        PendingIntent pi = getServicePendingIntent(appCtx,earliestAlarm.id, earliestAlarm.workoutId, IntentActions.timerFinishedAction);

        // We can only set one alarm at a time
        AlarmManager alarmManager = (AlarmManager) appCtx.getSystemService(Context.ALARM_SERVICE);
        // The alarm fires once the chosen timer's full length has passed since its base, the end
        // that the comparisons above use.
        long time = earliestAlarm.baseTimeEpochMs + (earliestAlarm.seconds * 1000L);

        // set() may be delayed or batched by the system. setExact fires on time, and
        // setExactAndAllowWhileIdle also fires while the device is idle.
        if( !Application.supportsExactAlarms() )
            alarmManager.set( AlarmManager.ELAPSED_REALTIME_WAKEUP,time,pi);
        else if (Application.supportsIdleAlarms() )
            alarmManager.setExactAndAllowWhileIdle( AlarmManager.ELAPSED_REALTIME_WAKEUP,time,pi);
        else
            alarmManager.setExact (AlarmManager.ELAPSED_REALTIME_WAKEUP,time,pi);

        showTimerNotification(app, timer);

        Application.getEventDispatcher().sendBroadcast(createActionIntent(IntentActions.timerStartAction, timer, currentIndex, false));
    }

    /**
     * Updates timer state including time remaining to be finished or not
     *
     * @param timer unsaved timer
     * @param finished whether to set timer state to completed
     */
    public static synchronized void updateTimerState(Application application, WorkoutTimer timer, boolean finished) {
        // Order matters: reset first, then clear the in-memory state, then persist the reset
        // timer.
        timer.reset(finished);
        application.timerState.clear();
        Application.getDataModel().updateTimer(timer);
    }

    /**
     * called by UI to save the changes made to the timer and the number in seconds remaining
     */
    public static synchronized void saveTimer(Application application, WorkoutTimer timer) {
        // Only updates the in-memory active timer. Nothing is written through the DataModel here.
        application.timerState.setActiveTimer(timer);
    }

    /**
     *
     * @param app
     * @param timer the currently scheduled timer that was active
     * @param index timer position in workout timer list
     */
    public static synchronized void pauseTimers(Application app, WorkoutTimer timer, int index) {
       // The alarm is cancelled before running is cleared and the bases are zeroed.
       cancelTimerAlarm(app, false);
       app.timerState.setRunning(false);

        // Called only for its effect on the timer, with the result discarded. It must run while
        // baseTimeEpochMs is still set.
        timer.getRemainingMs();
        // A zero base marks the timer paused. scheduleTimer derives a new one from currentTimeMs
        // on resume.
        timer.baseTimeEpochMs = 0;
        Application.getDataModel().updateTimer(timer);

        for (WorkoutTimer t : timerQueue) {
            t.getRemainingMs();
            t.baseTimeEpochMs = 0;
            Application.getDataModel().updateTimer(t);
        }

        // Emptied so that a later schedule rebuilds it from scratch.
        timerQueue.clear();

        // Reposts the notification, now with a start button since running is false.
        showTimerNotification(app, timer);
        Application.getEventDispatcher().sendBroadcast(createActionIntent(IntentActions.timerPauseAction, timer, index, false));
    }

    /**
     *
     * @param app
     * @param timer
     * @param index
     * @param resetTimer whether to reset the timer before stopping it
     */
    public static synchronized void stopTimer(Application app, WorkoutTimer timer, int index, boolean resetTimer) {
        // The reset happens before pausing, so the reset state is what gets saved.
        if(resetTimer)
           timer.reset(true);

        pauseTimers(app, timer, index);

        Context appCtx = app.getApplicationContext();
        NotificationManagerCompat nm = getNotificationManager(appCtx);
        // Cancelled last, because pauseTimers has just reposted the notification.
        nm.cancel(1);
    }

    public static synchronized boolean isRunning(Application application) {
        return application.timerState.isRunning();
    }

    public static synchronized long getCurrentTimerId(Application application) {
        return application.timerState.getActiveTimerId();
    }

    /**
     * Loads the current active timer from the database with the given id and then
     * fills in the baseTimeEpochMs so we can track how much time should be left until its completed
     *
     * @param app
     * @return the timer matching getCurrentTimerId()
     */
    public static synchronized WorkoutTimer loadCurrentTimer(Application app) {
        WorkoutTimer t = null;
        // A negative id means no active timer. A lookup failure clears the stored state and
        // returns null.
        long timerId = getCurrentTimerId(app);
        if (timerId >= 0)
            try {
                t = Application.getDataModel().getTimer(timerId);
                // The base comes from the in-memory state, not from the stored timer.
                t.baseTimeEpochMs = app.timerState.getBaseTime();
            } catch (Exception ex) {
                app.timerState.clear(); // in case bad timer in settings
            }

        return t;
    }

    /**
     * Extras for event listeners. finished is true when no timer follows.
     */
    private static Intent createActionIntent(String action, WorkoutTimer timer, int index, boolean finished) {
        Intent i = new Intent();
        i.setAction(action);
        i.putExtra("workout_id", timer.workoutId);
        i.putExtra("id", timer.id);
        i.putExtra("index", index);
        i.putExtra("finished", finished);
        return i;
    }

}
