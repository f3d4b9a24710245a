/*
 * Stand-in for FadingActionBar's helper (com.manuelpeinado.fadingactionbar). The served 2.2.2 has no
 * NotifyingScrollView.getOnScrollChangedListener, which AboutActivity calls. createView wraps the
 * content layout under the header layout inside a NotifyingScrollView; initActionBar gives the
 * activity's action bar the background drawable, clear at the top, and fades it in as the header
 * scrolls away, through the scroll view's listener.
 * Its views take the ids fab__container (root) and fab__scroll_view from the app's resources.
 */
package com.manuelpeinado.fadingactionbar;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cyrilmottier.android.translucentactionbar.NotifyingScrollView;

public class FadingActionBarHelper {
    /** Drawable id of the action bar background; 0 leaves the action bar as it is. */
    public int actionBarBackground;
    /** Layout id of the header. */
    public int headerLayout;
    /** Layout id of the content shown under the header. */
    public int contentLayout;

    private NotifyingScrollView scrollView;
    private View header;

    /** Builds the view to set as the activity's content. */
    public View createView(Context context) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout container = new FrameLayout(context);
        container.setId(resources.getIdentifier("fab__container", "id", packageName));
        scrollView = new NotifyingScrollView(context);
        scrollView.setId(resources.getIdentifier("fab__scroll_view", "id", packageName));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        header = inflater.inflate(headerLayout, column, false);
        column.addView(header);
        column.addView(inflater.inflate(contentLayout, column, false));
        scrollView.addView(column);
        container.addView(scrollView);
        return container;
    }

    /** Hooks the action bar to the scroll view; call after the built view is the content view. */
    public void initActionBar(Activity activity) {
        final ActionBar actionBar = activity.getActionBar();
        final Drawable background = actionBarBackground == 0 || actionBar == null ? null
                : activity.getResources().getDrawable(actionBarBackground);
        if (background != null) {
            background.setAlpha(0);
            actionBar.setBackgroundDrawable(background);
        }
        scrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView view, int x, int y, int oldX, int oldY) {
                if (background != null) {
                    // Fully drawn once the header has scrolled up under the action bar.
                    int range = Math.max(1, header.getHeight() - actionBar.getHeight());
                    background.setAlpha((int) (255 * Math.min(1f, y / (float) range)));
                }
            }
        });
    }
}
