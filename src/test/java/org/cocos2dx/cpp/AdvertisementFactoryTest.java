/*
 * Drives AdvertisementFactory's static ad calls in an activity started by AppActivityTest.launch,
 * and checks through the shared received list which calls reached the game. Every ad opens as a
 * dialog, so closeAd plays the user closing it. Launching already yields RewardedVideoAdvLoaded(),
 * so each expected list starts with it.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.launch;
import static org.cocos2dx.cpp.AppActivityTest.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdvertisementFactoryTest {
    /**
     * Fails unless an ad dialog is on screen, then dismisses it. The dismiss listener is delivered
     * by a message, so idling the main looper is what runs the close callbacks before the test
     * asserts.
     */
    private static void closeAd() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void featureInterstitialTellsTheGameItsType() throws Exception {
        launch();
        assertTrue(AdvertisementFactory.isInterstitialAdvLoaded());
        // The type given here should come back unchanged as FullAdvFun(3) once the ad is closed.
        AdvertisementFactory._showfullScreenAdv(3);
        closeAd();
        assertEquals(Arrays.asList("RewardedVideoAdvLoaded()", "FullAdvFun(3)"), received);
    }

    @Test
    public void countedInterstitialShowsTheGame() throws Exception {
        launch();
        AdvertisementFactory._showCountfullScreenAdv();
        closeAd();
        assertEquals(Arrays.asList("RewardedVideoAdvLoaded()", "GameShow()"), received);
    }

    @Test
    public void exitInterstitialRunsItsRunnable() throws Exception {
        final Activity activity = launch().get();
        AdvertisementFactory.showExitInterstitialAd(activity, new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
        // The Runnable must not run while the ad is still open; only the dismissal in closeAd
        // should finish the activity.
        assertFalse(activity.isFinishing());
        closeAd();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardedVideoRewardsClosesAndLoadsAgain() throws Exception {
        launch();
        AdvertisementFactory._showRewardAdv();
        closeAd();
        // The ad rewards with its own name as the type and an amount of 1, hence
        // RewardedVideoComplete(ADMOB_VIDEO_REWARD, 1). After that come a fresh load and then the
        // close, in this order, and a new video is ready at the end.
        assertEquals(Arrays.asList("RewardedVideoAdvLoaded()", "RewardedVideoComplete(ADMOB_VIDEO_REWARD, 1)",
                "RewardedVideoAdvLoaded()", "RewardedVideoClose()"), received);
        assertTrue(AdvertisementFactory.isRewardAdvLoad());
    }

    @Test
    public void rewardedVideoFailsWithoutNetworkAndLoadsWhenItIsBack() throws Exception {
        Activity activity = launch().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the reload after the shown video fails. RewardedVideoFailed() is
        // then second to last, just before RewardedVideoClose(), and nothing stays loaded.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AdvertisementFactory._showRewardAdv();
        closeAd();
        assertEquals("RewardedVideoFailed()", received.get(received.size() - 2));
        assertFalse(AdvertisementFactory.isRewardAdvLoad());
        received.clear();
        AdvertisementFactory._showRewardAdv();
        // With nothing loaded, showing again opens no dialog; the latest dialog is still the one
        // dismissed above.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Restoring the saved network info and loading by hand should report exactly one
        // successful load.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        AdvertisementFactory._loadRewardedVideoAd();
        assertEquals(Arrays.asList("RewardedVideoAdvLoaded()"), received);
        assertTrue(AdvertisementFactory.isRewardAdvLoad());
    }

    @Test
    public void rewardedVideoFollowsTheActivity() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        controller.pause();
        // While the activity is paused, the rewarded ad shows nothing, so no dialog exists yet in
        // this test.
        AdvertisementFactory._showRewardAdv();
        assertNull(ShadowDialog.getLatestDialog());
        controller.resume();
        AdvertisementFactory._showRewardAdv();
        closeAd();
        assertEquals("RewardedVideoClose()", received.get(received.size() - 1));
        // Destroy drops the ad and its listener. The ad that the next load creates has no
        // listener, so the game is expected to receive nothing.
        controller.pause().stop().destroy();
        received.clear();
        AdvertisementFactory.loadRewardedVideoAd();
        assertEquals(0, received.size());
    }
}
