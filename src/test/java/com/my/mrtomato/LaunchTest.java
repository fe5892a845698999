/*
 * Walks the launch chain that starts at the manifest's launcher intent. ProtocolActivity either
 * shows its page or, once the user has agreed, hands on to SplanshActivity, which hands on to
 * UnityPlayerActivity. MiMoNewSdk.isReady tells whether initSDK ran for this application. Each
 * hand-on is checked through Robolectric's record of the next started activity together with
 * isFinishing.
 */
package com.my.mrtomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.my.mrtomato.protocol.ProtocolActivity;
import com.my.mrtomato.protocol.SharedInfoService;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The agreement, at launch and opened from the game, the launch chain and the splash. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The test application; both the SDK's readiness and the shared preferences are tied to this
     * instance.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private Activity launch() {
        // Resolves the launcher the way a home screen would, so the manifest must name
        // ProtocolActivity as the launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity started the next one and finished, so Back does not return to it. */
    private static void assertHandedOn(Activity from, Class<? extends Activity> to) {
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void firstLaunchAgreeStoresItInitsTheSdkAndGoesToTheSplash() {
        Activity protocol = launch();
        // Showing the page alone must not initialise the SDK.
        assertFalse(MiMoNewSdk.isReady(app));
        protocol.findViewById(R.id.protocol_agree).performClick();

        assertTrue(SharedInfoService.getInstance(app).getIsAgreeProtocol());
        assertTrue(MiMoNewSdk.isReady(app));
        assertHandedOn(protocol, SplanshActivity.class);
        // the agreement is kept in the app's preferences, so a new start finds it
        assertTrue(app.getSharedPreferences("shared_info", Context.MODE_PRIVATE).getAll().containsValue(true));
    }

    @Test
    public void disagreeClosesTheApp() {
        Activity protocol = launch();
        protocol.findViewById(R.id.protocol_disagree).performClick();

        assertTrue(protocol.isFinishing());
        // Disagree starts nothing and stores no answer.
        assertNull(shadowOf(protocol).getNextStartedActivity());
        assertFalse(HcxxApplication.userIsAgreeProtocol());
        assertFalse(MiMoNewSdk.isReady(app));
    }

    @Test
    public void laterLaunchSkipsThePageAndStillInitsTheSdk() {
        // The answer is stored beforehand, as after an earlier run.
        HcxxApplication.userAgreeProtocol();
        Activity protocol = launch();

        // A null button means setContentView never ran, so the page was skipped.
        assertNull(protocol.findViewById(R.id.protocol_agree));
        assertTrue(MiMoNewSdk.isReady(app));
        assertHandedOn(protocol, SplanshActivity.class);
    }

    @Test
    public void splashShowsItsAdThenGoesToTheGame() {
        HcxxApplication.hcxxApplication.initSDK();
        SplanshActivity splash = Robolectric.buildActivity(SplanshActivity.class).setup().get();
        // idle(0) delivers the splash ad load; the container then holds exactly one ad and the
        // splash waits.
        idle(0);
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertFalse(splash.isFinishing());

        // Five seconds later the splash must have moved on to the game.
        idle(5000);
        assertHandedOn(splash, UnityPlayerActivity.class);
    }

    @Test
    public void splashErrorStillReachesTheGame() {
        // There is no initSDK here, so the splash ad load fails; the splash must still go on to
        // the game.
        SplanshActivity splash = Robolectric.buildActivity(SplanshActivity.class).setup().get();
        idle(0);

        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertHandedOn(splash, UnityPlayerActivity.class);
    }

    @Test
    public void privacyFromTheGameOnlyShowsThePage() {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // All three privacy calls from the game must open the page in only-show mode.
        for (Runnable call : new Runnable[] {game::Privacy, game::PrivacyPolicy, game::Policy}) {
            call.run();
            Intent intent = shadowOf(game).getNextStartedActivity();
            assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
            Activity page = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
            page.findViewById(R.id.protocol_agree).performClick();

            assertTrue(page.isFinishing());
            assertNull(shadowOf(page).getNextStartedActivity());
        }
        // None of the three openings stored an agreement.
        assertFalse(HcxxApplication.userIsAgreeProtocol());
    }
}
