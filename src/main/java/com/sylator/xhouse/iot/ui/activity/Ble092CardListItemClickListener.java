/*
 * Handles clicks on rows of the card list and reaches Ble092CardListActivity through
 * cardSyncHandler.owner. Every click first records the row position, then branches on the clicked
 * view. The checkbox toggles the row's chosen flag and refreshes the list. The status view syncs
 * just that one card and schedules a receive check. The row itself opens the card editor, but only
 * for a primary user and not for three device types.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraHelper;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.ArrayList;

public final class Ble092CardListItemClickListener implements ItemClickListener {
    final CardSyncHandler cardSyncHandler;

    public Ble092CardListItemClickListener(CardSyncHandler cardSyncHandler) {
        this.cardSyncHandler = cardSyncHandler;
    }

    @Override
    public final void onItemClick(View view, int i) {
        boolean isChoose;
        // The position is stored before branching, so every branch and any later callbacks that
        // read it refer to this row.
        Ble092CardListActivity.setSelectUserPosition(this.cardSyncHandler.owner, i);
        Intent intent;
        // The checkbox and its surrounding layout act as one target.
        if (view.getId() == R.id.checkbox_psw_opt || view.getId() == R.id.rl_cb) {
            // Toggles the chosen flag of the clicked card in the activity's list, which the
            // adapter shows after notifyDataSetChanged.
            if (Ble092CardListActivity.getBindUserVoList(this.cardSyncHandler.owner).get(i).isChoose()) {
                Ble092CardListActivity.getBindUserVoList(this.cardSyncHandler.owner).get(i).setChoose(false);
            } else {
                Ble092CardListActivity.getBindUserVoList(this.cardSyncHandler.owner).get(i).setChoose(true);
            }
            for (int j = 0; j < Ble092CardListActivity.getBindUserVoList(this.cardSyncHandler.owner).size(); j++) {
                isChoose = Ble092CardListActivity.getBindUserVoList(this.cardSyncHandler.owner).get(j).isChoose();
            }
            // After every toggle, the right title button is set to the select-all string.
            this.cardSyncHandler.owner.title_btn_right.setText(this.cardSyncHandler.owner.getResources().getString(R.string.camera_allchoose));
            Ble092CardListActivity.getAdapter(this.cardSyncHandler.owner).notifyDataSetChanged();
        } else if (view.getId() == R.id.tv_status) {
            // A fresh list replaces any earlier selection, so only the clicked card is passed on
            // to the sync.
            Ble092CardListActivity.setChooseCardList(this.cardSyncHandler.owner, new ArrayList<>());
            Ble092CardListActivity.getChooseCardList(this.cardSyncHandler.owner).clear();
            Ble092CardListActivity.getChooseCardList(this.cardSyncHandler.owner).add(Ble092CardListActivity.getBindUserVoList(this.cardSyncHandler.owner).get(i));
            // sycnNum is set to 1 and then handed to syncChosenCards with false.
            this.cardSyncHandler.owner.sycnNum = 1;
            CameraHelper.logAppend(new StringBuilder("dddd"), this.cardSyncHandler.owner.sycnNum, "到这");
            Ble092CardListActivity.syncChosenCards(this.cardSyncHandler.owner, this.cardSyncHandler.owner.sycnNum, false);
            // isreceive is cleared before ReceiveTimeoutTask is posted, so the task, running 500
            // ms later on the looper of the thread that called onItemClick, starts from a
            // not-received state.
            this.cardSyncHandler.owner.isreceive = false;
            new Handler().postDelayed(new ReceiveTimeoutTask(this), 500);
        } else if (R.id.layout_user_item == view.getId()) {
            // For these three device types, tapping the row does nothing.
            if ("BLUETOOTH_EGB18".equals(Ble092CardListActivity.getDeviceType(this.cardSyncHandler.owner)) || "BLUETOOTH_RD".equals(Ble092CardListActivity.getDeviceType(this.cardSyncHandler.owner)) || "BLUETOOTH_EGA14".equals(Ble092CardListActivity.getDeviceType(this.cardSyncHandler.owner))) {
                return;
            }
            // The editor opens only when getPrimaryUser returns 1; for any other value the tap is
            // ignored.
            if (this.cardSyncHandler.owner.bluetoothControl.getPrimaryUser() == 1) {
                intent = new Intent(this.cardSyncHandler.owner, Ble092AddCardActivity.class);
                StringBuilder builder = new StringBuilder();
                // The deviceId extra is written through CardCommandBuilder.putIdExtra from the
                // bluetooth control.
                CardCommandBuilder.putIdExtra(this.cardSyncHandler.owner.bluetoothControl, builder, "", intent, "deviceId");
                intent.putExtra("primaryUser", this.cardSyncHandler.owner.bluetoothControl.getPrimaryUser());
                BleCardListVo bleCardListVo = Ble092CardListActivity.getBindUserVoList(this.cardSyncHandler.owner).get(i);
                // If the row holds null, the bleCardVoJosn extra is omitted while the other extras
                // are still sent.
                if (bleCardListVo != null) {
                    intent.putExtra("bleCardVoJosn", Ble092CardListActivity.getGson(this.cardSyncHandler.owner).toJson(bleCardListVo));
                }
                // The bluetooth control object travels as a Gson JSON string, because the intent
                // carries it as text.
                intent.putExtra("bluetooth", Ble092CardListActivity.getGson(this.cardSyncHandler.owner).toJson(this.cardSyncHandler.owner.bluetoothControl));
                intent.putExtra("deviceType", Ble092CardListActivity.getDeviceType(this.cardSyncHandler.owner));
                intent.putExtra("deviceNo", this.cardSyncHandler.owner.deviceNo);
                intent.putExtra("hasBleControl", this.cardSyncHandler.owner.hasBleControl);
                intent.putExtra("has", this.cardSyncHandler.owner.deviceNo);
                intent.putExtra("bleId", this.cardSyncHandler.owner.bleId);
                intent.putExtra("intentType", "BleCardListEdit");
                this.cardSyncHandler.owner.startActivity(intent);
            }
        }
    }
}
