/*
 * Forwards every received broadcast to the single registered OnBroadcastListener and ignores the
 * intent's contents; broadcasts that arrive before setOnBroadcastListener, or after it was given
 * null, are dropped.
 */
package main.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {
    private OnBroadcastListener listener;
    @Override
    public void onReceive(Context context, Intent intent) {
        if(listener!=null) {
            listener.onBroadcast();
        }


    }
    public void setOnBroadcastListener(OnBroadcastListener listener) {
        this.listener = listener;
    }
    public interface OnBroadcastListener
    {
        public void onBroadcast();
    }
}
