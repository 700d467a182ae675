/*
 * Logs the result code and negotiated MTU of an MTU request, and nothing else reads or stores the
 * value.
 */
package app.ble;

import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.utils.LogUtils;

public final class BleMtuCallback implements BleMtuResponse {
    @Override
    public final void onResponse(int code, Object data) {
        Integer mtu = (Integer) data;
        LogUtils.debugInfo("[APP_BLE]->", "requestMtu() called with: code = [" + code + "], data = [" + mtu + "]");
    }
}
