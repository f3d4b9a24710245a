/*
 * Drives the About screen and the change-log dialog through the workout list's options menu under
 * Robolectric. It checks the version text, the intents started by the rate, share and other-apps
 * controls, and the change-log entries. select builds a fresh list activity and feeds it a menu
 * choice. openAbout turns the intent that choice started into a built AboutActivity, so each test
 * reaches the About screen the way the menu does.
 */
package com.evvator.workouttimerlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.evvator.workouttimerlib.Start;
import com.evvator.workouttimerlib.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The About screen and the change log (issue 10), both opened from the list screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest
{
    private static final String PACKAGE = "com.evvator.workouttimerlib";

    /**
     * Returns the list activity itself because its shadow holds whatever intent the menu choice
     * started.
     */
    private static WorkoutListActivity select(int menuId)
    {
        WorkoutListActivity list = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        // A fake menu item with the given id, passed as if picked from the options panel.
        list.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(menuId));
        return list;
    }

    private static AboutActivity openAbout()
    {
        // getNextStartedActivity takes the intent the menu choice started; its target class is
        // checked before the screen is built from it.
        Intent intent = shadowOf(select(ViewIds.menu_about)).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    /** Taps the link the text view shows over its whole text. */
    private static void tapLink(AboutActivity about, int viewId)
    {
        TextView view = (TextView) about.findViewById(viewId);
        Spanned text = (Spanned) view.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly one clickable span, ending at the text's end, means the whole label is the link;
        // calling its onClick runs the action a tap on the link would.
        assertEquals(1, spans.length);
        assertEquals(text.length(), text.getSpanEnd(spans[0]));
        spans[0].onClick(view);
    }

    private static void touch(View view, int action)
    {
        long now = SystemClock.uptimeMillis();
        // One event at point (1,1) with no meta state, down time and event time both now,
        // dispatched straight to the view so its own touch handling decides what happens.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void showsTheVersion()
    {
        assertEquals("1.0", ((TextView) openAbout().findViewById(ViewIds.app_version)).getText().toString());
    }

    @Test
    public void rateOpensTheStorePage()
    {
        AboutActivity about = openAbout();
        about.findViewById(ViewIds.rateItLabel).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + PACKAGE, intent.getDataString());

        // The rating bar opens it when the finger lifts, not when it goes down or a scroll takes over.
        View ratingBar = about.findViewById(ViewIds.ratingBar);
        // Down then cancel, as when a scroll takes the gesture, must start nothing; only the later
        // up starts the store intent.
        touch(ratingBar, MotionEvent.ACTION_DOWN);
        touch(ratingBar, MotionEvent.ACTION_CANCEL);
        assertNull(shadowOf(about).getNextStartedActivity());
        touch(ratingBar, MotionEvent.ACTION_UP);
        assertEquals("market://details?id=" + PACKAGE, shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheShareText()
    {
        AboutActivity about = openAbout();
        tapLink(about, ViewIds.about_share_app);
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("Try Workout Timer: http://play.google.com/store/apps/details?id=" + PACKAGE,
                intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void otherAppsOpensThePublisherSearch()
    {
        AboutActivity about = openAbout();
        tapLink(about, ViewIds.about_other_apps);
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:Acmesoft", intent.getDataString());
    }

    @Test
    public void changeLogListsTheShippedChangeLog() throws Exception
    {
        WorkoutListActivity list = select(ViewIds.menu_change_log);
        // The dialog fragment is added asynchronously, so the test waits until the fragment
        // manager finds it by tag before reading its dialog.
        Start.idleUntil(() -> list.getSupportFragmentManager().findFragmentByTag("changelogdemo_dialog") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) list.getSupportFragmentManager()
                .findFragmentByTag("changelogdemo_dialog")).getDialog();
        assertEquals("Change log", shadowOf(dialog).getTitle().toString());
        ListView changes = (ListView) shadowOf(dialog).getView();
        // The list's adapter fills after the dialog shows, so the test waits for rows. Each row's
        // view is then rendered and its text joined into one string, which also serves as the
        // failure message.
        Start.idleUntil(() -> changes.getCount() > 0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < changes.getCount(); i++) {
            shown.append(Start.text(changes.getAdapter().getView(i, null, changes))).append('\n');
        }
        assertTrue(shown.toString(), shown.toString().contains("1.0"));
        assertTrue(shown.toString(), shown.toString().contains("First release."));
        assertTrue(shown.toString(), shown.toString().contains("Dark and light themes."));
    }
}
