/*
 * Builds the about screen with the app name, version, a rating entry and share and other-apps
 * links. onCreate picks one of two layouts: the fading action bar layout is used only when the
 * material style is on and the app package defines a layout named "header", and it needs the
 * action bar overlay feature requested before super.onCreate and the scroll view's existing
 * listener wrapped afterwards. Either way it then wires the click, touch and span handlers, each
 * given the activity itself. The protected final helpers build the share intent and open store
 * pages, logging an analytics event before each store page is opened.
 */
package com.evvator.workouttimerlib.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.manuelpeinado.fadingactionbar.FadingActionBarHelper;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.evvator.workouttimerlib.AppHelper;
import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.LayoutIds;
import com.evvator.workouttimerlib.StringResourceIds;
import com.evvator.workouttimerlib.ViewIds;
import com.cyrilmottier.android.translucentactionbar.NotifyingScrollView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public class AboutActivity extends SherlockActivity {
    
    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Resources resources = getResources();
        // The header layout is looked up by name in the running app's package; getIdentifier
        // returns 0 when there is none, which selects the plain layout.
        int headerRes = resources.getIdentifier("header",
                "layout", getPackageName());
        final boolean headerLayout = Application.usesMaterialStyle() &&
                (headerRes != 0);
        if (headerLayout) {
            // Window features must be requested before any content is set, which is why this
            // happens ahead of super.onCreate and setContentView; with it the action bar is drawn
            // over the header.
            requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        }
        AppHelper.applyActivitySettings(this);
         super.onCreate(savedInstanceState);
        ThemeUtils.applyTaskDescription(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (!headerLayout) {
             setContentView(LayoutIds.activity_about);
        } else {
            // The action bar background is looked up by name in the same way as the header.
            int solidRes = resources.getIdentifier("ab_solid_yogalight", 
                    "drawable", getPackageName());

            final FadingActionBarHelper fab = new FadingActionBarHelper();
            fab.actionBarBackground = solidRes;
            fab.headerLayout = headerRes;
            fab.contentLayout = LayoutIds.activity_about;
            
            setContentView(fab.createView(this));
            fab.initActionBar( this );
            
            View rootView = findViewById(android.R.id.content);
            // Removes any foreground drawable of the content frame, which would otherwise be drawn
            // on top of the header that now sits under the action bar.
            if (rootView instanceof FrameLayout) {
                ((FrameLayout)rootView).setForeground(null);
            }
            
            // Hide title text
            actionBar.setTitle("");
    
            // Find ScrollView
            final NotifyingScrollView scrollView = (NotifyingScrollView) findViewById(ViewIds.fab__scroll_view);
    
            // Wrap the existing scroll listener together with the action bar
            NotifyingScrollView.OnScrollChangedListener delegate = scrollView.getOnScrollChangedListener();
            // The listener set up by createView is fetched first and handed in as the delegate, so
            // replacing it does not drop that listener; the action bar is passed along with it.
            scrollView.setOnScrollChangedListener(new AboutScrollListener(this, delegate, actionBar));
        }
        ThemeUtils.applyWindowInsets(this, null, false);
        
        TextView appHeader = (TextView) findViewById(ViewIds.app_name_header);
        appHeader.setOnClickListener(new EasterEggClickListener(this));

        TextView versionView = (TextView) findViewById(ViewIds.app_version);
        try {
            // Looking up the app's own package normally succeeds; if it fails, the view keeps
            // whatever text the layout gave it.
            versionView.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
          // Ignore.
        }
        
        // Setup clickable elements.
        findViewById(ViewIds.rateItLabel).setOnClickListener(new AboutClickListener(this));
        findViewById(ViewIds.ratingBar).setOnTouchListener(new AboutTouchListener(this));
        
        TextView shareApp = (TextView) findViewById(ViewIds.about_share_app);
        // The cast needs the TextView's text to be a Spannable; plain String text would throw
        // ClassCastException here.
        Spannable spannable = (Spannable) shareApp.getText();
        // The span covers the whole text, so a tap anywhere on it reaches the span;
        // INCLUSIVE_INCLUSIVE also covers text later inserted at either end.
        spannable.setSpan(new ShareAppSpan(this), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A TextView passes taps on to clickable spans only when a movement method such as
        // LinkMovementMethod is set.
        shareApp.setMovementMethod(LinkMovementMethod.getInstance());

        TextView otherApps = (TextView) findViewById(ViewIds.about_other_apps);
        spannable = (Spannable) otherApps.getText();
        spannable.setSpan(new AboutLinkSpan(this), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        otherApps.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    /**
     * The share text is the shareText string formatted with two arguments: the app name first and
     * the store web link built from the package name second.
     */
    protected final Intent createShareIntent(Resources resources) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String playStoreUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, resources.getString(StringResourceIds.shareText, resources.getString(StringResourceIds.app_name), playStoreUrl));
        return intent;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
        // The up arrow enabled in onCreate simply finishes, so the user returns to whatever
        // activity opened this one.
        case android.R.id.home:
            finish();
            result = true;
            break;
        default:
           result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    protected final void openAppOnPlayStore() {
        // Use EasyTracker to get the tracker.
        EasyTracker easyTracker = EasyTracker.getInstance(this);

        // Send an event: category, action, label, value.
        easyTracker.send(
                MapBuilder.createEvent(
                        "UX",                                  // Event category (required)
                        "About",                               // Event action (required)
                        "ShowAppOnGooglePlay",                 // Event label
                        null                                   // Event value
                        ).build());

        Intent i = new Intent(Intent.ACTION_VIEW);
        // The market: scheme is opened with ACTION_VIEW, which hands the app's details page to
        // whichever store app handles that scheme.
        i.setData(Uri.parse("market://details?id=" + getPackageName()));
        startActivity(i);
    }

    protected final void openPublisherOnPlayStore() {
        // Use EasyTracker to get the tracker.
        EasyTracker easyTracker = EasyTracker.getInstance(this);

        // Send an event: category, action, label, value.
        easyTracker.send(
                MapBuilder.createEvent(
                        "UX",                                   // Event category (required)
                        "About",                                // Event action (required)
                        "ShowAcmesoftOnGooglePlay",             // Event label
                        null                                    // Event value
                        ).build());

        Intent i = new Intent(Intent.ACTION_VIEW);
        // Same flow as openAppOnPlayStore, but with a publisher search instead of one app's page
        // and its own event label.
        i.setData(Uri.parse("market://search?q=pub:Acmesoft"));
        startActivity(i);
    }
}
