/*
 * Handles a tap on a row of DeviceBarrierDialog's list. It marks that row as the only chosen one
 * and copies its device number, id and BLE code into the dialog, so the dialog's button clicks
 * report them.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.ChooseStatusAdapter;

public final class BarrierItemClickListener implements ItemClickListener {
    final DeviceBarrierDialog dialog;

    public BarrierItemClickListener(DeviceBarrierDialog deviceBarrierDialog, ChooseStatusAdapter chooseStatusAdapter) {
        dialog = deviceBarrierDialog;
        adapter = chooseStatusAdapter;
    }

    final ChooseStatusAdapter adapter;

    @Override
    public void onItemClick(View view, int position) {
        // Walks the whole list so at most one entry ends with isChoose true. For example, tapping
        // row 2 of 4 clears rows 0, 1 and 3. A position past the end copies nothing and clears
        // every row.
        for (int i = 0; i < dialog.multiStatusList.size(); i++) {
            if (i == position) {
                dialog.deviceNo = dialog.multiStatusList.get(position).deviceNo;
                dialog.deviceId = dialog.multiStatusList.get(position).deviceId;
                dialog.blecode = dialog.multiStatusList.get(position).bleCode;
                dialog.multiStatusList.get(position).isChoose = true;
            } else {
                dialog.multiStatusList.get(i).isChoose = false;
            }
        }
        // Hands the updated list back to the adapter so the rows redraw with the new choice.
        adapter.setData(dialog.multiStatusList);
    }
}
