/*
 * Turns each scan result into device info, records it in the manager's device map keyed by MAC,
 * and notifies a listener; the start, stop and cancel events are ignored.
 */
package app.ble;

import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.lib.sdk.bean.bluetooth.XMBleInfo;
import com.manager.bluetooth.IXMBleManagerListener;
import com.manager.bluetooth.XMBleManager;

import java.util.HashMap;

public final class BleSearchCallback implements SearchResponse {
    public final XMBleManager manager;
    public final IXMBleManagerListener listener;

    public BleSearchCallback(XMBleManager manager, IXMBleManagerListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onDeviceFounded(SearchResult searchResult) {
        if (searchResult == null) {
            return;
        }
        IXMBleManagerListener iXMBleManagerListener = this.listener;
        // With no listener, results are dropped without being parsed or recorded.
        if (iXMBleManagerListener != null) {
            XMBleManager xMBleManager = this.manager;
            XMBleInfo parseBleInfo = XMBleManager.parseBleInfo(searchResult);
            // Results the manager cannot parse are skipped.
            if (parseBleInfo != null) {
                HashMap deviceInfos = xMBleManager.deviceInfos;
                // A repeated MAC replaces the earlier entry, yet the listener is told again for
                // each sighting.
                if (deviceInfos != null) {
                    deviceInfos.put(parseBleInfo.getMac(), parseBleInfo);
                    iXMBleManagerListener.onBleScanResult(parseBleInfo);
                }
            }
        }
    }

    /**
     * Left empty, so scan lifecycle changes reach no listener.
     */
    @Override
    public final void onSearchStarted() {
    }

    @Override
    public final void onSearchStopped() {
    }

    @Override
    public final void onSearchCanceled() {
    }
}
