/*
 * Receives the result of a Bluetooth card sync on the BLE Wi-Fi setup screen. When the sync
 * finishes, it reloads the card list from the activity's card manager and uploads those cards with
 * their nicknames under the user, group and BLE name. It then closes every stacked screen except
 * the main one.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.BleRemoteCardSyncHelper.Callback;

import java.util.List;

public final class AddWifiDeviceTwoBleCallback2 extends Callback {
    final AddWifiDeviceTwoBLEActivity activity;

    public AddWifiDeviceTwoBleCallback2(AddWifiDeviceTwoBLEActivity addWifiDeviceTwoBLEActivity) {
        this.activity = addWifiDeviceTwoBLEActivity;
    }


    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onFinished(List syncedList) {
        // The upload uses the card manager's list, not the syncedList argument, and keeps that
        // list on the activity.
        activity.cardList = AddWifiDeviceTwoBLEActivity.getCardManager(activity).getCardList();

        ApiRequests.batchUpdateBluetoothCardsWithNick(
                this.activity,
                activity.handler,
                AddWifiDeviceTwoBLEActivity.getUserId(activity),
                AddWifiDeviceTwoBLEActivity.getGroupId(activity),
                AddWifiDeviceTwoBLEActivity.getBleName(activity),
                activity.TAG,
                activity.cardList
        );
        ActivityStackManager.getInstance().finishAllExceptMain();
    }
}
