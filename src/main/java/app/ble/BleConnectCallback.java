/*
 * Receives the outcome of a Bluetooth connection attempt, stores the returned GATT profile on the
 * shared manager, asks the client for a larger MTU, and forwards the result code to an optional
 * listener.
 */
package app.ble;

import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.manager.bluetooth.IXMBleManagerListener;
import com.manager.bluetooth.XMBleManager;
import com.utils.LogUtils;

public final class BleConnectCallback implements BleConnectResponse {
    public final XMBleManager manager;
    public final String devId;
    public final IXMBleManagerListener listener;

    public BleConnectCallback(XMBleManager manager, String devId, IXMBleManagerListener listener) {
        this.manager = manager;
        this.devId = devId;
        this.listener = listener;
    }

    @Override
    public final void onResponse(int code, Object profile) {
        BleGattProfile bleGattProfile = (BleGattProfile) profile;
        LogUtils.debugInfo("[APP_BLE]->", "BleManager->connect ble failed:" + code);
        XMBleManager xMBleManager = this.manager;
        xMBleManager.gattProfile = bleGattProfile;
        // The MTU request goes out on every response, whatever the code, and its outcome is only
        // logged by BleMtuCallback.
        xMBleManager.bluetoothClient.requestMtu(this.devId, 512, new BleMtuCallback());
        IXMBleManagerListener iXMBleManagerListener = this.listener;
        // A null listener is allowed, and the profile and MTU request are still handled.
        if (iXMBleManagerListener != null) {
            iXMBleManagerListener.onConnectBleResult(this.devId, code);
        }
    }
}
