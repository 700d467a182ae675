package scan;

import device.CameraDevice2;

/**
 * Told of a LAN scan for cameras: its start, each camera found, an error and its end. Override the
 * calls you need.
 */
public abstract class ScanCallback {

    public void onStart() {
    }

    public void onNext(CameraDevice2 device) {
    }

    public void onError(Throwable e) {
    }

    public void onCompleted() {
    }
}
