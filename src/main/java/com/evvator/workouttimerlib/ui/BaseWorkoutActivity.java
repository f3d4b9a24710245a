/*
 * Base activity that wires shared lifecycle work: theme and task description, an NFC beam handler
 * picked by platform support, analytics start and stop, and ads. When the layout holds an ad view,
 * ads are either turned off at once when billing is skipped, or a billing query starts and
 * BillingInventoryListener later calls applyAds with its verdict. The billing helper, ad view and
 * beam handler are enabled, paused or released in the matching lifecycle callbacks.
 */
package com.evvator.workouttimerlib.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.evvator.workouttimerlib.AppHelper;
import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.AttrIds;
import com.evvator.workouttimerlib.BillingSetup;
import com.evvator.workouttimerlib.MenuIds;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.billing.BillingHelper;
import com.evvator.workouttimerlib.ui.upgrade.BeamHandler;
import com.evvator.workouttimerlib.ui.upgrade.CallbackNfcBeam;
import com.evvator.workouttimerlib.ui.upgrade.NfcBeam;
import com.evvator.workouttimerlib.ui.upgrade.NoOpBeamHandler;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public abstract class BaseWorkoutActivity extends SherlockFragmentActivity {

	public Application application;
	BillingHelper billingHelper;
	protected BeamHandler beamHandler;
	protected AdView adView;


	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Settings and app initialization are applied before super.onCreate; the application field
		// is set only after it.
		AppHelper.applyActivitySettings(this);
		Application.initialize(this);
		super.onCreate(savedInstanceState);
		application = (Application) getApplication();

		ThemeUtils.applyTaskDescription(this);

		// beamHandler is never null after onCreate; onResume and onPause call it without
		// checks.
		if (Application.supportsCallbackBeam()) {
			// Callback-based beam is preferred when supported, then plain beam, else a handler
			// that does nothing.
			beamHandler = new CallbackNfcBeam(this);
		}
		else if (Application.supportsBeam()) {
			beamHandler = new NfcBeam(this);
		}
		else {
			beamHandler = new NoOpBeamHandler();
		}
	}


	@Override
	protected void onPostCreate(Bundle savedInstanceState) {

		// Layouts without an ad view skip both ads and billing, so billingHelper stays null and
		// onActivityResult passes every result to super.
		if (this.findViewById(ViewIds.adView) != null) {
			if (Application.shouldSkipBilling()) {
				applyAds(application, false);
			}
			else {
				billingHelper = BillingSetup.startBillingSetup(this, new BillingInventoryListener(this));
			}
		}
		super.onPostCreate(savedInstanceState);
	}


	protected final void applyAds(Application application, boolean adsEnabled) {

		// The layout must contain the ad view, since adView is used on both branches below.
		application.setAdsVisible(adsEnabled);
		adView = (AdView) this.findViewById(ViewIds.adView);
		if (adsEnabled) {
			final Bundle adBundle = new Bundle();
			final boolean dark = ThemeUtils.isDarkTheme(this);
			String bgColor = dark ? "000000" : "FFFFFF";
			adBundle.putString("color_bg", bgColor);
			String topColor = dark ? "151515" : "EAEAEA";
			adBundle.putString("color_bg_top", topColor);
			adBundle.putString("color_border", bgColor);
			adBundle.putString("color_link", "000080");
			// The theme's primary color is turned into hex and cut to its last six digits,
			// dropping alpha: 0xFF336699 gives ff336699, then 336699.
			String textColor = Integer.toHexString(ThemeUtils.resolveThemeAttributeData(this,
					AttrIds.theme_color_primary));
			int len = textColor.length();
			if (len > 6) {
				textColor = textColor.substring(len - 6);
			}
			adBundle.putString("color_text", textColor.toUpperCase(Locale.US));
			adBundle.putString("color_url", "008000");

			// Requests from the emulator and from one listed device are marked as test requests.
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("028BD0493EA526040EDE733837CD9CDA")
			.build();

			adView.setVisibility(View.VISIBLE);
			// The divider must be a view inside the ad view's parent; it is made visible together
			// with the ad.
			View parent = (View) adView.getParent();
			parent.findViewById(ViewIds.adDivider).setVisibility(View.VISIBLE);
			adView.loadAd(adRequest);
		}
		else {
			adView.setVisibility(View.GONE);
		}

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		String className = this.getClass().getSimpleName();
		Log.d(className, "AbstractWorkoutActivity.onActivityResult(" + requestCode + "," + resultCode + "," + data);
		// The billing helper, if any, gets the result first; only results it does not consume reach
		// super.
		if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d(className, "AbstractWorkoutActivity.onActivityResult handled by IABUtil.");
		}
	}

	@Override
	protected void onStart() {

		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {

		EasyTracker.getInstance(this).activityStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {

		// Nulling the helper after dispose makes a late inventory callback return early instead of
		// applying ads.
		if (billingHelper != null) {
			billingHelper.dispose();
			billingHelper = null;
		}
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}


	@Override
	protected void onResume() {

		super.onResume();
		// A theme change made elsewhere recreates the activity here, before beam and ads resume.
		ThemeUtils.recreateIfThemeChanged(this);
		beamHandler.enable();

		if (adView != null) {
			adView.resume();
		}
	}

	@SuppressWarnings("rawtypes")
	public List getWorkouts() { return Collections.emptyList(); }

	@Override
	protected void onPause() {

		// Beam and ad are paused before super.onPause, mirroring onResume.
		beamHandler.disable();

		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}


	@Override
	protected void onNewIntent(Intent intent) {

		// Stores the new intent so later getIntent calls see it instead of the launching one.
		setIntent(intent);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);

		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(MenuIds.app, menu);

		return true;
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
	}


	protected final void showChangelog() {

		// Any dialog already shown under the changelog tag is removed in the same transaction that
		// shows the new one, so only one is visible.
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment prev = fm.findFragmentByTag("changelogdemo_dialog");
		if (prev != null) {
			ft.remove(prev);
		}

		DialogFragment changelogDialogFragment = new ChangeLogDialogFragment();
		changelogDialogFragment.show(ft, "changelogdemo_dialog");
	}
}
