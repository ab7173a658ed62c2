/*
 * Runs a purchase flow through the h helper and reports consumed purchases to
 * AppActivity.PaymentStatus. The constructor creates the helper and registers a setup listener;
 * when setup succeeds, that listener queries inventory with mGotInventoryListener, which consumes
 * one owned SKU_GAS item. buyProduct passes mPurchaseFinishedListener with each purchase request,
 * and that listener sends SKU_GAS items on to mConsumeFinishedListener. Only a successful
 * consumption calls PaymentStatus. After clean() sets mHelper to null, every listener returns
 * early.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import main.util.h;
import main.util.i;
import main.util.j;
import main.util.k;

public class MyIabHelper
{
    private h mHelper;

    static final String SKU_PREMIUM = "SKU_PREMIUM";
    static final String SKU_INFINITE_GAS = "infinite_gas";

    /**
     * Both listeners treat these ids as consumable: a matching purchase is consumed rather than
     * kept.
     */
    static String[] SKU_GAS = {"2000coins", "8000coins"};

    public static String google_data = "";

    boolean mIsPremium = false;

    boolean mSubscribedToInfiniteGas = false;

    /**
     * The request code sent with every purchase in buyProduct.
     */
    static final int RC_REQUEST = 10001;

    public MyIabHelper(Context context)
    {
        Log.e("--->", "MyIabHelper");
        // The string from getStr2 goes to h, and a(true) is called before setStartmHelper, so the
        // setup listener is registered as soon as the object is built.
        mHelper = new h(context, getStr2());
        mHelper.a(true);
        setStartmHelper();
    }

    /**
     * After this, the listeners stop at their null checks. queryPurchasedItems and buyProduct use
     * mHelper without a check, so they must not be called once this has run.
     */
    public void clean()
    {
        if (this.mHelper != null)
        {
            this.mHelper.b();
            this.mHelper = null;
        }
    }

    private String[] getStr()
    {
        String[] strArray = {"v0LomDFOknu0kdrVuTfxsbvOZyy5xEB4wm5RMjALvsTVrrT0VqjjOEwh4QJJmv42fc/PrnKys1B+4QprUTyIJze",
                "rmJQ4ZX2gyTGXTtz/rYB7DGpNLvIGOqmVhYffzd+98cuJBkiDckulWPUew3ypVXSY62Bciw/MxMH1Y",
                "m7jocjH1tEpOtw6nc8reabvDvc1D9vbuyjGjvavNVJFWln1JDvZU5veI/B82efZgFsw0XOCQM0DVfhJo4BL2xEm9deYXQIDAQAB",
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtin3ErTP6ZiDq9wXaQdLxTOget0OhutiWjXAuEPDkhx33NWfnCPIgHXC/rlWeY8aGfhmt5g7QOwdFIfzE9K3"};

        return strArray;
    }

    private String getStr2() {
        String str = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkjGhL/gifGgJPKUf0cCurzLZvIyJcnq5yCiPoYpvLFVQV+p2sPHHjOmJTbdyXqPNGlC5u/GqcDAbLkHm1WvsRajwkuSVntDwXDp6ivBTduZvg1YiNiKel+VFzjd0ALL754HdVbie/zdYpKp/Q+cz/ivISI86AMzsjNlowJTxdfvDF4AzSwpSuPZi9ldT6HYCE5KM31VLqW+gjbIIrq7BEApBhpi8u4OAXOEiiX8pn3YhKEOSBFZDlIrmerF1uriQce/w8xL5Av5QgCcZG9oSblcMgto8Pyh2ckQ4A1pJGeabTC2QFVFtciSSWvgo2WNVqlfdys/2Cyq0ZaaNSvZTAQIDAQAB";
        return str;
    }

    /**
     * A result whose d() is false only logs and stops, so no inventory query happens; exceptions
     * thrown while registering the listener are swallowed.
     */
    private void setStartmHelper()
    {
        h.e setupListener = new h.e()
        {
            public void onIabSetupFinished(i result)
            {
                Log.e("goole pay", "Setup finished.");
                if (!result.d())
                {
                    Log.e("goole pay", "Problem setting up in-app billing: " + result);
                    return;
                }
                // clean() may have run before setup finished; if so, stop here.
                if (MyIabHelper.this.mHelper == null) {
                    return;
                }
                Log.e("goole pay", "Setup successful. Querying inventory.");
                try
                {
                    MyIabHelper.this.mHelper.a(MyIabHelper.this.mGotInventoryListener);
                }
                catch (h.a_2 e)
                {
                    e.printStackTrace();
                }
            }
        };
        try
        {
            this.mHelper.a(setupListener);
        }
        catch (Exception e) {}
    }

    /**
     * A purchase whose id is in SKU_GAS is consumed right away, so PaymentStatus is reported only
     * after consumption succeeds; SKU_PREMIUM and infinite_gas only set their flags.
     */
    h.d mPurchaseFinishedListener = new h.d()
    {

        public void onIabPurchaseFinished(i result, k purchase)
        {
            Log.e("google", "Purchase finished: " + result + ", purchase: " + purchase);
            if (MyIabHelper.this.mHelper == null) {
                return;
            }
            if (result.c())
            {
                if (result.b() == 7) {
                    MyIabHelper.this.complain(result + ";(restart With the last purchase game account)");
                }
                return;
            }
            if (!MyIabHelper.this.verifyDeveloperPayload(purchase))
            {
                MyIabHelper.this.complain("Error purchasing. Authenticity verification failed.");
                return;
            }
            Log.e("google", "Purchase successful.");

            // A linear search that breaks on the first match; for example, 8000coins matches at
            // index 1.
            int size = SKU_GAS.length;
            boolean hasGas = false;
            for (int i = 0; i < size; i++)
            {
                Log.e("google", "Purchase check " + SKU_GAS[i]);
                if (purchase.c().equals(SKU_GAS[i]))
                {
                    Log.e("google", "Purchase check success " + SKU_GAS[i]);
                    hasGas = true;
                    break;
                }
            }
            if (hasGas)
            {
                Log.e("google", "Purchase is gas. Starting gas consumption.");
                try
                {
                    MyIabHelper.this.mHelper.a(purchase, MyIabHelper.this.mConsumeFinishedListener);
                }
                catch (h.a_2 e)
                {
                    e.printStackTrace();
                }
            }
            else if (purchase.c().equals("SKU_PREMIUM"))
            {
                Log.e("google", "Purchase is premium upgrade. Congratulating user.");
                MyIabHelper.this.mIsPremium = true;
            }
            else if (purchase.c().equals("infinite_gas"))
            {
                Log.e("google", "Infinite gas subscription purchased.");
                MyIabHelper.this.mSubscribedToInfiniteGas = true;
            }
        }
    };
    /**
     * Sets both flags from the inventory, then consumes the first SKU_GAS item it finds and
     * returns. If both 2000coins and 8000coins are owned, only 2000coins is consumed in this pass,
     * and the other waits for a later query such as queryPurchasedItems.
     */
    h.f mGotInventoryListener = new h.f()
    {
        public void onQueryInventoryFinished(i result, j inventory)
        {
            Log.e("googlepy", "Query inventory finished.");
            if (MyIabHelper.this.mHelper == null) {
                return;
            }
            if (result.c())
            {
                MyIabHelper.this.complain("Failed to query inventory: " + result);
                return;
            }
            Log.e("google 1", "Query inventory was successful.");

            k premiumPurchase = inventory.b("SKU_PREMIUM");
            MyIabHelper.this.mIsPremium = ((premiumPurchase != null) && (MyIabHelper.this.verifyDeveloperPayload(premiumPurchase)));
            Log.e("google", "User is " + (MyIabHelper.this.mIsPremium ? "PREMIUM" : "NOT PREMIUM"));

            k infiniteGasPurchase = inventory.b("infinite_gas");
            MyIabHelper.this.mSubscribedToInfiniteGas = ((infiniteGasPurchase != null) && (MyIabHelper.this.verifyDeveloperPayload(infiniteGasPurchase)));
            Log.e("google", "User " + (MyIabHelper.this.mSubscribedToInfiniteGas ? "HAS" : "DOES NOT HAVE") + " infinite gas subscription.");
            boolean hasGas = MyIabHelper.this.mSubscribedToInfiniteGas;
            int size = SKU_GAS.length;
            for (int i = 0; i < size; i++)
            {
                k gasPurchase = inventory.b(SKU_GAS[i]);
                if (gasPurchase == null) {
                    Log.e("google", "We have not get " + SKU_GAS[i]);
                }
                if ((gasPurchase != null) && (MyIabHelper.this.verifyDeveloperPayload(gasPurchase)))
                {
                    Log.e("google", "We have gas. Consuming " + SKU_GAS[i]);
                    try
                    {
                        MyIabHelper.this.mHelper.a(inventory.b(SKU_GAS[i]), MyIabHelper.this.mConsumeFinishedListener);
                    }
                    catch (h.a_2 e)
                    {
                        e.printStackTrace();
                    }
                    return;
                }
                // This log also runs when the item is not owned, because only the consuming branch
                // returns.
                Log.e("google", "We have gas,but user is diffrent " + SKU_GAS[i]);
            }
            Log.e("google", "Initial inventory query finished; enabling main UI.");
        }
    };
    /**
     * Only a successful result with a non-null purchase passes its id to
     * AppActivity.PaymentStatus; any other result just logs.
     */
    h.b_2 mConsumeFinishedListener = new h.b_2()
    {
        public void onConsumeFinished(k purchase, i result)
        {
            Log.e("google", "Consumption finished. Purchase: " + purchase + ", result: " + result);
            Log.e("google mSignature", purchase.b());
            if (MyIabHelper.this.mHelper == null) {
                return;
            }
            if (result.d())
            {
                Log.e("google", "Consumption successful. Provisioning.");

                if (purchase != null)
                {
                    AppActivity.PaymentStatus(purchase.c());
                }
            }
            Log.e("google", "End consumption flow.");
        }
    };

    void alert(String message) {}

    private boolean verifyDeveloperPayload(k p)
    {
        return true;
    }

    /**
     * Queries only when mHelper.e() is true and mHelper.d() is false; otherwise the call does
     * nothing. Results go to mGotInventoryListener, which consumes at most one SKU_GAS item per
     * query.
     */
    public void queryPurchasedItems()
    {
        if (mHelper.e()) {
            if (!mHelper.d()) {
                try
                {
                    mHelper.a(mGotInventoryListener);
                }
                catch (h.a_2 e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    void complain(String message)
    {
        Log.e("complain", "**** texasgame Error: " + message);
        alert("Error: " + message);
    }

    /**
     * index selects from SKU_GAS and is also sent as a string in the last argument; for example, 1
     * requests 8000coins with "1". An index outside 0..1 throws ArrayIndexOutOfBoundsException,
     * which is not caught here.
     */
    public void buyProduct(AppActivity ac, int index)
    {
        try
        {
            mHelper.a(ac, SKU_GAS[index], RC_REQUEST, mPurchaseFinishedListener, index + "");
        }
        catch (h.a_2 e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when mHelper is null, so results after clean() count as handled; returns false
     * when mHelper.a declines the result, so the caller can process it itself.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (mHelper == null)
        {
            return true;
        }
        if (!mHelper.a(requestCode, resultCode, data))
        {
            return false;
        }
        Log.d("", "onActivityResult handled by IABUtil.");
        return true;
    }
}
