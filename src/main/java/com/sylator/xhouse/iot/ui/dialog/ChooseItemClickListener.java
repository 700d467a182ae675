/*
 * Toggles one item of DeviceChooseSetDialog when its img_choose view is tapped. It updates the
 * shared isSelected flag, the selectDatas list and the select-all label together. Taps on any
 * other view in the row fall through the switch and do nothing.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.activity.SubUserListShareActivity;

public final class ChooseItemClickListener implements ItemClickListener{
    final DeviceChooseSetDialog dialog;

    public ChooseItemClickListener(DeviceChooseSetDialog deviceChooseSetDialog) {
        dialog = deviceChooseSetDialog;
    }
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.img_choose:
                //非WIFI_S6_PRO设备时第0项不可切换
                boolean falg = !TextUtils.equals("WIFI_S6_PRO", dialog.deviceType);
                if (position >= (falg ? 1 : 0)) {
                    if (!SubUserListShareActivity.isSelected.get(position)) {
                        SubUserListShareActivity.isSelected.put(position, true);
                        dialog.mAdapter.notifyItemChanged(position);
                        dialog.selectDatas.add(dialog.datas.get(position));
                    } else {
                        SubUserListShareActivity.isSelected.put(position, false);
                        dialog.mAdapter.notifyItemChanged(position);
                        // List.remove(Object) drops the first string equal to this item, so the
                        // selection is tracked by value rather than by position.
                        dialog.selectDatas.remove(dialog.datas.get(position));
                    }
                    // Recomputes the label after each toggle. For example, with 3 items and 2
                    // already chosen, selecting the third makes the sizes equal and shows
                    // canel_all_choose.
                    if (dialog.datas.size() == dialog.selectDatas.size()){
                        dialog.tv_choose_all.setText(DeviceChooseSetDialog.getDialogContext(dialog).getResources().getString(R.string.canel_all_choose));
                    }else {
                        dialog.tv_choose_all.setText(DeviceChooseSetDialog.getDialogContext(dialog).getResources().getString(R.string.camera_allchoose));
                    }
                }
                break;

        }
    }
}
