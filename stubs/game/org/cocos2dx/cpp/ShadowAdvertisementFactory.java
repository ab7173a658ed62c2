/* Stand-in for the C++ game's side of AdvertisementFactory's native callbacks: it records (and logs)
   what the game received. */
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

    @Implementation
    protected static void FullAdvFun(int type) {
        receive("FullAdvFun(" + type + ")");
    }

    @Implementation
    protected static void RewardedVideoComplete(String str, int num) {
        receive("RewardedVideoComplete(" + str + ", " + num + ")");
    }

    @Implementation
    protected static void RewardedVideoFailed() {
        receive("RewardedVideoFailed()");
    }

    @Implementation
    protected static void RewardedVideoClose() {
        receive("RewardedVideoClose()");
    }

    @Implementation
    protected static void RewardedVideoAdvLoaded() {
        receive("RewardedVideoAdvLoaded()");
    }

    @Implementation
    protected static void GameShow() {
        receive("GameShow()");
    }
}
