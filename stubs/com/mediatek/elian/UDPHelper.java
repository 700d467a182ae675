package com.mediatek.elian;

import android.os.Handler;

/**
 * Stand-in for the smart-config SDK's UDP listener (UDPHelper), which tells its handler of devices
 * that announce themselves after smart config. No socket is opened here, so none is heard.
 */
public class UDPHelper {

    private Handler handler;

    public void setCallBack(Handler handler) {
        this.handler = handler;
    }

    public void StopListen() {
        handler = null;
    }
}
