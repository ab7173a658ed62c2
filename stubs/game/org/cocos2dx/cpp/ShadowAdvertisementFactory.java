/* Stand-in for the C++ game's side of AdvertisementFactory's native callbacks: it records (and logs)
   what the game received, marking a call that does not come on the engine's GL thread. */
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(AdvertisementFactory.class)
public class ShadowAdvertisementFactory {
    public static final List<String> received = new ArrayList<>();

    static void receive(String call) {
        Log.e("game", "received " + call);
        received.add(call);
    }

    private static void game(String call) {
        receive("GLThread".equals(Thread.currentThread().getName()) ? call : call + " off the GL thread");
    }

    @Implementation
    protected static void FullAdvFun(int type) {
        game("FullAdvFun(" + type + ")");
    }

    @Implementation
    protected static void RewardedVideoComplete(String type, int amount) {
        game("RewardedVideoComplete(" + type + ", " + amount + ")");
    }

    @Implementation
    protected static void RewardedVideoFailed() {
        game("RewardedVideoFailed()");
    }

    @Implementation
    protected static void RewardedVideoClose() {
        game("RewardedVideoClose()");
    }

    @Implementation
    protected static void RewardedVideoAdvLoaded() {
        game("RewardedVideoAdvLoaded()");
    }

    @Implementation
    protected static void GameShow() {
        game("GameShow()");
    }
}
