/*
 * Drives the activity under Robolectric as a runnable script rather than a check. It prints
 * whether the splash is up before and after the main looper's clock moves 3 s. It then replays the
 * property's calls in order and prints what each one leaves on top of the window or in the latest
 * toast.
 */
package com.bralabex.demogame1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start, not a test: Android's launch of the game, the 3 s of the splash, then the Unity
 * scripts' calls given in -Dcalls (such as "OnShowAd 3 QuiteGame QuiteGame"), with the log.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        System.out.println("splash showing: " + (activity.mUnityPlayer.getChildCount() > 0));
        // idleFor advances the paused main looper's clock, so delayed tasks due within 3 s run
        // here; the next print shows whether the splash is still there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("after 3 s, splash showing: " + (activity.mUnityPlayer.getChildCount() > 0));

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Tokens are split on whitespace, as in "OnShowAd 3". With no property, the trimmed empty
        // string splits into one empty token that matches neither branch, so nothing is replayed.
        String[] calls = System.getProperty("calls", "").trim().split("\\s+");
        for (int i = 0; i < calls.length; i++) {
            if (calls[i].equals("OnShowAd")) {
                // ++i consumes the next token as the slot number, so OnShowAd must be followed by
                // an integer. A missing token throws ArrayIndexOutOfBoundsException and a
                // non-number throws NumberFormatException.
                UnityPlayerActivity.OnShowAd(Integer.parseInt(calls[++i]));
                // The decor view's last child is drawn on top. A TextView there is taken as the ad
                // placeholder, and anything else as the game.
                View top = decor.getChildAt(decor.getChildCount() - 1);
                System.out.println("on top: " + (top instanceof TextView ? ((TextView) top).getText() : "the game"));
            } else if (calls[i].equals("QuiteGame")) {
                UnityPlayerActivity.QuiteGame();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
