package com.sylator.xhouse.iot.service;

import com.sylator.xhouse.iot.camera.Util;
import com.p2p.core.P2PHandler;

/**
 * 断开并重新连接 P2P 的线程。
 */
public final class P2pReconnectThread extends Thread {

    public P2pReconnectThread(GWellService context) {
        this.service = context;
    }

    final GWellService service;

    @Override
    public final void run() {
        // The old P2P link is dropped before the reconnect is tried. Any exception from the
        // reconnect is reported and then ends the thread.
        P2PHandler.getInstance().p2pDisconnect();
        try {
            Util.p2pConnectIsConect(service);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
