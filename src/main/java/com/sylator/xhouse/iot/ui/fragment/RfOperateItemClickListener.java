/*
 * Opens the operation-record screen for a tapped RF entry. It passes that entry's device type and
 * Ali device id, read from the fragment's current list at the clicked index.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.ui.activity.RfDeviceOptRecordActivity;

public final class RfOperateItemClickListener implements ItemClickListener {

    final RfInfosHandler rfInfosHandler;

    public RfOperateItemClickListener(RfInfosHandler handler) {
        rfInfosHandler = handler;
    }

    @Override
    public void onItemClick(View view, int index) {
        Intent intent = new Intent(rfInfosHandler.rfInfosFragment.mActivity, RfDeviceOptRecordActivity.class);
        // The index must fall within the list, or get throws IndexOutOfBoundsException. Each read
        // casts the raw list element to RfDeviceOperateVo.
        intent.putExtra("rfDeviceType",
                ((RfDeviceOperateVo)RfInfosFragment.getRfGHOperateVoList(rfInfosHandler.rfInfosFragment).get(index)).getDeviceType());
        intent.putExtra("rfDeviceId",
                ((RfDeviceOperateVo)RfInfosFragment.getRfGHOperateVoList(rfInfosHandler.rfInfosFragment).get(index)).getAliDeviceId());
        rfInfosHandler.rfInfosFragment.startActivity(intent);
    }
}
