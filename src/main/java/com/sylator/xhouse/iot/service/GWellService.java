/*
 * Android service that connects the app to a P2P camera SDK and reports the link state to the rest
 * of the app by broadcast. Each start request re-checks the connection and sends action
 * com.sylator.xhouse.iot.P2P_CONNECT with a boolean extra "connect" through the application
 * instance. It cannot be bound; it can only be started.
 */
package com.sylator.xhouse.iot.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.camera.P2PListener;
import com.sylator.xhouse.iot.camera.SettingListener;
import com.sylator.xhouse.iot.camera.Util;
import com.p2p.core.P2PHandler;

/**
 * On create, hands the P2P SDK the app's callbacks. On each start, checks the P2P connection and
 * broadcasts its state. On destroy, starts a reconnect thread.
 */
public class GWellService extends Service {

    public GWellService() {
    }

    @Override
    public void onCreate() {
        P2PHandler.getInstance().p2pInit(this, new P2PListener(), new SettingListener());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean p2pConnect = Util.p2pConnectIsConect(this);
        Log.e("dxsTesttuichu11", "技威Destroy-connect:" +p2pConnect);
        Log.e("dxsTest", "技威--connect:" +p2pConnect);
        if (p2pConnect){
            Intent intent2able = new Intent();
            intent2able.setAction("com.sylator.xhouse.iot.P2P_CONNECT");
            intent2able.putExtra("connect", p2pConnect);
            XHouseApplication.instances.sendBroadcast(intent2able);
        }else {
            P2PHandler.getInstance().p2pDisconnect();
            // After disconnecting, the state is read again rather than sending false directly, so
            // receivers get whatever the check reports at that point.
            boolean p2pConnect1 = Util.p2pConnectIsConect(this);
            Intent intent2ableD = new Intent();
            intent2ableD.setAction("com.sylator.xhouse.iot.P2P_CONNECT");
            intent2ableD.putExtra("connect", p2pConnect1);
            XHouseApplication.instances.sendBroadcast(intent2ableD);

        }
        // The Service default start mode is START_STICKY, so the system may recreate the service
        // after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The reconnect thread gets this service as its context and keeps running past onDestroy;
        // nothing here stops it.
        P2pReconnectThread p2pReconnectThread = new P2pReconnectThread(this);
        p2pReconnectThread.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
