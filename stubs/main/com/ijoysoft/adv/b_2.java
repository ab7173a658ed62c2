/* Stand-in for the ad manager (an ad service, not rebuilt; no ad network is reached). Every interstitial
   asked for shows as a blank ad and, once closed, runs its callback's Runnable; the named ads count as
   loaded once c() has loaded them. A rewarded ad loads while the device has a network and fails without
   one; shown and closed, it rewards one of its own name; it shows nothing while its activity is paused. */
package com.ijoysoft.adv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class b_2 {
    private static final int ERROR_CODE_NETWORK_ERROR = 2;
    private static b_2 instance;
    private final Set<String> names = new HashSet<>();
    private final Set<String> loaded = new HashSet<>();
    private final Map<String, Rewarded> rewarded = new HashMap<>();
    private a_2 config;
    private boolean flagA;
    private boolean flagB;

    public static b_2 b() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public void a(Context context, a_2 config) {
        this.config = config;
    }

    public void a(String... names) {
        Collections.addAll(this.names, names);
    }

    public void c() {
        loaded.addAll(names);
    }

    public boolean a(String name, boolean load) {
        return loaded.contains(name);
    }

    public void a(boolean flag) {
        flagA = flag;
    }

    public void b(boolean flag) {
        flagB = flag;
    }

    public void a(String name, com.ijoysoft.adv.d.b_2 callback) {
        show(callback.activity, callback.runnable);
    }

    public RewardedVideoAd a(Activity activity, String name) {
        Rewarded ad = rewarded.get(name);
        if (ad == null) {
            ad = new Rewarded(name);
            rewarded.put(name, ad);
        }
        ad.activity = activity;
        return ad;
    }

    public void b(Activity activity, String name) {
        ((Rewarded) a(activity, name)).load();
    }

    private static void show(Activity activity, final Runnable onClosed) {
        Dialog ad = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ad.setContentView(new View(activity));
        ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onClosed != null) onClosed.run();
            }
        });
        ad.show();
    }

    private class Rewarded implements RewardedVideoAd, RewardItem {
        private Activity activity;
        private final String name;
        private RewardedVideoAdListener listener;
        private boolean isLoaded;
        private boolean paused;

        Rewarded(String name) {
            this.name = name;
        }

        void load() {
            NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            isLoaded = network != null && network.isConnected();
            if (listener == null) return;
            if (isLoaded) {
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
            }
        }

        @Override
        public boolean isLoaded() {
            return isLoaded;
        }

        @Override
        public void show() {
            if (!isLoaded || paused) return;
            isLoaded = false;
            b_2.show(activity, new Runnable() {
                @Override
                public void run() {
                    // Only onRewarded and onRewardedVideoAdClosed reach the listener in this stub,
                    // whereas the Google Mobile Ads SDK also reports the ad opening and the video
                    // starting before these.
                    listener.onRewarded(Rewarded.this);
                    listener.onRewardedVideoAdClosed();
                }
            });
        }

        @Override
        public void pause(Context context) {
            paused = true;
        }

        @Override
        public void resume(Context context) {
            paused = false;
        }

        @Override
        public void destroy(Context context) {
            rewarded.remove(name);
            listener = null;
            isLoaded = false;
        }

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        /**
         * In this stub the reward's type is the ad's own name and its amount is always 1, whereas
         * the SDK's reward item carries the type and amount set up for the ad unit.
         */
        @Override
        public String getType() {
            return name;
        }

        @Override
        public int getAmount() {
            return 1;
        }
    }
}
