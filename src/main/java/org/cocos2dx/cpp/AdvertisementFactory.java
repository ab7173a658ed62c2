/*
 * Connects game code to the b_2.b() singleton and to a RewardedVideoAd. Static entry points switch
 * to the UI thread to show interstitials or the rewarded video, and ad callbacks switch back to
 * the GL thread before they call the native methods. init must run first, because every static
 * path reads the static activity. The instance-based paths also need getInstance to have run,
 * because they call through the static instance field. Whether a rewarded video is ready is
 * tracked in video_load: onRewardedVideoAdLoaded sets it to 1 and a load failure sets it to 0.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ijoysoft.adv.a_2;
import com.ijoysoft.adv.b_2;
import com.ijoysoft.adv.d.e;
import com.ijoysoft.adv.d.i;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressLint("NewApi")
public class AdvertisementFactory {
    private static AdvertisementFactory instance;
    private static Activity activity;
    private static RewardedVideoAd mRewardedVideoAd;
    private static boolean advloaded;
    public static final String ADMOB_BANNER_MAIN = "ADMOB_BANNER_MAIN";
    public static final String ADMOB_INTERSTITIAL_MAIN = "ADMOB_INTERSTITIAL_MAIN";
    public static final String ADMOB_REWARDED_MAIN = "ADMOB_REWARDED_MAIN";
    public static final String ADMOB_RECT_MAIN = "ADMOB_RECT_MAIN";
    /**
     * These are implemented in native code; every Java caller below posts to the GL thread with
     * runOnGLThread before invoking them.
     */
    public static native void FullAdvFun(int type);

    public static native void RewardedVideoComplete(String type, int amount);

    public static native void RewardedVideoFailed();

    public static native void RewardedVideoClose();

    public static native void RewardedVideoAdvLoaded();

    public static native void GameShow();

    /**
     * The activity is stored before anything else because initRewardedVideoAdListener and every
     * later callback read the static field and cast it to Cocos2dxActivity.
     */
    public void init(AppActivity ac) {
        activity = ac;
        b_2 manager = b_2.b();
        a_2 config = new a_2();
        config.a(true);
        manager.a(ac, config);
        b_2.b().a("ADMOB_BANNER", "ADMOB_INTERSTITIAL_FEATURES", "ADMOB_INTERSTITIAL_EXIT");

        initRewardedVideoAdListener();
        b_2.b().c();

    }

    /**
     * The static _show methods call through instance, so this must have run before them; otherwise
     * they throw a NullPointerException on the UI thread.
     */
    public static AdvertisementFactory getInstance() {
        if (instance == null) {
            instance = new AdvertisementFactory();
        }
        return instance;
    }

    public static void _showfullScreenAdv(final int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.showfullScreenAdv(type);
            }
        });
    }

    public static void _showCountfullScreenAdv() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.showCountfullScreenAdv();
            }
        });
    }

    /**
     * Finishes the activity and then ends the whole process with System.exit(0), so nothing queued
     * after it runs; _showExitAdv hands this runnable to the exit interstitial callback.
     */
    Runnable exitRunnable = new Runnable() {
        @Override
        public void run() {
            activity.finish();
            System.exit(0);
        }
    };

    public static void _showExitAdv() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showExitInterstitialAd(activity, instance.exitRunnable);
            }
        });
    }

    public static void _showExitFullAdv() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.showExitFullAdv();
            }
        });
    }

    /**
     * Set to 1 after a successful rewarded load and to 0 at start and after a failed load;
     * isRewardAdvLoad and _loadRewardedVideoAd read it.
     */
    static int video_load = 0;

    /**
     * The runnable given to the callback posts FullAdvFun(type) to the GL thread, so native code
     * gets back the same type it asked with; for example, 2 in gives FullAdvFun(2).
     */
    public void showfullScreenAdv(final int type) {
        b_2 manager = b_2.b();
        com.ijoysoft.adv.d.b_2 callback = new com.ijoysoft.adv.d.b_2(activity);
        callback.a(new Runnable() {
            @Override
            public void run() {
                ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        FullAdvFun(type);
                    }
                });
            }
        });
        manager.a("ADMOB_INTERSTITIAL_FEATURES", callback);
    }

    /**
     * Unlike showfullScreenAdv, this uses the ADMOB_INTERSTITIAL_MAIN constant and a callback of
     * type e with b(false), and it reports back through GameShow on the GL thread.
     */
    public void showCountfullScreenAdv() {
        b_2.b().b(true);
        b_2 manager = b_2.b();
        e callback = new e(activity);
        callback.b(false);
        callback.a(new Runnable() {
            @Override
            public void run() {
                ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        GameShow();
                    }
                });
            }
        });
        manager.a(ADMOB_INTERSTITIAL_MAIN, callback);
    }

    public void showExitAdv() {

    }

    /**
     * Takes the activity and runnable as parameters instead of reading the fields; _showExitAdv
     * passes exitRunnable here, so running the callback ends the process.
     */
    public static void showExitInterstitialAd(Activity activity, Runnable runnable) {
        b_2 manager = b_2.b();
        i callback = new i(activity);
        callback.b(true);
        callback.a(runnable);
        manager.a("ADMOB_INTERSTITIAL_EXIT", callback);
        b_2.b().a(false);
    }

    public void showExitFullAdv() {

    }

    /**
     * Shows the ad only when it exists and reports isLoaded; otherwise the call does nothing and
     * no native callback fires.
     */
    public static void _showRewardAdv() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
            }
        });
    }

    public static void _showAdvDialog() {

    }

    public static void setRewardAdvLoad(int load) {
        video_load = load;
    }

    /**
     * This and the next two forward activity lifecycle calls to the rewarded ad; each does nothing
     * if initRewardedVideoAdListener got no ad object.
     */
    public static void mRewardedVideoAdPause(Activity activity) {
        if (mRewardedVideoAd != null) mRewardedVideoAd.pause(activity);
    }

    public static void mRewardedVideoAdResume(Activity activity) {
        if (mRewardedVideoAd != null) mRewardedVideoAd.resume(activity);
    }

    public static void mRewardedVideoAdDestroy(Activity activity) {
        if (mRewardedVideoAd != null) mRewardedVideoAd.destroy(activity);
    }

    /**
     * Builds the listener, attaches it to the rewarded ad obtained for ADMOB_VIDEO_REWARD and
     * sends the first load request. If no ad object comes back, the listener is still returned but
     * nothing calls it, and the load request is sent anyway.
     */
    public static RewardedVideoAdListener initRewardedVideoAdListener() {
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {
            public void onRewarded(RewardItem reward) {
                // Type and amount are copied into finals so the GL-thread runnable can pass them
                // to RewardedVideoComplete.
                final String type = reward.getType();
                final int amount = reward.getAmount();
                ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        RewardedVideoComplete(type, amount);
                    }
                });
            }

            public void onRewardedVideoAdClosed() {
                // The next video is requested before native code learns the current one closed, so
                // a new load is already under way when the game reacts; video_load is not reset
                // here.
                loadRewardedVideoAd();
                ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        RewardedVideoClose();
                    }
                });
            }

            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // Resetting the flag to 0 is what lets a later _loadRewardedVideoAd send a new
                // request.
                setRewardAdvLoad(0);
                ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        RewardedVideoFailed();
                    }
                });
            }

            public void onRewardedVideoAdLeftApplication() {

            }

            public void onRewardedVideoAdLoaded() {
                // isLoaded is checked again before the flag becomes 1 and native code is notified.
                if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                    setRewardAdvLoad(1);
                    ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            RewardedVideoAdvLoaded();
                        }
                    });
                }
            }

            public void onRewardedVideoAdOpened() {


            }

            public void onRewardedVideoCompleted() {

            }

            public void onRewardedVideoStarted() {

            }
        };
        mRewardedVideoAd = b_2.b().a(activity, "ADMOB_VIDEO_REWARD");
        if (mRewardedVideoAd != null) mRewardedVideoAd.setRewardedVideoAdListener(listener);
        loadRewardedVideoAd();
        return listener;
    }

    public static boolean isInterstitialAdvLoaded() {
        // Returns the result of b_2.b().a for the ADMOB_INTERSTITIAL_FEATURES key with true,
        // unchanged.
        return b_2.b().a("ADMOB_INTERSTITIAL_FEATURES", true);

    }

    public static boolean isRewardAdvLoad() {
        return video_load == 1;
    }

    /**
     * Requests a load only while video_load is 0. Once a load has succeeded the flag stays 1,
     * because closing the ad does not reset it, so later calls do nothing. This path posts through
     * Cocos2dxActivity.getContext() instead of the activity field.
     */
    public static void _loadRewardedVideoAd() {
        if (video_load == 0) {
            ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadRewardedVideoAd();
                }
            });
        }
    }

    /**
     * Called on the UI thread from _loadRewardedVideoAd, and directly from the close callback and
     * from initRewardedVideoAdListener.
     */
    public static void loadRewardedVideoAd() {
        b_2.b().b(activity, "ADMOB_VIDEO_REWARD");
    }

}
