/*
 * Tells the quick-connect activity's presenter to stop quick Wi-Fi setup. The presenter is fetched
 * through a static accessor and cast to DevQuickConnectPresenter.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

import com.sylator.xhouse.iot.jiefeng.quick.presenter.DevQuickConnectPresenter;

public final class StopQuickSetWifiTask implements Runnable {
    final DevQuickConnectActivity activity;

    public StopQuickSetWifiTask(DevQuickConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((DevQuickConnectPresenter) DevQuickConnectActivity.getPresenter(activity)).stopQuickSetWiFi();
    }
}
