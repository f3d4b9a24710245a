package com.evvator.workouttimerlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.ApplicationTest;
import com.evvator.workouttimerlib.Start;
import com.evvator.workouttimerlib.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad view of the workout list once the app is upgraded. The no-ads period's states and the ad
 * view they show or hide are BillingTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
    @Before
    public void setUp() throws InterruptedException
    {
        ApplicationTest.clearStore();
        Start.installStore(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws InterruptedException
    {
        ApplicationTest.clearStore();
    }

    @Test
    public void upgradedAppHidesAdsWithoutAskingTheStore()
    {
        // Past the no-ads period, where the store's answer would show ads.
        Application.getAppStatePrefs().edit().putLong("firstStart", 0L).putString("noAdsState", "expired").commit();
        Application.markUpgraded();
        WorkoutListActivity activity = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        assertNull(activity.billingHelper);
        assertEquals(View.GONE, activity.findViewById(ViewIds.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.adDivider).getVisibility());

        // with no billing helper, a result still reaches the fragment that asked for it
        int[] received = { 0 };
        Fragment asking = new Fragment() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data)
            {
                received[0] = requestCode;
            }
        };
        activity.getSupportFragmentManager().beginTransaction().add(asking, "asking").commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        Intent pick = new Intent(Intent.ACTION_PICK);
        asking.startActivityForResult(pick, 7);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals(7, received[0]);
    }
}
