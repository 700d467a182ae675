/*
 * Receives the outcome of a BleRemoteCardSyncHelper run for AddWifiDeviceFiveActivity. On finish,
 * it replaces the activity's cardList with the helper's list and uploads that list in one batch
 * request, using the activity's handler, user id, device id and token. On error, it only logs the
 * message.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.BleRemoteCardSyncHelper;

import java.util.List;

public final class BleCardSyncCallback extends BleRemoteCardSyncHelper.Callback {
    final AddWifiDeviceFiveActivity this$0;

    public BleCardSyncCallback(AddWifiDeviceFiveActivity addWifiDeviceFiveActivity) {
        this.this$0 = addWifiDeviceFiveActivity;
    }

    @Override // com.sylator.xhouse.iot.common.utils.BleRemoteCardSyncHelper.Callback
    public void onFinished(List cards) {
        // The list uploaded comes from the helper's getCardList(). It is stored in cardList first
        // because the request is given that field.
        this.this$0.cardList = AddWifiDeviceFiveActivity.getCardHelper(this.this$0).getCardList();
        ApiRequests.batchUpdateBluetoothCardsWithNick(this.this$0, AddWifiDeviceFiveActivity.getHandler(this.this$0), AddWifiDeviceFiveActivity.getUserId(this.this$0), AddWifiDeviceFiveActivity.getWifiDeviceId(this.this$0), AddWifiDeviceFiveActivity.getToken(this.this$0), this.this$0.TAG, this.this$0.cardList);
    }

    @Override // com.sylator.xhouse.iot.common.utils.BleRemoteCardSyncHelper.Callback
    public void onError(String message) {
        CameraLogUtils.logConcatError("SM05_02 17/18 下发失败: ", message, "AddWifiDeviceFive");
    }
}
