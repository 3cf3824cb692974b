/*
 * Passes each broadcast it receives to a single listener, and the listener is given no details of
 * the change. getInstance builds a receiver with that listener set, and onReceive ignores the
 * Intent and calls the listener.
 */
package com.gs.maliudai.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener of each connectivity change it is registered for.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    private OnNetWorkChangeInface onNetWorkChangeInface;

    public static NetWorkStateReceiver getInstance(OnNetWorkChangeInface onNetWorkChangeInface) {
        NetWorkStateReceiver receiver = new NetWorkStateReceiver();
        receiver.onNetWorkChangeInface = onNetWorkChangeInface;
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver built without getInstance has no listener, so every broadcast it receives is
        // dropped.
        if (onNetWorkChangeInface != null) {
            onNetWorkChangeInface.netWorkChange();
        }
    }

    public interface OnNetWorkChangeInface {
        void netWorkChange();
    }
}
