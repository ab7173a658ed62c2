/* Stand-in for the ads SDK's rewarded video listener: the events that the stand-in ad gives. */
package com.google.android.gms.ads.reward;

/**
 * The SDK listener also has opened, started and left-application events, which this stub leaves
 * out.
 */
public interface RewardedVideoAdListener {
    void onRewarded(RewardItem reward);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdLoaded();
}
