/*
 * Starts the app's launcher activity under Robolectric and checks start-up wiring and the purchase
 * path. The billing helper's static account, filled by h.own, gives the player owned items.
 * launch, logged and buy are shared with the other test classes. launch clears the received list
 * and runs the activity through setup, so each test compares whole call sequences from a fresh
 * start.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import main.util.h;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";
    /**
     * This is the same list object the shadows append to, so every test class and shadow shares
     * one record.
     */
    static final List<String> received = ShadowAdvertisementFactory.received;

    static ActivityController<? extends Activity> launch() throws Exception {
        received.clear();
        Context context = RuntimeEnvironment.getApplication();
        // The activity class is read from the launcher entry rather than named, so
        // startSetsUpAdsWallAndBilling can assert that the launcher starts AppActivity.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(start, launcher).setup();
    }

    /**
     * True when any message logged under the tag contains the text. Some outcomes are visible only
     * as log lines.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    /**
     * The test thread is the activity's UI thread, so _buyProduct's runOnUiThread runs the
     * purchase at once. The store then opens its purchase screen for a result, and the test
     * answers it with the given code and data, which returns through AppActivity.onActivityResult.
     */
    static void buy(Activity activity, int index, int resultCode, Intent answer) {
        AppActivity._buyProduct(index);
        ShadowActivity.IntentForResult store = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(h.ACTION_PURCHASE, store.intent.getAction());
        shadowOf(activity).receiveResult(store.intent, resultCode, answer);
    }

    @Test
    public void startSetsUpAdsWallAndBilling() throws Exception {
        Activity activity = launch().get();
        assertTrue(activity instanceof AppActivity);
        assertTrue(AdvertisementFactory.isInterstitialAdvLoaded());
        assertTrue(AdvertisementFactory.isRewardAdvLoad());
        assertEquals(0, AppWall_SDK.getNum());
        // Billing setup should lead to an inventory query, whose end is seen only in the log under
        // the tag google.
        assertTrue(logged("google", "Initial inventory query finished"));
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(PURCHASES_UPDATED)));
        assertEquals(Arrays.asList("RewardedVideoAdvLoaded()"), received);
    }

    @Test
    public void ownedGasIsConsumedAtStart() throws Exception {
        // Owned before launch, the item should be found and consumed by the start-up inventory
        // query, and its SKU passed to the game.
        h.own("8000coins");
        launch();
        assertEquals(Arrays.asList("RewardedVideoAdvLoaded()", "PaymentStatus(8000coins)"), received);
    }

    @Test
    public void paidPurchaseIsConsumedAndSentToTheGame() throws Exception {
        // Index 1 is expected to buy 8000coins. RESULT_OK with response code 0 is the only answer
        // the store treats as paid.
        buy(launch().get(), 1, Activity.RESULT_OK, new Intent().putExtra(h.RESPONSE_CODE, 0));
        assertEquals(Arrays.asList("RewardedVideoAdvLoaded()", "PaymentStatus(8000coins)"), received);
    }

    @Test
    public void unpaidOrOwnedPurchaseSendsNothing() throws Exception {
        Activity activity = launch().get();
        // A non-zero response code, and a cancelled screen with no data, both count as unpaid, so
        // neither reaches the game.
        buy(activity, 0, Activity.RESULT_OK, new Intent().putExtra(h.RESPONSE_CODE, 1));
        buy(activity, 0, Activity.RESULT_CANCELED, null);
        // Buying an owned SKU is refused with code 7 without opening a screen. Index 0 is expected
        // to be 2000coins here, and the only outcome should be a complaint in the log.
        h.own("2000coins");
        AppActivity._buyProduct(0);
        assertTrue(logged("complain", "restart With the last purchase game account"));
        assertEquals(Arrays.asList("RewardedVideoAdvLoaded()"), received);
        // A fresh helper with no purchase in progress must decline any result and leave it to the
        // activity's superclass.
        assertFalse(new MyIabHelper(activity).handleActivityResult(1, Activity.RESULT_OK, null));
    }

    @Test
    public void purchasesUpdatedQueriesInventoryUntilDestroyed() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        h.own("2000coins");
        // The receiver registered in onCreate runs only when the main looper is idled. It should
        // query the inventory, find the new item and report it to the game.
        controller.get().sendBroadcast(new Intent(PURCHASES_UPDATED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("RewardedVideoAdvLoaded()", "PaymentStatus(2000coins)"), received);
        // After destroy, the receiver must be gone, so later broadcasts reach nothing.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(controller.get().getApplication()).hasReceiverForIntent(new Intent(PURCHASES_UPDATED)));
    }
}
