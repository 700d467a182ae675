/*
 * Runnable that posts the given JSON to the rfHost/shareRfDevices endpoint through
 * ApiRequests.postJsonRequest, passing codes 34 and 45 along with the activity's user id, token,
 * handler and TAG. Its catch block only prints the stack trace and sends no message.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

// 提交共享 RF 设备的请求
public final class ShareRfDevicesTask implements Runnable {
    private final AddDeviceActivity this$0;
    private final String json;

    public ShareRfDevicesTask(AddDeviceActivity activity, String json) {
        this.this$0 = activity;
        this.json = json;
    }

    @Override
    public final void run() {
        try {
            ApiRequests.postJsonRequest(AddDeviceActivity.getUserId(this$0), AddDeviceActivity.getToken(this$0), AddDeviceActivity.getHandler(this$0), this$0, "rfHost/shareRfDevices", 34, 45, json, ((BaseActivity) this$0).TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
