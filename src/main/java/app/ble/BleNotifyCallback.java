/*
 * Routes notification data for one device into the manager's received-data handler and reports a
 * failed notification setup to an optional listener.
 */
package app.ble;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.manager.bluetooth.IXMBleManagerListener;
import com.manager.bluetooth.XMBleManager;

import java.util.UUID;

public final class BleNotifyCallback implements BleNotifyResponse {
    public final XMBleManager manager;
    public final String devId;
    public final IXMBleManagerListener listener;

    public BleNotifyCallback(XMBleManager manager, String devId, IXMBleManagerListener listener) {
        this.manager = manager;
        this.devId = devId;
        this.listener = listener;
    }

    @Override
    public final void onNotify(UUID service, UUID character, byte[] value) {
        // Every notification is passed on as is, with the same listener, so parsing is done in the
        // manager.
        this.manager.handleReceivedData(this.devId, value, this.listener);
    }

    @Override
    public final void onResponse(int code) {
        // Code 0 is silent, and any other code reaches the listener with null data.
        if (code != 0) {
            IXMBleManagerListener iXMBleManagerListener = this.listener;
            if (iXMBleManagerListener != null) {
                iXMBleManagerListener.onResponse(this.devId, null, code);
            }
        }
    }
}
