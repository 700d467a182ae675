/*
 * Switches the home device fragment between the host list and the device list when the radio
 * selection changes. The host button sets selectItem to 1 and loads host devices, and the device
 * button sets it to 0 and refreshes the device list.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.StatusInfo;

public final class HostModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final HomeDeviceFragment homeDeviceFragment;

    public HostModeCheckListener(HomeDeviceFragment homeDeviceFragment2) {
        this.homeDeviceFragment = homeDeviceFragment2;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.host_radio_host) {
            this.homeDeviceFragment.selectItem = 1;
            this.homeDeviceFragment.loadHostDevices();
        } else if (checkedId == R.id.host_radio_device) {
            this.homeDeviceFragment.selectItem = 0;
            this.homeDeviceFragment.refreshDeviceList();
        }
        // Posted on every check change, even for an unmatched id, so EventBus subscribers to
        // StatusInfo learn of each switch.
        StatusInfo statusInfo = new StatusInfo();
        statusInfo.type = 1;
        statusInfo.result = true;
        statusInfo.data = true;
        org.greenrobot.eventbus.EventBus.getDefault().post(statusInfo);
    }
}
