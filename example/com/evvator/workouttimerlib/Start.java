package com.evvator.workouttimerlib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.StoreBillingService;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host, Robolectric, doing only the host's part: it installs the store's
 * billing stand-in, launches the launcher activity that the manifest names and prints what the
 * screen lists. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void start() throws Exception
    {
        android.app.Application app = RuntimeEnvironment.getApplication();
        installStore(app);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // On the first start the example workouts load in the background; a toast says when done.
        String done = activity.getString(StringResourceIds.adding_example_workouts_done);
        idleUntil(() -> done.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        System.out.println(activity.getTitle());
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + text(row));
        }
    }

    /** The host's part: the store's billing service, as a device with the store has it. */
    public static void installStore(android.app.Application app)
    {
        ComponentName store = new ComponentName("com.android.vending", StoreBillingService.class.getName());
        Intent bind = new Intent(StoreBillingService.ACTION).setPackage("com.android.vending");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addServiceIfNotPresent(store);
        pm.addIntentFilterForService(store, new IntentFilter(StoreBillingService.ACTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, new StoreBillingService().onBind(bind));
    }

    /** Runs the main looper until done holds (background threads post their results there), 5 s at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException
    {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a view shows, its children's joined by " | ". */
    public static String text(View view)
    {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String t = text(group.getChildAt(i));
                if (t.length() > 0) {
                    sb.append(sb.length() > 0 ? " | " : "").append(t);
                }
            }
        }
        return sb.toString();
    }
}
