/*
 * Discards every item it receives, serving as an RxJava consumer whose results are ignored.
 */
package com.sylator.xhouse.iot.popwindow;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer {
    final CameraPopWindow cameraPopWindow;

    public NoOpConsumer(CameraPopWindow cameraPopWindow) {
        this.cameraPopWindow = cameraPopWindow;
    }

    public void accept(Object o) {
    }
}
