/*
 * Source for the Wi-Fi scan observable. It looks up the scan result for the current SSID, stores
 * it on the presenter, and emits it, or Integer 0 when none is found, which ScanResultConsumer
 * reports as a network error.
 */
package com.sylator.xhouse.iot.jiefeng.quick.presenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ScanWifiEmitter implements ObservableOnSubscribe {

    final DevQuickConnectPresenter presenter;

    public ScanWifiEmitter(DevQuickConnectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        String ssid = DevQuickConnectPresenter.getWifiManager(presenter).getSSID();
        // Kept on the presenter, readable later through getCurScanResult.
        DevQuickConnectPresenter.setCurScanResult(presenter, DevQuickConnectPresenter.getWifiManager(presenter).getCurScanResult(ssid));
        // null check: push Integer(0) if null, else push ScanResult
        if (DevQuickConnectPresenter.getCurScanResult(presenter) == null) {
            emitter.onNext(0);  // Integer 0
        } else {
            emitter.onNext(DevQuickConnectPresenter.getCurScanResult(presenter));
        }
    }
}
