/*
 * A started service that keeps a NetWorkBroadcast receiver registered for connectivity changes
 * while it runs. onBind returns null, so clients can't bind to it.
 */
package com.elnoren.gamebox.manager;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import http.NetWorkBroadcast;

public class NetworkService extends Service {

    private NetWorkBroadcast netWorkBroadcast;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each startService call reaches this method, and the null check registers the receiver
        // only once.
        if (netWorkBroadcast == null) {
            netWorkBroadcast = new NetWorkBroadcast();
            //监听网络切换
            IntentFilter netFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netWorkBroadcast, netFilter);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when onStartCommand created the receiver.
        if (netWorkBroadcast != null) {
            unregisterReceiver(netWorkBroadcast);
        }
    }
}
