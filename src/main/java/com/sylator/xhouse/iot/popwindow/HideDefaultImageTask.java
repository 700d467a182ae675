/*
 * Hides the camera window's default placeholder image; the P2P event receiver posts it with a
 * delay once the stream is ready.
 */
package com.sylator.xhouse.iot.popwindow;

import android.view.View;

public final class HideDefaultImageTask implements Runnable {
    final P2PEventReceiver p2pEventReceiver;

    public HideDefaultImageTask(P2PEventReceiver p2pEventReceiver) {
        this.p2pEventReceiver = p2pEventReceiver;
    }

    @Override
    public void run() {
        p2pEventReceiver.cameraPopWindow.img_defult.setVisibility(View.GONE);
    }
}
