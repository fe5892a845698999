/*
 * Drives UnityPlayerActivity under Robolectric and moves the main looper's clock with idle, so
 * that posted ad answers and delayed setup run. Results are read from several places:
 * UnityPlayer's received list, the "Unity" log tag that UnitySendMessage writes, the views under
 * android.R.id.content, the latest toast and Robolectric's record of killed processes. startGame
 * calls initSDK before building the activity, because ad loads fail until MiMoNewSdk.init has run
 * for this application. flagsBack resets the static menu flags after each test, since static
 * fields outlive any one activity.
 */
package com.my.mrtomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The game screen and what the game's scripts call on it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /** The game screen while the configured ad date is still to come. */
    public static class BeforeTheDate extends UnityPlayerActivity {
        /**
         * Built on the first call and cached, so every later lookup goes through the same
         * override.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            if (resources == null) {
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public int getInteger(int id) {
                        // Answers one year past the current one for R.integer.year, e.g. Y + 1
                        // when the test runs in year Y, so the configured date always lies ahead;
                        // every other id keeps its real value.
                        return id == R.integer.year ? LocalDate.now().getYear() + 1 : super.getInteger(id);
                    }
                };
            }
            return resources;
        }
    }

    @After
    public void flagsBack() {
        UnityPlayerActivity.ShowEmail = false;
        UnityPlayerActivity.ShowPolicy = true;
        UnityPlayerActivity.ShowMoreGame = false;
        UnityPlayerActivity.ShowZhuxiao = false;
    }

    /**
     * Runs every main-looper task that falls due within the given time, delayed posts included;
     * idle(0) runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * initSDK comes first so the activity's own ad loads find the SDK ready; millis then lets the
     * delayed ad setup run.
     */
    private static UnityPlayerActivity startGame(Class<? extends UnityPlayerActivity> type, long millis) {
        HcxxApplication.hcxxApplication.initSDK();
        UnityPlayerActivity game = Robolectric.buildActivity(type).setup().get();
        idle(millis);
        return game;
    }

    /**
     * UnitySendMessage logs each message as gameObject.method(message) under the tag "Unity", so
     * this list holds what the game was sent, in order.
     */
    private static List<String> sent() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** How many views over the game hold the given ad container. */
    private static int shown(UnityPlayerActivity game, int containerId) {
        ViewGroup content = game.findViewById(android.R.id.content);
        int count = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            ViewGroup container = content.getChildAt(i).findViewById(containerId);
            // A container counts only when it holds exactly one child, so an empty container, or
            // one with two ads stacked in it, adds nothing.
            if (container != null && container.getChildCount() == 1) {
                count++;
            }
        }
        return count;
    }

    private static boolean killed() {
        // True once Process.killProcess was called with this process id; Robolectric records that
        // call instead of ending the test JVM.
        return ShadowProcess.wasKilled(Process.myPid());
    }

    @Test
    public void gameScreenForwardsToTheUnityPlayer() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity game = controller.get();
        UnityPlayer player = game.mUnityPlayer;
        // The player view is expected to be the first child of the content view.
        assertSame(player, ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
        // Drops whatever creation forwarded, so the list checked below holds only the calls made
        // in this test.
        player.received.clear();

        controller.pause().resume().windowFocusChanged(false);
        Configuration landscape = new Configuration(game.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        game.onLowMemory();
        // There are three memory calls but only two lowMemory entries are expected, so exactly one
        // of these two trim levels must forward nothing.
        game.onTrimMemory(UnityPlayerActivity.TRIM_MEMORY_UI_HIDDEN);
        game.onTrimMemory(UnityPlayerActivity.TRIM_MEMORY_RUNNING_CRITICAL);
        // Down and up are each expected to forward one key entry to the player.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // A new intent adds nothing to received; it must replace the activity's intent, which the
        // last assertion checks.
        controller.newIntent(new Intent("deep.link"));
        // Destroying is expected to end with quit as the last entry.
        controller.destroy();

        assertEquals(List.of("pause", "resume", "windowFocusChanged false", "configurationChanged", "lowMemory",
                "lowMemory", "key " + KeyEvent.KEYCODE_A, "key " + KeyEvent.KEYCODE_A, "motion " + MotionEvent.ACTION_DOWN, "quit"),
                player.received);
        assertEquals("deep.link", game.getIntent().getAction());
    }

    @Test
    public void loginAnswersAsItsCodeSays() {
        MiCommplatform.getInstance().answerNextLogin(-102);
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle(0);
        MiCommplatform.getInstance().answerNextLogin(-12);
        game.MiLogin();
        idle(0);
        assertFalse(killed());
        List<String> answers = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            if (item.msg.startsWith("finishLoginProcess:")) {
                // Spaces are removed so the comparison holds however the code and its message are
                // spaced in the log.
                answers.add(item.msg.replace(" ", ""));
            }
        }
        // -102 logs in again at once; -12 is only cancelled
        assertEquals(List.of("finishLoginProcess:-102", "finishLoginProcess:登陆失败", "finishLoginProcess:0",
                "finishLoginProcess:登陆成功", "finishLoginProcess:-12", "finishLoginProcess:取消登录"), answers);

        // Unlike -102 and -12, this answer is expected to make the game kill its own process.
        MiCommplatform.getInstance().answerNextLogin(-18008);
        game.MiLogin();
        idle(0);
        assertTrue(killed());
    }

    @Test
    public void bannerShowsAtTheTopAfterASecond() {
        // At 900 ms no banner may be shown yet; 100 ms later, one second in all, exactly one must
        // be.
        UnityPlayerActivity game = startGame(UnityPlayerActivity.class, 900);
        assertEquals(0, shown(game, R.id.view_ad_container));
        idle(100);
        assertEquals(1, shown(game, R.id.view_ad_container));
        // The banner is expected at the top, centred across the width.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) game.bannerView.getLayoutParams()).gravity);
    }

    @Test
    public void nativeAdOneAtATimeAndNoneWithin30sOfAClick() {
        UnityPlayerActivity game = startGame(UnityPlayerActivity.class, 1000);
        // The next template load answers no ad.
        MMAdTemplate.answerNextEmpty();
        game.ChaPing();
        idle(0);
        assertTrue(game.YuanshengShow); // none found: the next call asks again
        // Two requests in a row: the count of one below shows that only one ad stays over the
        // game.
        game.ChaPing();
        game.OnPanelCha();
        idle(0);
        assertEquals(1, shown(game, R.id.template_container));

        ((ViewGroup) game.findViewById(R.id.template_container)).getChildAt(0).performClick();
        // Right after a click, Yuansheng must not add a second ad; the clicked one remains.
        game.Yuansheng();
        idle(0);
        assertEquals(1, shown(game, R.id.template_container));

        game.lastTime -= 30000; // the click was 30 s ago
        game.Yuansheng();
        idle(0);
        assertEquals(1, shown(game, R.id.template_container)); // the new ad replaces the old one
    }

    @Test
    public void noAdsBeforeTheConfiguredDate() {
        // With the configured year moved ahead, neither a banner nor a native ad may appear, and
        // YuanshengShow stays true, as after an empty load.
        UnityPlayerActivity game = startGame(BeforeTheDate.class, 1000);
        game.ChaPing();
        idle(0);

        assertNull(game.bannerView);
        assertEquals(0, shown(game, R.id.template_container));
        assertTrue(game.YuanshengShow);
    }

    @Test
    public void rewardVideoLoadsWhenMissingAndRewardsWhenShown() {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle(1000); // the SDK is not initialised: the first load fails
        HcxxApplication.hcxxApplication.initSDK();
        // With no loaded video, ShowVideo is expected to toast that one is loading, send nothing
        // to the game, and load again; idle(0) answers that load now that the SDK is ready.
        game.ShowVideo();
        idle(0);
        assertEquals("视频资源加载中,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(sent().isEmpty());

        // The loaded video plays through at once, so the reward toast is already there.
        game.GameVideo();
        assertEquals("视频观看完毕，奖励已发放", ShadowToast.getTextOfLatestToast());
        game.GameVideo(); // the shown video is used up; the next one is still loading
        idle(0);
        // Two GameVideo calls, but only one reward message reaches the game.
        assertEquals(List.of("Canvas.GameVideoCallBack()"), sent());
    }

    @Test
    public void exitAndBackEndTheProcessOnceConfirmed() {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle(0);
        game.GameExit();
        idle(0);
        assertTrue(killed());

        // Clears the record so the check after Back proves a kill of its own.
        ShadowProcess.clearKilledProcesses();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
        assertTrue(killed());
        // Back is expected to end the process rather than finish the activity.
        assertFalse(game.isFinishing());
    }

    @Test
    public void settingsRepliesFollowTheirFlags() {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // With all flags on, only SetEmail answers, with the company email; with all off, every
        // setter answers -1 to the given object and method, as the list below shows.
        for (boolean on : new boolean[] {true, false}) {
            UnityPlayerActivity.ShowEmail = on;
            UnityPlayerActivity.ShowPolicy = on;
            UnityPlayerActivity.ShowMoreGame = on;
            UnityPlayerActivity.ShowZhuxiao = on;
            game.SetEmail("Menu", "OnEmail", "");
            game.SetPolicy("Menu", "OnPolicy", "");
            game.SetMoreGame("Menu", "OnMoreGame", "");
            game.SetZhuxiao("Menu", "OnZhuxiao", "");
        }
        assertEquals(List.of("Menu.OnEmail(" + game.getString(R.string.Company_Email) + ")",
                "Menu.OnEmail(-1)", "Menu.OnPolicy(-1)", "Menu.OnMoreGame(-1)", "Menu.OnZhuxiao(-1)"), sent());
    }

    @Test
    public void getTimeIsToday() {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Expected in year-month-day form, as LocalDate.toString gives it.
        assertEquals(LocalDate.now().toString(), game.GetTime());
    }
}
