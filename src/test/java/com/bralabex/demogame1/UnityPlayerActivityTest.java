/*
 * Checks UnityPlayerActivity under Robolectric: the splash and service setup at launch, the ad
 * slot path through the service switches, the two-step quit, and that lifecycle and input calls
 * reach the player in order. Each test gets a freshly launched activity, and most results are read
 * back from the Android log by tag, so the assertions hang on the exact messages written. Switches
 * and exit are steered through JVM-wide state, a system property and the security manager, which
 * the tests restore in finally blocks.
 */
package com.bralabex.demogame1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.lemuellabs.payment.UnitedPay;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Kept so a test can drive configuration, focus and lifecycle steps on the same activity after
     * launch.
     */
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void launch() {
        // setup() runs create, start, postCreate, resume and visible, so the services are set up
        // before each test body runs.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Joins every message logged under the tag, oldest first, each ending in a newline. The
     * lifecycle regex relies on those newlines to pin entries that must sit next to each other.
     */
    private static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void startShowsSplashThenSetsUpTheServices() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // The player must be the content view's first child and must hold the splash ImageView
        // until the delay passes.
        assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(activity.mUnityPlayer.getChildAt(0) instanceof ImageView);
        // After 3 s of looper time the splash is expected to be gone and the player to have taken
        // focus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, activity.mUnityPlayer.getChildCount());
        assertTrue(activity.mUnityPlayer.isFocused());

        assertEquals("1.0", Constant.APP_VERSION);
        assertEquals(Constant.TD_APPID, TalkingDataGA.appId);
        assertEquals("迷你足球世界联赛_xiaomi", TalkingDataGA.channelId);
        // The account is expected to be anonymous and keyed by the same id that getDeviceId
        // returns for this activity.
        assertEquals(TalkingDataGA.getDeviceId(activity), TDGAAccount.current.accountId);
        assertEquals(TDGAAccount.AccountType.ANONYMOUS, TDGAAccount.current.accountType);
        assertEquals("1.0", TDGAAccount.current.gameServer);
        assertEquals("mnzqls/mnzqsjls_101_xiaomi_181203", UnitedPay.getInstance().label);
        assertSame(activity, UnitedPay.getInstance().listener);
        assertTrue(log("qygad").contains("联合标签：mnzqls/mnzqsjls_101_xiaomi_181203"));
    }

    @Test
    public void adSlotGoesThroughTheSwitchJfAndXiaomi() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int views = decor.getChildCount();
        // With no tags on, slot 3's switch gg3k reads false, which is logged, and the JF ad SDK is
        // never asked to show an ad.
        UnityPlayerActivity.OnShowAd(3);
        assertTrue(log("qygad").contains("gg3k:false"));
        assertFalse(log("JfAdUtil").contains("showChaPingAd"));

        // Turns on the switches for slots 0, 3 and 8 inside the try. The finally block clears them
        // so other tests start with every switch off.
        System.setProperty("unitedpay.tags", "gg0k,gg3k,gg8k");
        try {
            UnityPlayerActivity.OnShowAd(3);
            assertTrue(log("qygad").contains("小米渠道广告显示成功"));
            // A shown ad adds exactly one view to the decor, and a click on it removes that view
            // again, so the count returns to what it was.
            assertEquals(views + 1, decor.getChildCount());
            decor.getChildAt(views).performClick();
            assertEquals(views, decor.getChildCount());

            // With their switches on, slot 0 is expected to log a display failure and slot 8 to
            // log an exception whose message names index 8.
            UnityPlayerActivity.OnShowAd(0);
            assertTrue(log("qygad").contains("小米渠道广告显示失败"));
            UnityPlayerActivity.OnShowAd(8);
            assertTrue(log("qygad").contains("小米渠道广告显示异常：Index 8"));
        } finally {
            System.clearProperty("unitedpay.tags");
        }
    }

    @Test
    public void quitAsksAgainAndExitsOnASecondCallWithin2000ms() throws Exception {
        // The first call only shows the prompt toast and opens the 2000 ms window.
        UnityPlayerActivity.QuiteGame();
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        // Waiting past 2000 ms makes the next call count as a first call again: a second toast is
        // shown and there is no exit.
        Thread.sleep(2100);
        UnityPlayerActivity.QuiteGame();
        assertEquals(2, ShadowToast.shownToastCount());

        // System.exit would end the test JVM, so this security manager turns it into a
        // SecurityException that carries the status. checkPermission allows everything else, so
        // the old manager can be put back afterwards.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            // This call comes right after the previous one, inside 2000 ms, so it must exit with
            // status 1.
            UnityPlayerActivity.QuiteGame();
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 1", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The exit throws out of QuiteGame, so the activity can only be finishing if finish ran
        // before the exit call.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleAndInputReachTheEngine() {
        // A copy of the current configuration with only the orientation set to landscape.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        controller.windowFocusChanged(false);
        controller.pause().resume();
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // This constructor builds an ACTION_MULTIPLE event that carries the characters "ab".
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        // Pause, stop and destroy must leave pause and then quit as the final log entries.
        controller.pause().stop().destroy();

        // (?s) lets .* cross newlines. The pattern fixes the order of the player calls, and with
        // the newlines it requires that pause directly follows the focus change, resume directly
        // follows pause, and quit is the last entry.
        assertTrue(log("UnityPlayer").matches("(?s).*configurationChanged .*windowFocusChanged false\n"
                + "pause\nresume\n.*ACTION_DOWN.*ACTION_UP.*ACTION_MULTIPLE.*MotionEvent .*pause\nquit\n"));
    }
}
