/*
 * Wraps another listener so that a write result also reaches it as a Wi-Fi connect result. The
 * base behaviour runs first, then the wrapped listener gets the same device id and code if one
 * exists.
 */
package app.ble;

import com.manager.bluetooth.IXMBleManagerListener;

public final class ForwardingBleListener extends IXMBleManagerListener {
    public final IXMBleManagerListener listener;

    public ForwardingBleListener(IXMBleManagerListener iXMBleManagerListener) {
        this.listener = iXMBleManagerListener;
    }

    @Override
    public final void onWriteBleResult(String str, int i) {
        super.onWriteBleResult(str, i);
        IXMBleManagerListener iXMBleManagerListener = this.listener;
        if (iXMBleManagerListener != null) {
            iXMBleManagerListener.onConnectWiFiResult(str, i);
        }
    }
}
