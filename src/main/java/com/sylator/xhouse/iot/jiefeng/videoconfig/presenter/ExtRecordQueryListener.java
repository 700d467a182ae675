/*
 * Passes the outcome of a device query to the presenter's view under the key "ExtRecord". A
 * failure sends null with state -1. A success sends state 2 and the result as text: a String stays
 * as it is, and any other object is serialized to JSON with fastjson.
 */
package com.sylator.xhouse.iot.jiefeng.videoconfig.presenter;

import com.alibaba.fastjson.JSON;
import com.manager.device.DeviceManager;

public final class ExtRecordQueryListener implements DeviceManager.OnDevManagerListener {
    final RecordSetPresenter presenter;

    public ExtRecordQueryListener(RecordSetPresenter recordSetPresenter) {
        this.presenter = recordSetPresenter;
    }

    @Override
    public final void onFailed(String devId, int msgId, String jsonName, int errorId) {
        RecordSetPresenter.getView(this.presenter).onUpdateView(null, "ExtRecord", -1);
    }

    @Override
    public final void onSuccess(String devId, int operationType, Object result) {
        RecordSetPresenter.getView(this.presenter).onUpdateView(result instanceof String ? (String) result : JSON.toJSONString(result), "ExtRecord", 2);
    }
}
