/*
 * Toggles select-all in DeviceChooseSetDialog. If every item is already selected it clears the
 * selection, otherwise it selects every item. The shared SubUserListShareActivity.isSelected
 * flags, the dialog's selectDatas list and the label text are kept in step.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.SubUserListShareActivity;

public final class ChooseAllClickListener implements View.OnClickListener {
    final DeviceChooseSetDialog dialog;

    public ChooseAllClickListener(DeviceChooseSetDialog deviceChooseSetDialog) {
        dialog = deviceChooseSetDialog;
    }

    @Override
    public void onClick(View v) {
        // Equal sizes are read as all selected. In that case the label becomes camera_allchoose
        // and each index flag from 0 to size-1 is set to false.
        if (dialog.datas.size() == dialog.selectDatas.size()){
            dialog.tv_choose_all.setText(DeviceChooseSetDialog.getDialogContext(dialog).getResources().getString(R.string.camera_allchoose));
            dialog.selectDatas.clear();
            for (int m = 0; m < dialog.datas.size(); m++) {
                SubUserListShareActivity.isSelected.put(m, false);
            }
        }else {
            dialog.tv_choose_all.setText(DeviceChooseSetDialog.getDialogContext(dialog).getResources().getString(R.string.canel_all_choose));
            // Clearing before refilling keeps selectDatas free of repeats. For example, with 5
            // items and 2 selected, the list ends with all 5 in datas order.
            dialog.selectDatas.clear();
            for (int m = 0; m < dialog.datas.size(); m++) {
                SubUserListShareActivity.isSelected.put(m, true);
                dialog.selectDatas.add(dialog.datas.get(m));
            }
        }
        // Redraws every row, since any of the flags may have changed.
        dialog.mAdapter.notifyDataSetChanged();
    }
}
