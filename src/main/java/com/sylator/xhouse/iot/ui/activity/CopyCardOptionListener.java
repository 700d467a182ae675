/*
 * Handles a choice in the PopChooseBleCard popup of a CopyCardListActivity. Position 0 opens
 * Ble092AddCardActivity and any other position opens BleTKMAddPwdActivity. Both intents carry the
 * same device data: the control extra written by BleIntentHelper, the primary user, the
 * BluetoothControl as Gson JSON, the device type, and an intentType of "BleCardList". The popup is
 * dismissed after either screen is started.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;

import com.sylator.xhouse.iot.popwindow.PopChooseBleCard;

public final class CopyCardOptionListener implements PopChooseBleCard.OnItemClick {
   final CopyCardListActivity activity;

   public CopyCardOptionListener(CopyCardListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void SetOnitemClick(int position) {
      boolean addCard;
      if(position == 0) {
         addCard = true;
      } else {
         addCard = false;
      }

      Intent intent;
      if(addCard) {
         intent = new Intent(this.activity, Ble092AddCardActivity.class);
         StringBuilder builder = new StringBuilder();
         BleIntentHelper.putControlExtra(this.activity.bluetoothControl, builder, "", intent, "deviceId");
         intent.putExtra("primaryUser", this.activity.bluetoothControl.getPrimaryUser());
         intent.putExtra("bluetooth", CopyCardListActivity.getGson(this.activity).toJson(this.activity.bluetoothControl));
         intent.putExtra("deviceType", CopyCardListActivity.getDeviceType(this.activity));
         // Only the card screen also receives deviceNo and bleId; the password screen gets just
         // the shared extras.
         intent.putExtra("deviceNo", this.activity.deviceNo);
         intent.putExtra("bleId", this.activity.bleId);
         intent.putExtra("intentType", "BleCardList");
         this.activity.startActivity(intent);
      } else {
         intent = new Intent(this.activity, BleTKMAddPwdActivity.class);
         StringBuilder builder = new StringBuilder();
         BleIntentHelper.putControlExtra(this.activity.bluetoothControl, builder, "", intent, "deviceId");
         intent.putExtra("primaryUser", this.activity.bluetoothControl.getPrimaryUser());
         intent.putExtra("bluetooth", CopyCardListActivity.getGson(this.activity).toJson(this.activity.bluetoothControl));
         intent.putExtra("deviceType", CopyCardListActivity.getDeviceType(this.activity));
         intent.putExtra("intentType", "BleCardList");
         this.activity.startActivity(intent);
      }

      this.activity.pop.dismiss();
   }
}
