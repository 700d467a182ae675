/*
 * Supplies RxJava with the current audio-video bytes per second of the camera window's channel,
 * ignoring the item it is applied to.
 */
package com.sylator.xhouse.iot.popwindow;

import com.p2p.core.P2PHandler;

import io.reactivex.functions.Function;

public final class AvBytesPerSecFunction implements Function {
    final CameraPopWindow cameraPopWindow;

    public AvBytesPerSecFunction(CameraPopWindow cameraPopWindow) {
        this.cameraPopWindow = cameraPopWindow;
    }

    public Object apply(Object o) {
        return P2PHandler.getInstance().getAvBytesPerSec(CameraPopWindow.getChannelId(cameraPopWindow));
    }
}
