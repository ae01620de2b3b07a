/*
 * Keeps one process-wide monitor that tracks the current network type from NetworkUtil and tells
 * listeners when it changes. The connectivity receiver is registered with the first listener and
 * unregistered when the last one leaves. Each broadcast compares the fresh type with the one
 * stored in mStatus.
 */
package com.pelvolio.base.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态监听：网络类型变化时通知各监听者
 */
public final class NetworkMonitor {

    private static NetworkMonitor sInstance;

    private final Context mContext;
    private final List<OnNetworkStatusChangedListener> mListeners = new ArrayList<>();
    private int mStatus;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int oldStatus = mStatus;
            mStatus = NetworkUtil.getNetwork(mContext);
            if (oldStatus != mStatus) {
                // Iterates over a copy, so a listener may add or remove listeners inside its
                // callback without breaking the loop.
                for (OnNetworkStatusChangedListener listener : new ArrayList<>(mListeners)) {
                    listener.onStatusChanged(mStatus, oldStatus);
                }
            }
        }
    };

    private NetworkMonitor(Context context) {
        // Keeps the application context, since the static instance outlives any activity that
        // calls getInstance.
        mContext = context.getApplicationContext();
        mStatus = NetworkUtil.getNetwork(mContext);
    }

    public static synchronized NetworkMonitor getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NetworkMonitor(context);
        }
        return sInstance;
    }

    public void registerNetworkStatusChangeListener(OnNetworkStatusChangedListener listener) {
        // The receiver is registered only while the list is empty, so it is added once; a repeated
        // listener is then skipped by contains.
        if (mListeners.isEmpty()) {
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeNetworkStatusChangeListener(OnNetworkStatusChangedListener listener) {
        // Removing a listener that was never added returns false and leaves the receiver
        // registered.
        if (mListeners.remove(listener) && mListeners.isEmpty()) {
            mContext.unregisterReceiver(mReceiver);
        }
    }

    public interface OnNetworkStatusChangedListener {
        void onStatusChanged(int newStatus, int oldStatus);
    }
}
