/*
 * Rebuilds the activity's selection list from the sensors marked as added, then binds that
 * selection through RfSenceListActivity.bindSensors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.entity.RfSensorVo;

public final class AddedSensorFilterListener implements View.OnClickListener {
    final RfSenceListActivity owner;

    public AddedSensorFilterListener(RfSenceListActivity activity) {
        this.owner = activity;
    }

    public void onClick(View v) {
        // Clearing first keeps repeated clicks from adding the same sensor twice.
        RfSenceListActivity.getSelectIdList(this.owner).clear();

        for (int i = 0; i < RfSenceListActivity.getRfSensorVoList(this.owner).size(); ++i) {
            RfSensorVo rfSensorVo = (RfSensorVo) RfSenceListActivity.getRfSensorVoList(this.owner).get(i);
            // The original list order is kept; for example, if the first and third of three
            // sensors return true from getAdd, the selection becomes exactly those two.
            if (rfSensorVo.getAdd()) {
                RfSenceListActivity.getSelectIdList(this.owner).add((RfSensorVo) RfSenceListActivity.getRfSensorVoList(this.owner).get(i));
            }
        }

        RfSenceListActivity.bindSensors(this.owner);
    }
}
