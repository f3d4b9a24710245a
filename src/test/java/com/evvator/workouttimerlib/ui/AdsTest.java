package com.evvator.workouttimerlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
    }
}
