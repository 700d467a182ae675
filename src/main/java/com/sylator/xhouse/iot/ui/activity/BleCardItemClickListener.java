/*
 * Handles taps in the card-number list by reading and changing the owning activity's list through
 * its static accessors. A tap on a row's checkbox toggles that row's chosen flag, recounts the
 * chosen rows and refreshes the adapter. A tap on the row layout opens the card add/edit screen in
 * edit mode, passing the row's validity times, card number and id as extras. The tapped position
 * is saved on the activity before any of this, whichever view was hit.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class BleCardItemClickListener implements ItemClickListener {
    final BleCardQueryCallback callback;

    public BleCardItemClickListener(BleCardQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View view, int position) {
        // This runs before the view check, so a tap on the status text, which otherwise does
        // nothing, still updates the current index.
        BleCamerCardNoActivity.setCurrentIndex(callback.cardActivity, position);

        // 多选逻辑
        if (view.getId() == R.id.checkbox_psw_opt) {
            // Flips the tapped row's flag. Position must be a valid index, or get throws.
            if (BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).get(position).isChoose()) {
                BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).get(position).setChoose(false);
            } else {
                BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).get(position).setChoose(true);
            }
            // Counts chosen rows. When all are chosen, for example 3 of 3, the select-all label
            // gets the camera_allchoose text. With fewer chosen, such as 2 of 3, the label is left
            // as it was.
            int num = 0;
            for (int i = 0; i < BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).size(); i++) {
                if (BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).get(i).isChoose()) {
                    num++;
                }
            }
            if (num == BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).size()) {
                BleCamerCardNoActivity.getTvChooseAll(callback.cardActivity).setText(callback.cardActivity.getResources().getString(R.string.camera_allchoose));
            }
            // Redraws the whole list so the checkbox shows the new flag.
            BleCamerCardNoActivity.getAdapter(callback.cardActivity).notifyDataSetChanged();
        } else if (view.getId() == R.id.tv_status) {}
        // 跳转逻辑
        else if (R.id.layout_user_item == view.getId()) {
            // PARK devices also send the park JSON and the device type, and send cardId only under
            // the row-0 condition below. Other devices always send cardId.
            if (TextUtils.equals(callback.cardActivity.deviceType, "PARK")) {
                Intent intent = new Intent(callback.cardActivity, BleCamerCardNoAddActivity.class);
                intent.putExtra("intentType", "BleCardListEdit");
                intent.putExtra("deviceName", callback.cardActivity.deviceName);
                // Appending an empty string turns a null parkSubJson into the text "null" instead
                // of a null extra.
                intent.putExtra("parkSubJson", callback.cardActivity.parkSubJson + "");
                intent.putExtra("star", BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).get(position).getValidStartTime());
                intent.putExtra("end", BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).get(position).getValidEndTime());
                intent.putExtra("deviceType", "PARK");
                intent.putExtra("platenum", BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).get(position).getCardNo());
                intent.putExtra("deviceId", callback.cardActivity.deviceId);
                // Checks row 0, not the tapped row. This needs a non-empty list, which holds
                // because a row was tapped.
                if (BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).get(0).multiStatusList != null && BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).get(0).multiStatusList.size() > 0) {
                    intent.putExtra("cardId", BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).get(position).getId());
                }
                callback.cardActivity.startActivity(intent);
            } else {
                Intent intent = new Intent(callback.cardActivity, BleCamerCardNoAddActivity.class);
                intent.putExtra("intentType", "BleCardListEdit");
                intent.putExtra("deviceName", callback.cardActivity.deviceName);
                intent.putExtra("star", BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).get(position).getValidStartTime());
                intent.putExtra("end", BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).get(position).getValidEndTime());
                intent.putExtra("platenum", BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).get(position).getCardNo());
                intent.putExtra("deviceId", callback.cardActivity.deviceId);
                intent.putExtra("cardId", BleCamerCardNoActivity.getBleCardListVos(callback.cardActivity).get(position).getId());
                callback.cardActivity.startActivity(intent);
            }
        }
    }

}
