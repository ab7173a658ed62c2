/* Stand-in for the in-app billing helper (the store's billing service, not rebuilt; no store is reached).
   Setup succeeds and the inventory lists the account's owned purchases. The account starts with nothing
   owned; only a test's own call to own() adds to it. A purchase starts the store's purchase screen for a
   result and is paid only when that screen answers RESULT_OK with response code 0, else it fails as
   cancelled; an SKU already owned answers 7; consuming removes it from the account. The key is kept,
   not checked. */
package main.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

public class h {
    public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String ITEM_ID = "ITEM_ID";
    private static final int BILLING_RESPONSE_RESULT_OK = 0;
    private static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    private static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    private static final int IABHELPER_USER_CANCELLED = -1005;
    private static final Map<String, k> account = new LinkedHashMap<>();

    private final String key;
    private boolean debug;
    private boolean setupDone;
    private int requestCode;
    private String sku;
    private d purchaseListener;

    public h(Context context, String key) {
        this.key = key;
    }

    public static void own(String sku) {
        account.put(sku, new k(sku));
    }

    public void a(boolean debug) {
        this.debug = debug;
    }

    public void a(e listener) {
        setupDone = true;
        listener.onIabSetupFinished(new i(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void b() {
        setupDone = false;
        purchaseListener = null;
    }

    public boolean e() {
        return setupDone;
    }

    public boolean d() {
        return purchaseListener != null;
    }

    public void a(f listener) throws a_2 {
        checkNotPending("queryInventory");
        listener.onQueryInventoryFinished(new i(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
                new j(new LinkedHashMap<>(account)));
    }

    public void a(k purchase, b_2 listener) throws a_2 {
        checkNotPending("consume");
        if (account.remove(purchase.c()) != null) {
            listener.onConsumeFinished(purchase, new i(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.c()));
        } else {
            listener.onConsumeFinished(purchase, new i(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned"));
        }
    }

    public void a(Activity activity, String sku, int requestCode, d listener, String payload) throws a_2 {
        checkNotPending("launchPurchaseFlow");
        if (account.containsKey(sku)) {
            listener.onIabPurchaseFinished(new i(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, "Item already owned"), null);
            return;
        }
        this.requestCode = requestCode;
        this.sku = sku;
        purchaseListener = listener;
        activity.startActivityForResult(new Intent(ACTION_PURCHASE).putExtra(ITEM_ID, sku), requestCode);
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != this.requestCode) {
            return false;
        }
        d listener = purchaseListener;
        purchaseListener = null;
        if (resultCode == Activity.RESULT_OK && data != null
                && data.getIntExtra(RESPONSE_CODE, -1) == BILLING_RESPONSE_RESULT_OK) {
            k purchase = new k(sku);
            account.put(sku, purchase);
            listener.onIabPurchaseFinished(new i(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } else {
            listener.onIabPurchaseFinished(new i(IABHELPER_USER_CANCELLED, "User canceled."), null);
        }
        return true;
    }

    private void checkNotPending(String operation) throws a_2 {
        if (d()) {
            throw new a_2("Can't start " + operation + " because a purchase is in progress.");
        }
    }

    public static class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }

    public interface b_2 {
        void onConsumeFinished(k purchase, i result);
    }

    public interface d {
        void onIabPurchaseFinished(i result, k purchase);
    }

    public interface e {
        void onIabSetupFinished(i result);
    }

    public interface f {
        void onQueryInventoryFinished(i result, j inventory);
    }
}
