/*
 * Runs the settings screen. onCreate loads the general preferences, fills in their summaries by
 * walking the preference tree, adds an experimental category built in code when a stored flag is
 * set, and starts billing setup with an inventory listener. While the activity is resumed it
 * listens for preference changes; each change refreshes that preference's summary and tells the
 * backup manager, and a change of theme or of the experimental flag recreates the activity so the
 * screen is rebuilt. updateUsageStatisticsState enables the usage statistics preference only when
 * an upgrade purchase is in the inventory, and the billing helper is released in onDestroy.
 */
package com.evvator.workouttimerlib.ui;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.RingtonePreference;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;
import com.evvator.workouttimerlib.AppHelper;
import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.BillingSetup;
import com.evvator.workouttimerlib.PreferenceIds;
import com.evvator.workouttimerlib.StringResourceIds;
import com.evvator.workouttimerlib.billing.BillingHelper;
import com.evvator.workouttimerlib.billing.Inventory;
import com.evvator.workouttimerlib.billing.InventoryListener;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.Locale;

public class SettingsActivity extends SherlockPreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    
    BillingHelper billingHelper;
    
    /**
     * Created along with the activity object, before onCreate, so it is ready to pass to the
     * billing setup.
     */
    InventoryListener billingListener = new SettingsInventoryListener(
            this);

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        AppHelper.applyActivitySettings(this);
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTaskDescription(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        
        ThemeUtils.applyListWindowInsets(this);

        PreferenceScreen prefs = getPreferenceScreen();
        if (prefs != null) {
            // Clears any screen already present, so the entries from the resource are not added a
            // second time.
            prefs.removeAll();
        }
        addPreferencesFromResource(PreferenceIds.general_preferences);
        // addPreferencesFromResource may create a new screen, so the reference is read again
        // rather than reusing the old one.
        prefs = getPreferenceScreen();
        updatePreferenceSummaries(prefs);
        
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        // Defaults to false; changing this key recreates the activity, which is how the category
        // appears or disappears.
        boolean showExperimentalSettings = sharedPreferences.getBoolean("experimental_settings_visible", false);
        if (showExperimentalSettings) {
            PreferenceCategory category = new PreferenceCategory(this);
            category.setTitle("Experimental settings");
            prefs.addPreference(category);
        
            // These checkboxes are saved under their keys in the default shared preferences like
            // the XML ones, and need no summary because checkbox summaries are skipped.
            CheckBoxPreference disableRichNotifcations = new CheckBoxPreference(this);
            disableRichNotifcations.setTitle("Disable rich notification");
            disableRichNotifcations.setKey("disable_rich_notifications");
            category.addPreference(disableRichNotifcations);
            
            CheckBoxPreference disableModernNotifcations = new CheckBoxPreference(this);
            disableModernNotifcations.setTitle("Disable modern notification");
            disableModernNotifcations.setKey("disable_modern_notifications");
            category.addPreference(disableModernNotifcations);
    
            CheckBoxPreference disableProgesssNotifcations = new CheckBoxPreference(this);
            disableProgesssNotifcations.setTitle("Disable progress notification");
            disableProgesssNotifcations.setKey("disable_progress_notifcations");
            category.addPreference(disableProgesssNotifcations);
        }
        
        billingHelper = BillingSetup.startBillingSetup(this, billingListener);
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

    private void updatePreferenceSummaries(PreferenceGroup pg) {
        int count = pg.getPreferenceCount();
        // Only direct children are visited here; nested groups are reached through the recursive
        // call in updatePreferenceSummary.
        for (int i=0; i<count; i++) {
            Preference preference = pg.getPreference(i);
            updatePreferenceSummary(preference);
        }
    }

    @SuppressWarnings("deprecation")
    private void updatePreferenceSummary(Preference preference) {
        CharSequence text = null;
        // Checkbox preferences keep the summary they were given.
        if (preference instanceof CheckBoxPreference) {
            // Do nothing.
        } else if (preference instanceof ListPreference) {
            ListPreference listPref = (ListPreference) preference;
            String key = listPref.getKey();
            if ("wake_lock_screen_brightness".equals(key)) {
                // The value "off" is matched ignoring case; any other value shows its entry label
                // lowercased with Locale.US, so an entry "Dim" reads "dim" whatever the device
                // locale.
                if ("off".equalsIgnoreCase(listPref.getValue().toString())) {
                    listPref.setSummary(StringResourceIds.prefs_wake_lock_screen_brightness_off_summary);
                } else {
                    String entry = listPref.getEntry().toString().toLowerCase(Locale.US);
                    listPref.setSummary(getString(StringResourceIds.prefs_wake_lock_screen_brightness_summary, entry));
                }
            } else {
                if ("theme".equals(key)) {
                    // With no stored theme, the entry whose value equals the current theme name is
                    // selected; for values {"light", "dark"} and theme "dark" the loop stops at
                    // index 1.
                    if ((listPref.getValue() == null) || (listPref.getValue().length() == 0)) {
                        CharSequence theme = ThemeUtils.getThemeName(this);
                        CharSequence[] values = listPref.getEntryValues();
                        int index = 0;
                        for(CharSequence value:values) {
                            if (value.equals(theme)) {
                                break;
                            }
                            index++;
                        }
                        listPref.setValueIndex(index);
                    }
                }
                // Other list preferences, and the theme after it is filled in, show the label of
                // their selected entry.
                text = listPref.getEntry();
                preference.setSummary(text);
            }
        } else if (preference instanceof RingtonePreference) {
            RingtonePreference ringtonePref = (RingtonePreference) preference;
            String key = ringtonePref.getKey();
            String ringtoneRef = ringtonePref.getSharedPreferences().getString(key, "");
            // An empty stored string means no ringtone and shows the silent summary; otherwise the
            // stored string is parsed as a URI and passed, with the preference, to
            // RingtoneTitleTask.
            if ((ringtoneRef == null) || (ringtoneRef.length() == 0)) {
                preference.setSummary(StringResourceIds.prefs_silent);
            } else {
                new RingtoneTitleTask(this, preference).execute(new Uri[] {Uri.parse(ringtoneRef)});
            }
        } else if (preference instanceof PreferenceGroup) {
            // Groups such as categories and nested screens recurse, so every preference in the
            // tree is reached.
            updatePreferenceSummaries((PreferenceGroup) preference);
        }
    }
    
    @Override
    protected void onPause() {
      // The change listener is registered only between onResume and onPause, so changes while
      // paused do not update summaries here.
      getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
      super.onPause();
    }
  
    @Override
    public void onResume() {
      super.onResume();
      getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        // Releases the billing helper and clears the field so no later code uses the disposed
        // instance.
        if (billingHelper != null) {
            billingHelper.dispose();
            billingHelper = null;
        }
        super.onDestroy();
    }
  
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Preference modifiedPreference = findPreference(key);
        // Set summary to be the user-description for the selected value
        updatePreferenceSummary(modifiedPreference);
        // Runs for every changed key, before the key-specific handling below.
        Application.getBackupManager().dataChanged();
        if ("theme".equals(key)) {
            // The summary is refreshed first, then the activity is recreated so the new theme
            // applies to it.
            ThemeUtils.recreateActivity(this);
        } else {
            if ("usage_statistics".equals(key)) {
                // A missing value counts as true, matching the default used when reading it.
                boolean trackUsage = sharedPreferences.getBoolean("usage_statistics", true);
                ((Application) getApplication()).setUsageStatisticsEnabled(trackUsage);
            } else if ("experimental_settings_visible".equals(key)) {
                ThemeUtils.recreateActivity(this);
            }
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            result = true;
            break;
        default:
           result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    protected final void updateUsageStatisticsState(Inventory inventory) {
        Preference usagePref = getPreferenceScreen().findPreference("usage_statistics");
        // Either purchase enables the preference; without both the preference is disabled whatever
        // its stored value.
        if (inventory.hasPurchase("donate_upgrade")
                || inventory.hasPurchase("upgrade")) {
            usagePref.setEnabled(true);
        } else {
            usagePref.setEnabled(false);
        }
    }
}
