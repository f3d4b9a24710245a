/*
 * Decides ad visibility from the result of the billing inventory query and passes it to the
 * activity's applyAds.
 */
package com.evvator.workouttimerlib.ui;

import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.StringResourceIds;
import com.evvator.workouttimerlib.billing.BillingResult;
import com.evvator.workouttimerlib.billing.Inventory;
import com.evvator.workouttimerlib.billing.InventoryListener;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

final class BillingInventoryListener implements InventoryListener {

	final BaseWorkoutActivity activity;


	BillingInventoryListener(BaseWorkoutActivity a) {

		activity = a;
	}


	@Override
	public final void onInventoryQueried(BillingResult result, Inventory inventory) {

		// Does nothing once the billing helper is gone or disposed.
		if (activity.billingHelper == null || activity.billingHelper.isDisposed) {
			return;
		}

		Application application = (Application) activity.getApplication();
		boolean adsEnabled = false;

		// A successful query whose non-null inventory holds either upgrade purchase marks the app
		// upgraded and keeps ads off.
		if (result.isSuccess()) {
			if (inventory != null && (inventory.hasPurchase("upgrade")
					|| inventory.hasPurchase("donate_upgrade"))) {
				Application.markUpgraded();
			}
			else {
				// Without a purchase the no-ads state decides: "first" shows the no-ads dialog
				// with ads off, "expiredFirst" shows the over dialog and turns ads on,
				// "withinLimit" keeps them off, and any other value, null included, turns them on.
				String noAdsState = Application.getNoAdsState();
				if ("first".equals(noAdsState)) {
					DialogHelper.showDialog(activity, StringResourceIds.dialog_title_days_of_no_ads,
							StringResourceIds.dialog_message_days_of_no_ads);
				}
				else if ("expiredFirst".equals(noAdsState)) {
					DialogHelper.showDialog(activity, StringResourceIds.dialog_title_days_of_no_ads_over,
							StringResourceIds.dialog_message_days_of_no_ads_over);
					adsEnabled = true;
				}
				else if (!"withinLimit".equals(noAdsState)) {
					adsEnabled = true;
				}
			}
		}
		else {
			// A failed query is logged with its response code and falls back to showing ads.
			EasyTracker.getInstance(activity).send(MapBuilder.createEvent("billing", "queryInventoryFail",
					"result: " + result.responseCode, 1L).build());
			adsEnabled = true;
		}

		activity.applyAds(application, adsEnabled);
	}
}
