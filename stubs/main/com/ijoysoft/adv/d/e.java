/* Stand-in for an interstitial callback of the ad manager (an ad service, not rebuilt); see b_2. */
package com.ijoysoft.adv.d;

import android.app.Activity;

public class e extends b_2 {
    public e(Activity activity) {
        super(activity);
    }
}
