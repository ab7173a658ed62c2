/* Stand-in for an interstitial callback of the ad manager (an ad service, not rebuilt): the activity
   that shows the ad, the Runnable to run once it is closed, and a flag that it keeps. */
package com.ijoysoft.adv.d;

import android.app.Activity;

public class b_2 {
    public final Activity activity;
    public Runnable runnable;
    private boolean flag;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public void a(Runnable runnable) {
        this.runnable = runnable;
    }

    public void b(boolean flag) {
        this.flag = flag;
    }
}
