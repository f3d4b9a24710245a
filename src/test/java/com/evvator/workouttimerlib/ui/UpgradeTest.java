/*
 * Drives the Upgrade screen through Robolectric. Each test may first install the store billing
 * service, then reaches UpgradeActivity through the list screen's menu as a user would, waits for
 * the status text to show, and checks the status, the buttons and the latest toast. The owned
 * purchases and UpgradeActivity.lastRestoreAttempt are static and outlive one test, so tearDown
 * resets both after every test. A purchase must be marked owned before the screen opens, because
 * the screen asks the store for its inventory while it is being set up.
 */
package com.evvator.workouttimerlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.android.vending.billing.StoreBillingService;
import com.evvator.workouttimerlib.Start;
import com.evvator.workouttimerlib.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The Upgrade screen (issue 7), with the store's billing stand-in installed and without it. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest
{
    @After
    public void tearDown()
    {
        // The owned purchases are static lists, so without this the badly signed purchase would
        // still be reported to later tests' inventory queries.
        StoreBillingService.clearOwnedPurchases();
        // The last restore time is static too; leaving it set by the restore test would keep the
        // restore button disabled for a minute in whichever tests run next.
        UpgradeActivity.lastRestoreAttempt = 0;
    }

    /** Opens the Upgrade screen as the user does: the list screen's menu item "upgrade". */
    private static UpgradeActivity openUpgrade() throws InterruptedException
    {
        WorkoutListActivity list = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        list.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(ViewIds.menu_upgrade));
        // The menu pick only starts an intent; Robolectric records it instead of launching, so the
        // activity is built from that intent below.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), intent.getComponent().getClassName());
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, intent).setup().get();
        // Runs the main looper until the status view turns visible, so every caller reads a screen
        // that already shows its inventory answer.
        Start.idleUntil(() -> upgrade.statusText.getVisibility() == View.VISIBLE);
        return upgrade;
    }

    @Test
    public void afterInventoryNotUpgradedWithUpgradeAndDonateEnabled() throws Exception
    {
        // Installed before the screen is built so the bind made while the activity is set up finds
        // a service.
        Start.installStore(RuntimeEnvironment.getApplication());
        UpgradeActivity upgrade = openUpgrade();
        assertEquals("Not upgraded", upgrade.statusText.getText().toString());
        assertTrue(upgrade.upgradeButton.isEnabled());
        assertTrue(upgrade.donateButton.isEnabled());
        assertEquals(View.VISIBLE, upgrade.restoreButton.getVisibility());
        assertTrue(upgrade.restoreButton.isEnabled());
    }

    @Test
    public void buyThatCompletesNoPurchaseReportsTheError() throws Exception
    {
        Start.installStore(RuntimeEnvironment.getApplication());
        UpgradeActivity upgrade = openUpgrade();
        upgrade.upgradeButton.performClick();
        // The service answers every buy request with code 4 and no BUY_INTENT, so the screen
        // reports an error naming the sku; the donate sku takes the same path.
        assertEquals("Error purchasing: Unable to buy upgrade.", ShadowToast.getTextOfLatestToast());
        upgrade.donateButton.performClick();
        assertEquals("Error purchasing: Unable to buy donate_upgrade.", ShadowToast.getTextOfLatestToast());
        assertEquals("Not upgraded", upgrade.statusText.getText().toString());
    }

    @Test
    public void restoreQueriesAgainAndWaitsOneMinute() throws Exception
    {
        Start.installStore(RuntimeEnvironment.getApplication());
        UpgradeActivity upgrade = openUpgrade();
        // Emptying the status means the wait below can only end once the restore's new query
        // writes it again.
        upgrade.statusText.setText("");
        upgrade.restoreButton.performClick();
        // Disabled as soon as it is clicked, before the query answers.
        assertFalse(upgrade.restoreButton.isEnabled());
        Start.idleUntil(() -> upgrade.statusText.length() > 0);
        assertEquals("Not upgraded", upgrade.statusText.getText().toString());
        assertFalse(upgrade.restoreButton.isEnabled());

        // The cooldown outlives the screen: reopened within the minute, restore stays off.
        assertFalse(openUpgrade().restoreButton.isEnabled());
        // 60001 ms ago is just past the one-minute cooldown of 60000 ms, so a freshly opened
        // screen enables restore again.
        UpgradeActivity.lastRestoreAttempt = System.currentTimeMillis() - 60001;
        assertTrue(openUpgrade().restoreButton.isEnabled());
    }

    /** The store marks "upgrade" owned, but its signature does not verify with the app's key. */
    @Test
    public void badlySignedPurchaseIsNotOwned() throws Exception
    {
        // The store lists this item as owned, but the status below stays "Not upgraded": ownership
        // rests on the app's own signature check, not on the store's item list.
        StoreBillingService.addOwnedPurchase("{\"orderId\":\"1\",\"productId\":\"upgrade\",\"purchaseState\":0}", "AAAA");
        Start.installStore(RuntimeEnvironment.getApplication());
        UpgradeActivity upgrade = openUpgrade();
        assertEquals("Not upgraded", upgrade.statusText.getText().toString());
        assertTrue(upgrade.upgradeButton.isEnabled());
    }

    /** No store on the device: setup fails, the status stays hidden and the buttons off. */
    @Test
    public void withoutStoreTheScreenStaysAsCreated() throws Exception
    {
        // No installStore call here, so no service answers the store's bind action.
        UpgradeActivity upgrade = openUpgrade();
        assertEquals(View.GONE, upgrade.statusText.getVisibility());
        assertFalse(upgrade.upgradeButton.isEnabled());
        assertFalse(upgrade.donateButton.isEnabled());
        assertEquals(View.GONE, upgrade.restoreButton.getVisibility());
    }
}
