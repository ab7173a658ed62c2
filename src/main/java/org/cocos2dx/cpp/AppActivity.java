/*
 * Hosts the game on Android and wires in ads, the app wall and in-app billing: onCreate sets them
 * up and registers a receiver, so that a purchases-updated broadcast makes the billing helper
 * query owned items again. Native code buys through the static _buyProduct, which relies on the
 * activity and helper that onCreate stores in static fields and switches to the UI thread. The
 * store's answer returns through onActivityResult. Pause, resume and destroy are passed on to the
 * rewarded-video ad, and onDestroy also releases the receiver and the helper.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import main.util.IabBroadcastReceiver;

public class AppActivity extends Cocos2dxActivity {
    private static AppActivity activity;
    private static MyIabHelper mIabHelper;
    private IabBroadcastReceiver mBroadcastReceiver;

    public static native void PaymentStatus(String sku);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        AdvertisementFactory.getInstance().init(this);
        AppWall_SDK.getInstance().init(this);
        mIabHelper = new MyIabHelper(this);
        mBroadcastReceiver = new IabBroadcastReceiver();
        mBroadcastReceiver.setOnBroadcastListener(new IabBroadcastReceiver.OnBroadcastListener() {
            @Override
            public void onBroadcast() {
                mIabHelper.queryPurchasedItems();
            }
        });
        registerReceiver(mBroadcastReceiver, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
    }

    /**
     * Only valid after onCreate has run, since it reads the static activity and helper that
     * onCreate assigns.
     */
    public static void _buyProduct(final int index) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIabHelper.buyProduct(activity, index);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper returns true when the result belongs to its purchase, so the superclass sees
        // only results the helper does not claim.
        if (!mIabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdvertisementFactory.mRewardedVideoAdPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdvertisementFactory.mRewardedVideoAdResume(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no later broadcast can reach the listener, which would
        // otherwise call into the helper after clean().
        unregisterReceiver(mBroadcastReceiver);
        mIabHelper.clean();
        AdvertisementFactory.mRewardedVideoAdDestroy(this);
        super.onDestroy();
    }
}
