/*
 * Completion callback for remote card sync after a Wi-Fi/BLE device is added. Errors are only
 * logged. On finish, the helper's collected cards are stored in the activity's cardList and
 * uploaded in one batch request with the user id, added device id and token, and the reply goes to
 * the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.BleRemoteCardSyncHelper;
import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

public final class CardSyncCallback extends BleRemoteCardSyncHelper.Callback {
    final AddWifiBleAutoDeviceActivity owner;

    public CardSyncCallback(AddWifiBleAutoDeviceActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onError(String message) {
        CameraLogUtils.logConcatError("SM05_02 17/18 下发失败: ", message, "AddWifiDeviceFive");
    }

    @Override
    public final void onFinished(List list) {
        AddWifiBleAutoDeviceActivity activity = owner;
        // The cards are re-read from the activity's remote card helper through getCardList(), not
        // taken from the list argument.
        activity.cardList = AddWifiBleAutoDeviceActivity.getRemoteCardHelper(activity).getCardList();
        activity = owner;
        Long userId = AddWifiBleAutoDeviceActivity.getUserId(activity);
        String token = AddWifiBleAutoDeviceActivity.getToken(owner);
        AddWifiBleAutoDeviceActivity current = owner;
        List<BleCardListVo> cards = current.cardList;
        Long deviceId = AddWifiBleAutoDeviceActivity.getAddDeviceId(current);
        // activity, current and owner all refer to the same activity here, so the tag, handler and
        // card list come from one object.
        ApiRequests.batchUpdateBluetoothCardsWithNick(activity, AddWifiBleAutoDeviceActivity.getHandler(owner), userId, deviceId, token, ((BaseActivity) activity).TAG, cards);
    }
}
