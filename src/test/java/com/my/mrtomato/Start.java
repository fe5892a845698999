/*
 * Starts from the launcher intent and, on each pass, builds the named activity with that intent,
 * lets four seconds of main-looper time pass, prints the visible view tree and presses agree where
 * there is one. The next intent comes from Robolectric's record of started activities, so the walk
 * ends with the first activity that starts no other. After the walk, the "Unity" log is printed in
 * order.
 */
package com.my.mrtomato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start command (README), not a test: runs the app in Robolectric, its host here, as a
 * launcher would. It opens the manifest's launcher activity, presses agree, follows each activity
 * started, and prints what each screen shows and what UnitySendMessage received.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // asSubclass fails at once if the intent names a class that is not an Activity.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // past the splash ad and the game's one-second ad setup
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            System.out.println("\n== " + activity.getLocalClassName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.findViewById(android.R.id.content), "  ");
            // Screens without the agree button give null and are left as they are.
            View agree = activity.findViewById(R.id.protocol_agree);
            if (agree != null) {
                System.out.println("-> agree");
                agree.performClick();
            }
            // Read after the click, so an agree that starts the splash is followed; null ends the
            // loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("UnitySendMessage: " + item.msg);
        }
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id hold View.NO_ID, which is -1, so only positive ids are looked up by
        // their entry name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are printed two spaces deeper than their parent, so the nesting shows
                // in the output.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
