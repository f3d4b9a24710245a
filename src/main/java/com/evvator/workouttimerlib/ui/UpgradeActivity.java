/*
 * Shows the upgrade and donation state and the buttons to buy or restore. onCreate disables the
 * upgrade and donate buttons and starts billing setup with an inventory listener; updateStatus
 * then takes the set of purchased SKU strings and sets the status text, icon, labels and which
 * buttons are enabled. Results of purchase screens arrive in onActivityResult and go to the
 * billing helper first. The billing helper is released in onDestroy.
 */
package com.evvator.workouttimerlib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.evvator.workouttimerlib.AppHelper;
import com.evvator.workouttimerlib.BillingSetup;
import com.evvator.workouttimerlib.DrawableIds;
import com.evvator.workouttimerlib.LayoutIds;
import com.evvator.workouttimerlib.StringResourceIds;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.billing.BillingHelper;
import com.evvator.workouttimerlib.billing.InventoryListener;
import com.evvator.workouttimerlib.billing.PurchaseListener;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.HashSet;
import java.util.Set;

public class UpgradeActivity extends SherlockActivity {
    
    /**
     * The log tag is the class's fully qualified name.
     */
    static final String TAG = UpgradeActivity.class.getName();
    
    /**
     * Static, so it is shared by all instances in the process; it starts at 0, which makes the
     * first restore check pass.
     */
    static long lastRestoreAttempt;

    protected TextView statusText;
    protected TextView donateInfoText;
    protected TextView restoreText;

    protected Button upgradeButton;
    protected Button restoreButton;
    protected Button donateButton;

    /**
     * Holds the last set given to updateStatus.
     */
    protected Set purchasedSkus = new HashSet(3);

    BillingHelper billingHelper;
    
    InventoryListener billingListener = new UpgradeInventoryListener(this);

    /**
     * Both listeners are created with the activity object, before onCreate runs.
     */
    PurchaseListener billingCallback = new UpgradePurchaseListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppHelper.applyActivitySettings(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_upgrade);
        
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        
        ThemeUtils.applyTaskDescription(this);
        ThemeUtils.applyListWindowInsets(this);

        statusText = (TextView) findViewById(ViewIds.upgradeStatus);
        donateInfoText = (TextView) findViewById(ViewIds.upgrade_donate_info_text);
        
        upgradeButton = (Button) findViewById(ViewIds.upgradeBtn);
        // Stays disabled until updateStatus runs; the restore button is left enabled.
        upgradeButton.setEnabled(false);
        upgradeButton.setOnClickListener(new UpgradePurchaseClickListener(this));

        donateButton = (Button) findViewById(ViewIds.upgradeDonateBtn);
        donateButton.setEnabled(false);
        donateButton.setOnClickListener(new DonatePurchaseClickListener(this));

        restoreText = (TextView) findViewById(ViewIds.upgrade_restore_text);
        restoreButton = (Button) findViewById(ViewIds.upgradeRestoreBtn);
        restoreButton.setOnClickListener(new InventoryQueryClickListener(this));
        
        billingHelper = BillingSetup.startBillingSetup(this, billingListener);
    }

    @Override
    public void onDestroy() {
        if (billingHelper != null) {
            billingHelper.dispose();
            billingHelper = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Use EasyTracker to activate Google Analytics tracking.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        // Use EasyTracker to deactivate Google Analytics tracking.
        EasyTracker.getInstance(this).activityStop(this);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // Pass on the activity result to the helper for handling
        if (billingHelper != null) {
            // handleActivityResult returns true when the billing helper consumed the result; any
            // other result goes to the superclass.
            if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
                // Not handled by the helper, so pass it on.
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Log.d(TAG, "onActivityResult handled by IABUtil.");
            }
        }
    }

    protected final void updateStatus(Set skus) {
        this.purchasedSkus = skus;
        boolean enableRestore = false;
        // An empty set means nothing was bought: both purchase buttons are enabled and the restore
        // views are shown.
        if (skus.isEmpty()) {
            statusText.setText(StringResourceIds.upgrade_status_not_upgraded);
            statusText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.presence_offline,0,0,0);
            upgradeButton.setEnabled(true);
            donateButton.setEnabled(true);
            donateInfoText.setText(StringResourceIds.upgrade_donate_info);
            restoreButton.setVisibility(View.VISIBLE);
            restoreText.setVisibility(View.VISIBLE);
            // Restore is allowed only if more than 60000 ms have passed since the last attempt; an
            // attempt at t gives 30000 at t+30 s, so the button is disabled, and 61000 at t+61 s,
            // so it is enabled.
            enableRestore = System.currentTimeMillis() - lastRestoreAttempt > 60000;
            restoreButton.setEnabled(enableRestore);
        } else {
            // "upgrade" is checked before "donate_upgrade"; it turns the upgrade button off and
            // relabels the donate button, which stays enabled until "donate" is also bought.
            if (skus.contains("upgrade")) {
                statusText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.presence_online,0,0,0);
                upgradeButton.setEnabled(false);
                donateButton.setText(StringResourceIds.donate_btn);
                donateInfoText.setText(StringResourceIds.donate_info);
                if (skus.contains("donate")) {
                    statusText.setText(StringResourceIds.upgrade_status_upgraded_donated);
                    donateButton.setEnabled(false);
                } else {
                    statusText.setText(StringResourceIds.upgrade_status_upgraded);
                    donateButton.setEnabled(true);
                }
            } else if (skus.contains("donate_upgrade")) {
                statusText.setText(StringResourceIds.upgrade_status_upgraded_donated);
                statusText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.presence_online,0,0,0);
                donateInfoText.setText(StringResourceIds.upgrade_donate_info);
                upgradeButton.setEnabled(false);
                donateButton.setEnabled(false);
            }
        }
        // The status text is made visible in every case.
        statusText.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
        case android.R.id.home:
            // Up finishes the activity and returns to the one that opened it.
            finish();
            result = true;
            break;
        default:
           result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
