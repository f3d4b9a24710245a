package com.evvator.workouttimerlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.Start;
import com.evvator.workouttimerlib.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Ads and the no-ads period on the workout screens (issue 7): the inventory decides, through
 * Application.getNoAdsState, whether ads show and which dialog tells of it.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest
{
    private static final long DAY = 24L * 60 * 60 * 1000;

    private SharedPreferences appState;

    /** The app state outlives a test (one preferences object per process): start each from a first start. */
    @Before
    public void setUp() throws Exception
    {
        RuntimeEnvironment.getApplication();
        appState = Application.getAppStatePrefs();
        // The first-start tracker writes firstStart on its own thread: let it finish first.
        Start.idleUntil(() -> appState.contains("firstStart"));
        appState.edit().remove("noAdsState").remove("upgraded").putLong("firstStart", System.currentTimeMillis()).commit();
    }

    /** Launches the list screen and returns it once its inventory answer has asked for the no-ads state, or 5 s passed. */
    private WorkoutListActivity launch(String noAdsState) throws InterruptedException
    {
        WorkoutListActivity activity = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        Start.idleUntil(() -> noAdsState.equals(appState.getString("noAdsState", "")));
        return activity;
    }

    /** The title of the no-ads dialog the screen shows, or null. */
    private static String dialogTitle(WorkoutListActivity activity)
    {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return dialog == null ? null : shadowOf((AlertDialog) dialog.getDialog()).getTitle().toString();
    }

    @Test
    public void withinNoAdsPeriodNoAdsAndDaysOfNoAdsDialogOnce() throws Exception
    {
        Start.installStore(RuntimeEnvironment.getApplication());
        WorkoutListActivity first = launch("first");
        assertEquals("A few days without ads", dialogTitle(first));
        assertEquals(View.GONE, first.findViewById(ViewIds.adView).getVisibility());
        // Its "yes" opens the Upgrade screen.
        ((AlertDialog) ((DialogFragment) first.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpgradeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        WorkoutListActivity again = launch("withinLimit");
        assertNull(dialogTitle(again));
        assertEquals(View.GONE, again.findViewById(ViewIds.adView).getVisibility());
    }

    @Test
    public void afterNoAdsPeriodAdsAndOverDialogOnce() throws Exception
    {
        appState.edit().putLong("firstStart", System.currentTimeMillis() - 8 * DAY).commit();
        Start.installStore(RuntimeEnvironment.getApplication());
        WorkoutListActivity first = launch("expiredFirst");
        assertEquals("Your days without ads are over", dialogTitle(first));
        assertEquals(View.VISIBLE, first.findViewById(ViewIds.adView).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(ViewIds.adDivider).getVisibility());
        assertSame(first.findViewById(ViewIds.adView), first.adView); // the view paused, resumed and destroyed with the screen

        WorkoutListActivity again = launch("expired");
        assertNull(dialogTitle(again));
        assertEquals(View.VISIBLE, again.findViewById(ViewIds.adView).getVisibility());
    }

    /** No store on the device: setup fails, no inventory comes, the ad view stays hidden and no dialog shows. */
    @Test
    public void withoutStoreNoAdsAndNoDialog() throws Exception
    {
        WorkoutListActivity activity = launch("any");
        assertNull(dialogTitle(activity));
        assertEquals(View.GONE, activity.findViewById(ViewIds.adView).getVisibility());
        assertNull(appState.getString("noAdsState", null));
    }
}
