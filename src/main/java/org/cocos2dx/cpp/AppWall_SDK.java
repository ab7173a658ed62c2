/*
 * Keeps the activity passed to init and runs calls on h.d() for it. init hands the context and a
 * new i to h.d().a, IntentActivity calls h.d().a(activity) on the UI thread, and getNum returns
 * h.d().e(). init must run before IntentActivity, which reads the static activity.
 */
package org.cocos2dx.cpp;

import android.content.Context;

import com.ijoysoft.appwall.h;
import com.ijoysoft.appwall.i;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppWall_SDK {

    private static AppWall_SDK instance;

    public static AppWall_SDK getInstance() {
        if (instance == null) {
            instance = new AppWall_SDK();
        }
        return instance;
    }

    private static int num = 1;
    private static Cocos2dxActivity activity;

    /**
     * The context must be a Cocos2dxActivity, or the cast throws after h.d().a has already run.
     */
    public void init(Context context) {
        h.d().a(context, new i());
        activity = (Cocos2dxActivity) context;
    }

    public static void IntentActivity() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                h.d().a(activity);
            }
        });
    }

    public static int getNum() {
        return h.d().e();
    }

    public static void getTitleNum() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * This only stores count into num; getNum never reads num and returns h.d().e() instead.
     */
    public void setNum(int count) {
        if (count != num)
        {
            num = count;
        }

    }
}
