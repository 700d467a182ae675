/*
 * Reacts to taps inside one row of the card list owned by Ble092CardPwdListActivity, reached
 * through the handler's activity reference. Every tap first records the row as the selected user,
 * then branches on which child view was hit. The checkbox toggles the row's chosen flag. The
 * status view syncs only that row and schedules a 500 ms follow-up. The row body opens
 * Ble092AddPwdCardActivity in edit mode, except for four excluded device types.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.ArrayList;

public final class Ble092CardPwdItemClickListener implements ItemClickListener {

   final CardListMessageHandler cardListMessageHandler;

   public Ble092CardPwdItemClickListener(CardListMessageHandler cardListMessageHandler1) {
      cardListMessageHandler = cardListMessageHandler1;
   }

   @Override
   public final void onItemClick(View view, int position) {
      // Stored before any branch, so even a tap on an unhandled view or on an excluded device type
      // updates the selected position.
      Ble092CardPwdListActivity.setSelectUserPosition(cardListMessageHandler.cardPwdListActivity, position);

      if (view.getId() == R.id.checkbox_psw_opt) {
         // Flips isChoose on the row object inside the bound list. The adapter shows those same
         // objects, so notifyDataSetChanged below is what makes the new checkbox state visible.
         if (Ble092CardPwdListActivity.getBindUserVoList(cardListMessageHandler.cardPwdListActivity).get(position).isChoose()) {
            Ble092CardPwdListActivity.getBindUserVoList(cardListMessageHandler.cardPwdListActivity).get(position).setChoose(false);
         } else {
            Ble092CardPwdListActivity.getBindUserVoList(cardListMessageHandler.cardPwdListActivity).get(position).setChoose(true);
         }
         Ble092CardPwdListActivity.getAdapter(cardListMessageHandler.cardPwdListActivity).notifyDataSetChanged();
      } else if (view.getId() == R.id.tv_status) {

         // A fresh list that will hold only the tapped row becomes the selection, so the sync
         // below covers exactly one card.
         Ble092CardPwdListActivity.setChooseCardList(cardListMessageHandler.cardPwdListActivity, new ArrayList<>());
         Ble092CardPwdListActivity.getChooseCardList(cardListMessageHandler.cardPwdListActivity).clear();
         Ble092CardPwdListActivity.getChooseCardList(cardListMessageHandler.cardPwdListActivity).add(Ble092CardPwdListActivity.getBindUserVoList(cardListMessageHandler.cardPwdListActivity).get(position));
         // sycnNum is set to 1 and passed into syncCardData, which matches the single row now
         // selected.
         cardListMessageHandler.cardPwdListActivity.sycnNum = 1;
         CameraLogUtils.logBuilderInt(new StringBuilder("dddd"), cardListMessageHandler.cardPwdListActivity.sycnNum, "到这");
         Ble092CardPwdListActivity.syncCardData(cardListMessageHandler.cardPwdListActivity, cardListMessageHandler.cardPwdListActivity.sycnNum, false);
         // Cleared after the sync call and before the delayed runnable is posted, so the flag is
         // false when ReceiveTimeoutRunnable is scheduled.
         cardListMessageHandler.cardPwdListActivity.isreceive = false;

         // ReceiveTimeoutRunnable holds this listener and runs 500 ms later on the calling
         // thread's Looper.
         new Handler().postDelayed(new ReceiveTimeoutRunnable(this), 500);

      } else if (R.id.layout_user_item == view.getId() && !"WIFIANDBLE_EGE".equals(Ble092CardPwdListActivity.getDeviceType2(cardListMessageHandler.cardPwdListActivity))
        && !"BLUETOOTH_EGB18".equals(Ble092CardPwdListActivity.getDeviceType2(cardListMessageHandler.cardPwdListActivity))
        && !"BLUETOOTH_RD".equals(Ble092CardPwdListActivity.getDeviceType2(cardListMessageHandler.cardPwdListActivity))
        && !"BLUETOOTH_EGA14".equals(Ble092CardPwdListActivity.getDeviceType2(cardListMessageHandler.cardPwdListActivity))) {
         // Reached only for a row-body tap whose device type is none of WIFIANDBLE_EGE,
         // BLUETOOTH_EGB18, BLUETOOTH_RD or BLUETOOTH_EGA14. TextUtils.equals treats a null type
         // as not PARK, so a null type takes the else branch.
         if (TextUtils.equals("PARK", Ble092CardPwdListActivity.getDeviceType2(cardListMessageHandler.cardPwdListActivity))) {
            Intent intent = new Intent(cardListMessageHandler.cardPwdListActivity, Ble092AddPwdCardActivity.class);
            // Concatenating with an empty string means a null deviceId or parkSubJson is sent as
            // the text "null" rather than being left out.
            intent.putExtra("deviceId", Ble092CardPwdListActivity.getDeviceId(cardListMessageHandler.cardPwdListActivity) + "");
            intent.putExtra("parkSubJson", cardListMessageHandler.cardPwdListActivity.parkSubJson + "");
            intent.putExtra("primaryUser", cardListMessageHandler.cardPwdListActivity.bluetoothControl.getPrimaryUser());
            intent.putExtra("bleId", cardListMessageHandler.cardPwdListActivity.bleId);
            BleCardListVo bleCardListVo = Ble092CardPwdListActivity.getBindUserVoList(cardListMessageHandler.cardPwdListActivity).get(position);
                if (bleCardListVo != null){
                    // blecode is added only when the row has a non-empty multiStatusList, and it
                    // is taken from the first entry. Otherwise the extra is absent.
                    if (Ble092CardPwdListActivity.getBindUserVoList(cardListMessageHandler.cardPwdListActivity).get(position).multiStatusList!=null && Ble092CardPwdListActivity.getBindUserVoList(cardListMessageHandler.cardPwdListActivity).get(position).multiStatusList.size()>0) {
                        intent.putExtra("blecode",Ble092CardPwdListActivity.getBindUserVoList(cardListMessageHandler.cardPwdListActivity).get(position).multiStatusList.get(0).bleCode);
                    }
                    // The row travels as a Gson JSON string, so the edit screen works on a
                    // serialised copy and not on the list object itself.
                    intent.putExtra("bleCardVoJosn", Ble092CardPwdListActivity.getGson(cardListMessageHandler.cardPwdListActivity).toJson(bleCardListVo));
                }
            intent.putExtra("bluetooth", Ble092CardPwdListActivity.getGson(cardListMessageHandler.cardPwdListActivity).toJson(cardListMessageHandler.cardPwdListActivity.bluetoothControl));
            intent.putExtra("hasBleControl", true);
            intent.putExtra("deviceType", Ble092CardPwdListActivity.getDeviceType2(cardListMessageHandler.cardPwdListActivity));
            // intentTypeSmart is added only when this list was opened with intentType smart.
            // intentType itself is BleCardListEdit on both branches.
            if (TextUtils.equals(cardListMessageHandler.cardPwdListActivity.intentType, "smart")) {
               intent.putExtra("intentTypeSmart", "smart");
            }
            intent.putExtra("intentType","BleCardListEdit");
            cardListMessageHandler.cardPwdListActivity.startActivity(intent);
         } else {
            // On non-PARK devices, deviceId is filled in by CardCommandBuilder.putIdExtra from the
            // bluetooth control. This branch never sends parkSubJson, blecode, hasBleControl or
            // intentTypeSmart.
            Intent intent = new Intent(cardListMessageHandler.cardPwdListActivity, Ble092AddPwdCardActivity.class);
            StringBuilder builder = new StringBuilder();
            CardCommandBuilder.putIdExtra(cardListMessageHandler.cardPwdListActivity.bluetoothControl, builder, "", intent, "deviceId");
            intent.putExtra("primaryUser", cardListMessageHandler.cardPwdListActivity.bluetoothControl.getPrimaryUser());
            BleCardListVo bleCardListVo = Ble092CardPwdListActivity.getBindUserVoList(cardListMessageHandler.cardPwdListActivity).get(position);
            if (bleCardListVo != null) {
               intent.putExtra("bleCardVoJosn", Ble092CardPwdListActivity.getGson(cardListMessageHandler.cardPwdListActivity).toJson(bleCardListVo));
            }
            intent.putExtra("bluetooth", Ble092CardPwdListActivity.getGson(cardListMessageHandler.cardPwdListActivity).toJson(cardListMessageHandler.cardPwdListActivity.bluetoothControl));
            intent.putExtra("deviceType", Ble092CardPwdListActivity.getDeviceType2(cardListMessageHandler.cardPwdListActivity));
            intent.putExtra("intentType","BleCardListEdit");
            intent.putExtra("bleId",cardListMessageHandler.cardPwdListActivity.bleId);
            cardListMessageHandler.cardPwdListActivity.startActivity(intent);
         }
      }

   }
}
