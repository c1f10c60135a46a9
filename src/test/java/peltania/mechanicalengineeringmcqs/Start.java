/*
 * Launches the app as the launcher does, under Robolectric: the package's launch intent builds the
 * first activity, and the code polls until that activity starts another, then builds that one too.
 * The first activity is paused only after the second is up, and the second screen's title is
 * printed, followed by each topic row's item indented by two spaces.
 */
package peltania.mechanicalengineeringmcqs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does, under Robolectric, and prints the screen it reaches. Not a test
 * (surefire does not pick up the name): the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so whichever activity is marked as the launcher entry starts
        // first.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> splash = launch(intent);
        // No time bound: it waits however long the first activity takes to hand on.
        while ((intent = shadowOf(splash.get()).getNextStartedActivity()) == null) {
            Thread.sleep(100);
        }
        Activity screen = launch(intent).get();
        splash.pause();
        System.out.println(screen.getTitle());
        ListView topics = screen.findViewById(R.id.main_lv);
        for (int i = 0; i < topics.getCount(); i++) {
            System.out.println("  " + topics.getItemAtPosition(i));
        }
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        // Builds whatever class the intent names; asSubclass throws if that class is not an
        // Activity.
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup();
    }
}
