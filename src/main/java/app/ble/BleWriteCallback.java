/*
 * Handles the reply to one written packet for a device, counting down the manager's pending-packet
 * counter and reporting through the listener stored for that send.
 */
package app.ble;

import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.manager.bluetooth.IXMBleManagerListener;
import com.manager.bluetooth.XMBleManager;
import com.utils.LogUtils;

import java.util.concurrent.atomic.AtomicInteger;

public final class BleWriteCallback implements BleWriteResponse {
    public final XMBleManager manager;
    public final String devId;

    public BleWriteCallback(XMBleManager manager, String devId) {
        this.manager = manager;
        this.devId = devId;
    }

    @Override
    public final void onResponse(int code) {
        LogUtils.debugInfo("[APP_BLE]->", "code:" + code);
        XMBleManager xMBleManager = this.manager;
        // Only report once every pending packet of this send has been answered.
        if (((AtomicInteger) xMBleManager.sendCounters.get(this.devId + ":send")).decrementAndGet() <= 0) {
            // Counter and listener share the key devId + ":send"; for example, three packets count
            // 3, 2, 1, 0, and only the third reply reports, carrying that reply's code alone.
            IXMBleManagerListener iXMBleManagerListener = (IXMBleManagerListener) xMBleManager.sendListeners.get(this.devId + ":send");
            if (iXMBleManagerListener != null) {
                iXMBleManagerListener.onWriteBleResult(this.devId, code);
            }
        }
    }
}
