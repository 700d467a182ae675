/*
 * Handles the choice from the BLE card popup on the card list screen. Index 0 opens the add-card
 * screen, any other index opens the add-password screen, and then the popup is dismissed. Both
 * intents are filled through BleIntentHelper with the control and the key deviceId. Both also get
 * the primary user, the control serialized by the activity's Gson, the device type and intentType
 * BleCardList. Only the card path also passes deviceNo and bleId.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;

import com.sylator.xhouse.iot.popwindow.PopChooseBleCard;

public final class BleCardListItemClickListener implements PopChooseBleCard.OnItemClick {

    final Ble092CardListActivity activity;

    public BleCardListItemClickListener(Ble092CardListActivity ble092CardListActivity) {
        this.activity = ble092CardListActivity;
    }

    @Override // com.sylator.xhouse.iot.popwindow.PopChooseBleCard.OnItemClick
    public final void SetOnitemClick(int i) {
        if (i == 0) {
            Intent intent = new Intent(this.activity, Ble092AddCardActivity.class);
            StringBuilder builder = new StringBuilder();
            BleIntentHelper.putControlExtra(this.activity.bluetoothControl, builder, "", intent, "deviceId");
            intent.putExtra("primaryUser", this.activity.bluetoothControl.getPrimaryUser());
            intent.putExtra("bluetooth", Ble092CardListActivity.getGson(this.activity).toJson(this.activity.bluetoothControl));
            intent.putExtra("deviceType", Ble092CardListActivity.getDeviceType(this.activity));
            intent.putExtra("deviceNo", this.activity.deviceNo);
            intent.putExtra("bleId", this.activity.bleId);
            intent.putExtra("intentType", "BleCardList");
            this.activity.startActivity(intent);
        } else {
            Intent intent2 = new Intent(this.activity, BleTKMAddPwdActivity.class);
            StringBuilder builder2 = new StringBuilder();
            BleIntentHelper.putControlExtra(this.activity.bluetoothControl, builder2, "", intent2, "deviceId");
            intent2.putExtra("primaryUser", this.activity.bluetoothControl.getPrimaryUser());
            intent2.putExtra("bluetooth", Ble092CardListActivity.getGson(this.activity).toJson(this.activity.bluetoothControl));
            intent2.putExtra("deviceType", Ble092CardListActivity.getDeviceType(this.activity));
            intent2.putExtra("intentType", "BleCardList");
            this.activity.startActivity(intent2);
        }
        // Dismissal follows either startActivity call, so the popup closes whichever screen was
        // chosen.
        this.activity.pop.dismiss();
    }
}
