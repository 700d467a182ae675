/*
 * Runnable that logs a debug line and then hands its stored UdpBuilder to UdpBuilder.runClient on
 * whichever thread runs it.
 */
package com.sylator.xhouse.iot.wifi;

import android.util.Log;

public final class ClientThreadRunnable implements Runnable {
    final UdpBuilder builder;

    public ClientThreadRunnable(UdpBuilder udpBuilder) {
        super();
        builder = udpBuilder;
    }

    @Override
    public final void run() {
        Log.d("UDPBuild", "clientThread is running...");
        UdpBuilder.runClient(builder);
    }
}
