/*
 * Handles a choice in the network-type popup on the last Wi-Fi/BLE add screen. Choice 0 records
 * the type and opens the first Wi-Fi add screen with the device type and a type extra of 2. It
 * then finishes the current screen and sets the title button text. Every choice ends by dismissing
 * the popup.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;

import com.sylator.xhouse.iot.popwindow.PopChooseNetWork;

public final class NetworkChooseListener implements PopChooseNetWork.OnItemClick {
    final AddWifiBleLastClickListener mOnitemClick;

    public NetworkChooseListener(AddWifiBleLastClickListener onitemClick) {
        mOnitemClick = onitemClick;
    }

    @Override
    public final void SetOnitemClick(int type) {

        if (type == 0) {
            mOnitemClick.activity.type = type;
            Intent intent = new Intent(mOnitemClick.activity, AddWifiDeviceFirstActivity.class);
            //添加设备类型
            intent.putExtra("deviceType", AddWifiBleLastDeviceActivity.getDeviceType(mOnitemClick.activity));
            // The next screen receives type 2 whatever value was chosen.
            intent.putExtra("type", 2);
            mOnitemClick.activity.startActivity(intent);
            mOnitemClick.activity.finish();
            if (type == 0) {
                AddWifiBleLastDeviceActivity.getTitleBtnRight(mOnitemClick.activity).setText(mOnitemClick.activity.getString(com.sylator.xhouse.iot.R.string.ap_network_smart));
            } else if (type == 1) {
                AddWifiBleLastDeviceActivity.getTitleBtnRight(mOnitemClick.activity).setText(mOnitemClick.activity.getString(com.sylator.xhouse.iot.R.string.ap_network_ap));
            } else {
                AddWifiBleLastDeviceActivity.getTitleBtnRight(mOnitemClick.activity).setText(mOnitemClick.activity.getString(com.sylator.xhouse.iot.R.string.ap_network_ble));
            }
        }
        // Runs for every choice, including ones that open nothing, so the popup closes each time.
        mOnitemClick.activity.pop.dismiss();
    }
}
