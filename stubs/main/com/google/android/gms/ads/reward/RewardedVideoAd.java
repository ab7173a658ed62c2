/* Stand-in for the ads SDK's rewarded video ad: the members that the game calls. */
package com.google.android.gms.ads.reward;

import android.content.Context;

/**
 * The SDK interface also declares loadAd and other members, which this stub leaves out.
 */
public interface RewardedVideoAd {
    boolean isLoaded();

    void show();

    void pause(Context context);

    void resume(Context context);

    void destroy(Context context);

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);
}
