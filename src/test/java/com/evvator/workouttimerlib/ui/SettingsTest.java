/*
 * Opens the settings screen through the list screen's menu. It checks preference summaries,
 * recreation after a theme change, the experimental settings unlocked from About, and whether
 * usage statistics can be changed. openSettings and start turn each started intent into a built
 * SettingsActivity, so screens are reached as a user reaches them. tearDown clears the fake
 * store's owned purchases after every test.
 */
package com.evvator.workouttimerlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The settings screen (issue 10) and its usage statistics setting, which follows the upgrade (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
    @After
    public void tearDown()
    {
        StoreBillingService.clearOwnedPurchases();
    }

    /** Opens Settings as the user does: the list screen's menu item "settings". */
    private static SettingsActivity openSettings()
    {
        WorkoutListActivity list = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        list.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(ViewIds.menu_settings));
        return start(list);
    }

    /** Builds the settings screen that the activity started. */
    private static SettingsActivity start(Activity from)
    {
        // Takes the intent the given activity started last and checks that it targets the settings
        // screen before building it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @SuppressWarnings("deprecation")
    @Test
    public void preferencesShowTheirValuesAsSummaries() throws Exception
    {
        // The workout's end sound is a chosen ringtone (one the host can open), the timer's is silent.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The sound is registered with the media player shadow as 1000 ms long with no preparation
        // delay, so the ringtone can be opened. It is stored as the workout sound before the
        // screen opens.
        Uri sound = Uri.parse("content://media/internal/audio/media/12");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("sound_workout", sound.toString()).commit();

        SettingsActivity settings = openSettings();
        assertEquals("The screen stays on (dim) while a timer runs", settings.findPreference("wake_lock_screen_brightness").getSummary().toString());
        assertEquals("Dark", settings.findPreference("theme").getSummary().toString());
        assertEquals("Silent", settings.findPreference("sound_timer").getSummary().toString());
        // The ringtone's title arrives after the screen shows, so the test waits for a summary
        // before comparing it with the title RingtoneManager gives.
        Start.idleUntil(() -> settings.findPreference("sound_workout").getSummary() != null);
        assertEquals(RingtoneManager.getRingtone(app, sound).getTitle(app), settings.findPreference("sound_workout").getSummary());

        // A change while the screen shows updates its summary.
        ((ListPreference) settings.findPreference("wake_lock_screen_brightness")).setValue("off");
        // setValue fires the preference's change handling, which rewrites the summary at once.
        assertEquals("The screen may turn off while a timer runs", settings.findPreference("wake_lock_screen_brightness").getSummary().toString());
        ((ListPreference) settings.findPreference("wake_lock_screen_brightness")).setValue("bright");
        assertEquals("The screen stays on (bright) while a timer runs", settings.findPreference("wake_lock_screen_brightness").getSummary().toString());
    }

    @SuppressWarnings("deprecation")
    @Test
    public void changingTheThemeRecreatesTheScreensInTheNewTheme() throws Exception
    {
        ActivityController<WorkoutListActivity> list = Robolectric.buildActivity(WorkoutListActivity.class).setup();
        list.get().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(ViewIds.menu_settings));
        // The list is paused and stopped, as it would be behind the settings screen, so its
        // restart later sees the new theme.
        list.pause().stop();
        SettingsActivity settings = start(list.get());
        assertEquals("Dark", ThemeUtils.getThemeName(settings).toString());

        ((ListPreference) settings.findPreference("theme")).setValue("Light");
        // A theme change finishes the settings screen and starts a new one, whose intent start
        // then picks up.
        assertTrue(settings.isFinishing());
        SettingsActivity recreated = start(settings);
        assertEquals("Light", ThemeUtils.getThemeName(recreated).toString());
        assertEquals("Light", recreated.findPreference("theme").getSummary().toString());

        // Back on the list screen, it recreates itself in the new theme.
        list.restart().resume();
        // On restart the list notices the theme change, finishes and starts itself again; the
        // relaunched copy stays open.
        assertTrue(list.get().isFinishing());
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        WorkoutListActivity relaunched = Robolectric.buildActivity(WorkoutListActivity.class, intent).setup().get();
        assertEquals("Light", ThemeUtils.getThemeName(relaunched).toString());
        assertFalse(relaunched.isFinishing());
    }

    @SuppressWarnings("deprecation")
    @Test
    public void sevenTapsOnTheAppNameInAboutShowExperimentalSettings() throws Exception
    {
        assertNull(openSettings().findPreference("disable_rich_notifications"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Six taps leave the settings hidden; the seventh shows a toast and makes the three
        // experimental preferences appear in a newly opened settings screen.
        for (int i = 0; i < 6; i++) {
            about.findViewById(ViewIds.app_name_header).performClick();
        }
        assertNull(openSettings().findPreference("disable_rich_notifications"));
        about.findViewById(ViewIds.app_name_header).performClick();
        assertEquals("Experimental settings now visible", ShadowToast.getTextOfLatestToast());
        SettingsActivity settings = openSettings();
        assertNotNull(settings.findPreference("disable_rich_notifications"));
        assertNotNull(settings.findPreference("disable_modern_notifications"));
        assertNotNull(settings.findPreference("disable_progress_notifcations"));
    }

    /**
     * Usage statistics can be changed only with an owned upgrade. Without a store the setting is
     * left as the screen makes it; a purchase whose signature fails is not owned.
     */
    @SuppressWarnings("deprecation")
    @Test
    public void usageStatisticsEnabledOnlyWithAnOwnedUpgrade() throws Exception
    {
        SettingsActivity noStore = openSettings();
        // Without a store the setting never turns disabled, so this wait ends without its
        // condition and the assertion confirms the setting is still enabled.
        Start.idleUntil(() -> !noStore.findPreference("usage_statistics").isEnabled());
        assertTrue(noStore.findPreference("usage_statistics").isEnabled());

        Start.installStore(RuntimeEnvironment.getApplication());
        // The purchase names the upgrade product with purchase state 0; the screen opened
        // afterward asks the installed store.
        StoreBillingService.addOwnedPurchase("{\"orderId\":\"1\",\"productId\":\"upgrade\",\"purchaseState\":0}", "AAAA");
        SettingsActivity settings = openSettings();
        Preference usage = settings.findPreference("usage_statistics");
        Start.idleUntil(() -> !usage.isEnabled());
        // With a store answering, the upgrade does not count as owned and the setting ends
        // disabled, unlike the screen opened without a store.
        assertFalse(usage.isEnabled());
    }
}
