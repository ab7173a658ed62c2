/* Stand-in for the C++ game's side of AppActivity's native callback: it records (and logs) what the game received. */
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    @Implementation
    protected static void PaymentStatus(String sku) {
        ShadowAdvertisementFactory.receive("PaymentStatus(" + sku + ")");
    }
}
