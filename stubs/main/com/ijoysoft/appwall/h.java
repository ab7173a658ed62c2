/* Stand-in for the app wall (a cross-promotion ad service, not rebuilt; no server is reached). The wall
   holds the promoted apps it was given, none unless a test adds some; e() counts those not yet shown and
   a(activity) shows the wall, which marks them all shown. */
package com.ijoysoft.appwall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class h {
    private static h instance;
    private final List<String> apps = new ArrayList<>();
    private int shown;
    private i config;

    public static h d() {
        if (instance == null) {
            instance = new h();
        }
        return instance;
    }

    public void a(Context context, i config) {
        this.config = config;
    }

    public void add(String app) {
        apps.add(app);
    }

    public int e() {
        return apps.size() - shown;
    }

    public void a(Activity activity) {
        new AlertDialog.Builder(activity).setItems(apps.toArray(new String[0]), null).show();
        shown = apps.size();
    }
}
