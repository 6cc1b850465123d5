/*
 * Drives AppActivity's ad calls under Robolectric and checks what the game and the user see: the
 * banner placed in banner_rl, the vertical scale of the game's surface view, the scripts handed to
 * the game, toasts and log lines. Each test first empties the shared script list and then launches
 * a fresh activity. Every call then goes through call, which idles the main looper so that ad
 * loads and game-thread tasks posted there have finished before anything is asserted. Whether an
 * ad loads depends on Robolectric's ConnectivityManager, which g_2.load reads when the load
 * starts.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppActivity activity;
    /**
     * This is CocosJavascriptJavaBridge's own static list, not a copy, so it keeps scripts from
     * earlier tests unless it is cleared before each launch.
     */
    private final List<String> emitted = CocosJavascriptJavaBridge.evaluated;

    @Before
    public void launch() {
        emitted.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private void call(Runnable call) {
        call.run();
        // Robolectric's main looper holds posted work until it is idled. Without this step, the ad
        // loads posted by g_2 and the tasks sent to the game thread would not have run when the
        // assertions look.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long interstitialsShown() {
        // Counts showings by the log message "The ad was shown." under tag TAG, so changing that
        // message or that tag silently breaks the count.
        return ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("The ad was shown.")).count();
    }

    @Test
    public void loadAdSdkAttachesTheBannerAndScalesTheGame() {
        call(AppActivity::LoadAdSdk);
        View banner = AppActivity.banner_rl.getChildAt(0);
        assertTrue(AppActivity.banner_rl.getParent() != null && banner != null);
        // The game keeps the share of screenHeight not taken by the banner height plus 10. For
        // example, a 50 px banner on an 800 px screen gives 1 - 60 / 800 = 0.925.
        float expected = 1 - (banner.getLayoutParams().height + 10f) / AppActivity.screenHeight;
        assertEquals(expected, activity.getSurfaceView().getScaleY(), 1e-4);
        // Rules out a scale that matches only because nothing shrank.
        assertTrue(expected < 1);
    }

    @Test
    public void loadAdSdkWithoutNetworkLeavesTheGameUnscaled() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, g_2.load reports a network error instead of an ad, and the test
        // expects no banner child and a scale of exactly 1.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        call(AppActivity::LoadAdSdk);
        assertEquals(0, AppActivity.banner_rl.getChildCount());
        assertEquals(1f, activity.getSurfaceView().getScaleY(), 0);
    }

    @Test
    public void hideAndShowBanner() {
        call(AppActivity::LoadAdSdk);
        call(activity::hideBanner);
        assertEquals(View.INVISIBLE, AppActivity.banner_rl.getVisibility());
        call(activity::showBanner);
        assertEquals(View.VISIBLE, AppActivity.banner_rl.getVisibility());
    }

    @Test
    public void showRewardEmitsTheEventOfEachType() {
        call(AppActivity::LoadAdSdk);
        // Each type must map to its own event name, and the expected list is in call order. Every
        // one of the four calls must find a rewarded ad ready, so an ad has to be available again
        // after each showing once the looper is idled.
        for (String type : List.of("Mackup_Item", "CompleteAddMore", "LevelUPAdd", "LifeCount")) {
            call(() -> AppActivity.ShowReward(type));
        }
        assertEquals(List.of(
                "cc.game.emit(\"RewadDone\",'Mackup_Item')",
                "cc.game.emit(\"CompleteRewardPoint\",'CompleteAddMore')",
                "cc.game.emit(\"LevelUpAdd\",'LevelUPAdd')",
                "cc.game.emit(\"AddRewadLife\",'LifeCount')"), emitted);
    }

    @Test
    public void showRewardWithoutAdSaysSoAndLoadsOne() {
        // LoadAdSdk is not called first, so this call finds no ad and shows the toast. The test
        // expects it to emit nothing but to start a load, which the idle in call completes, so the
        // second call is rewarded.
        call(() -> AppActivity.ShowReward("LifeCount"));
        assertEquals("Rewarded Ad Not Available, Try After Sometime!", ShadowToast.getTextOfLatestToast());
        assertTrue(emitted.isEmpty());
        call(() -> AppActivity.ShowReward("LifeCount"));
        assertEquals(List.of("cc.game.emit(\"AddRewadLife\",'LifeCount')"), emitted);
    }

    @Test
    public void showInterstitialShowsALoadedAdElseLoadsOne() {
        // The first call finds no interstitial and only starts a load; the second, after the idle,
        // shows the ad.
        call(AppActivity::showInterstitial);
        assertEquals(0, interstitialsShown());
        call(AppActivity::showInterstitial);
        assertEquals(1, interstitialsShown());
    }
}
