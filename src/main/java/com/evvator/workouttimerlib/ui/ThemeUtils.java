/*
 * Shared UI helpers for the app's activities: a lazily loaded font, list-row animation, time
 * formatting and theme handling. A theme is applied by reading the "theme" preference, resolving
 * the matching AppTheme style, and recreating the activity when that theme differs from the
 * current one. On KitKat and later, applyWindowInsets makes the system bars translucent, tints
 * them with the theme's primary colour, and pads a chosen view by the bar sizes.
 */
package com.evvator.workouttimerlib.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.ScrollView;

import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.AttrIds;
import com.evvator.workouttimerlib.ViewIds;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public final class ThemeUtils {
    /**
     * Kept across calls, so the font asset is loaded only while this field is still null.
     */
    private static Typeface lightTypeface;
    static Typeface condensedBoldTypeface;

    public static Typeface getLightTypeface(Context ctx) {
        if (lightTypeface == null) {
            lightTypeface = Typeface.createFromAsset(ctx.getAssets(), "Roboto-Light.ttf");
        }
        return lightTypeface;
    }

    /**
     * Runs only when the row for the position is on screen; otherwise nothing happens and
     * completionAction is not run. With no animation the action runs at once; with one, it runs
     * when the animation ends.
     */
    public static void animateChildAt(ListView listView, int position, Animation animation, Runnable completionAction) {
        // Position 12 with first visible position 10 gives child index 2.
        View changedView = listView.getChildAt(position - listView.getFirstVisiblePosition());
        if (changedView != null) {
            if (completionAction != null) {
                if (animation == null) {
                    completionAction.run();
                } else {
                    animation.setAnimationListener(new RunnableAnimationListener(completionAction));
                }
            }
            if (animation != null) {
                changedView.startAnimation(animation);
            }
        }
    }

    /**
     * A full time (timeMillis equal to maxTimeSeconds) never shows fractions.
     */
    public static String formatTime(int maxTimeSeconds, int timeMillis, boolean showMillis) {
        boolean showHours;
        if (maxTimeSeconds == timeMillis) {
            showMillis = false;
        }
        // Hours are shown whenever the maximum is an hour or more, even when the current value is
        // smaller.
        if (maxTimeSeconds / 3600 > 0) {
            showHours = true;
        } else {
            showHours = false;
        }
        if (timeMillis == 0) {
            if (showHours) {
                return showMillis ? "00:00:00.000" : "00:00:00";
            } else {
                return showMillis ? "00:00.000" : "00:00";
            }
        } else {
            StringBuilder sb = new StringBuilder();
            // Round up towards the next second when fractions are hidden
            if (!showMillis) {
                // Adding 900 ms counts partial seconds up: 4,100 ms becomes 5,000 and shows 00:05,
                // while an exact 4,000 becomes 4,900 and still shows 00:04.
                timeMillis += 900;
            }
            int hours = 0;
            if (showHours) {
                // Hours are not zero-padded, so 3,725,000 ms with fractions hidden shows as
                // 1:02:05.
                hours = timeMillis / 3600000;
                sb.append(hours);
                sb.append(':');
            }
            // Each smaller unit subtracts the larger units already printed; without hours, minutes
            // are not capped, so 75 minutes prints as 75:00.
            int mins = (timeMillis / 60000) - hours * 60;
            if (mins < 10) {
                sb.append('0');
            }
            sb.append(mins);
            sb.append(':');
            int secs = (timeMillis / 1000) - hours * 60 * 60 - mins * 60;
            if (secs < 10) {
                sb.append('0');
            }
            sb.append(secs);
            if (showMillis) {
                sb.append('.');
                // Millis are padded to three digits, so 7 becomes 007 and 45 becomes 045.
                int millis = timeMillis % 1000;
                if (millis < 10) {
                    sb.append("00");
                } else if (millis < 100) {
                    sb.append('0');
                }
                sb.append(millis);
            }
            return sb.toString();
        }
    }

    /**
     * Returns true only when the preference names a theme other than the current one and a style
     * named AppTheme.<name> exists; recreateIfThemeChanged uses this result to decide whether to
     * restart the activity.
     */
    public static boolean applyThemeFromPreferences(Activity activity) {
        String styleName = PreferenceManager.getDefaultSharedPreferences(activity).getString("theme", null);
        if (styleName != null && !styleName.equals(getThemeName(activity))) {
            // getIdentifier returns 0 for an unknown name, which the check below rejects.
            int style = activity.getResources().getIdentifier("AppTheme." + styleName, "style", activity.getPackageName());
            if (style > 0) {
                activity.setTheme(style);
                return true;
            }
        }
        return false;
    }

    public static CharSequence getThemeName(Context context) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(AttrIds.themeName, tv, true);
        return tv.string;
    }

    public static boolean isDarkTheme(Context context) {
        return !getThemeName(context).toString().contains("Light");
    }

    /**
     * Restarts the activity with the same intent and no transition animation. Transitions are
     * suppressed both before and after finish, and the flag covers the new instance.
     */
    public static void recreateActivity(Activity activity) {
        Intent intent = activity.getIntent();
        activity.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
    }

    public static void recreateIfThemeChanged(Activity activity) {
        if (applyThemeFromPreferences(activity)) {
            recreateActivity(activity);
        }
    }

    /**
     * Returns the raw data word of a theme attribute; for a colour attribute, this is the packed
     * ARGB value.
     */
    public static int resolveThemeAttributeData(Context context, int attrResId) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(attrResId, tv, true);
        return tv.data;
    }

    @SuppressLint({"NewApi"})
    public static void applyListWindowInsets(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            applyWindowInsets(activity, (ListView) activity.findViewById(android.R.id.list), false);
        }
    }

    @SuppressLint({"NewApi"})
    public static void applyWindowInsets(Activity activity, ViewGroup targetView, boolean targetColor) {
        boolean useSystemWindowInsets = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attrs = window.getAttributes();
                // Translucent status bar, and in portrait a translucent navigation bar too
                attrs.flags |= activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                        ? WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                        : WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attrs);
            }
            // The status bar gets the primary colour fully opaque, and the navigation bar gets it
            // at alpha 216 of 255, so it stays slightly see-through.
            int color = resolveThemeAttributeData(activity, AttrIds.theme_color_primary);
            SystemBarTintManager sm = new SystemBarTintManager(activity);
            sm.setStatusBarTintEnabled(true);
            sm.setNavigationBarTintEnabled(true);
            sm.setStatusBarTintColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
            sm.setNavigationBarTintColor(Color.argb(216, Color.red(color), Color.green(color), Color.blue(color)));
            View contentView = activity.findViewById(android.R.id.content);
            ViewGroup insetView = null;
            // With no target, a FAB container, if present, becomes the inset view and stands in
            // for the content view; otherwise the whole content view is used when it is a
            // ViewGroup.
            if (targetView == null) {
                insetView = (ViewGroup) activity.findViewById(ViewIds.fab__container);
                if (insetView != null) {
                    contentView = insetView;
                }
            } else {
                insetView = targetView;
            }
            if (insetView == null && (contentView instanceof ViewGroup)) {
                insetView = (ViewGroup) contentView;
            }
            if (insetView != null) {
                if (((Application)activity.getApplication()).isTwoPaneMode()) {
                    useSystemWindowInsets = true;
                }
                // For lists and scroll views, clipToPadding is on only in two-pane mode or when
                // the inset view is the content view itself, and fitsSystemWindows is on except in
                // two-pane mode.
                if (insetView instanceof ListView || insetView instanceof ScrollView) {
                    insetView.setClipToPadding(useSystemWindowInsets || contentView == insetView);
                    insetView.setFitsSystemWindows(useSystemWindowInsets ^ true);
                }
                SystemBarTintManager.SystemBarConfig tintConfig = sm.getConfig();
                // In two-pane mode, or when targetColor is set, the content view is padded;
                // otherwise the inset view is.
                View paddingView = (useSystemWindowInsets || targetColor) ? contentView : insetView;
                // Left padding is always zero; top, right and bottom come from the tint manager's
                // measured bar sizes and replace any existing padding.
                int i = tintConfig.getPixelInsetTop(true);
                int i2 = tintConfig.getPixelInsetRight();
                paddingView.setPadding(0, i, i2, tintConfig.getPixelInsetBottom());
            }
        }
    }

    @SuppressLint({"NewApi"})
    public static void applyTaskDescription(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = resolveThemeAttributeData(activity, AttrIds.theme_color_primary);
            // Only a BitmapDrawable icon yields a bitmap; any other icon type leaves the task icon
            // null.
            Drawable icon = activity.getPackageManager().getApplicationIcon(activity.getApplicationInfo());
            Bitmap iconBitmap = null;
            if (icon instanceof BitmapDrawable) {
                iconBitmap = ((BitmapDrawable) icon).getBitmap();
            }
            activity.setTaskDescription(new ActivityManager.TaskDescription(null, iconBitmap, color));
        }
    }
}
