package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

// 请求设备详情
public final class CatSmartDoorSyncTask implements Runnable {
    private final CatSmartDoorDetailActivity this$0;
    public CatSmartDoorSyncTask(CatSmartDoorDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void run() {
        // There is no try/catch, so an exception from getWifiProperties reaches whatever runs this
        // task. The codes 4 and 5 go along with the handler.
        ApiRequests.getWifiProperties(this$0, CatSmartDoorDetailActivity.getHandler(this$0), CatSmartDoorDetailActivity.getToken(this$0), CatSmartDoorDetailActivity.getUserId(this$0), CatSmartDoorDetailActivity.getDeviceId(this$0), 4, 5, ((BaseActivity) this$0).TAG);
    }
}
