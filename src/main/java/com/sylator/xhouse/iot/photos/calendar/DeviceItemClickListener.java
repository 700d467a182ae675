/*
 * Passes the adapter's row-click position straight to ChooseDevicePopup's onclick, which must
 * already be set.
 */
package com.sylator.xhouse.iot.photos.calendar;

import com.sylator.xhouse.iot.photos.PopChooseDeviceAdapter;

public final class DeviceItemClickListener implements PopChooseDeviceAdapter.OnItemClick {
    final ChooseDevicePopup popup;

    public DeviceItemClickListener(ChooseDevicePopup chooseDevicePopup) {
        this.popup = chooseDevicePopup;
    }

    @Override // com.sylator.xhouse.iot.photos.PopChooseDeviceAdapter.OnItemClick
    public final void SetOnitemClick(int i) {
        this.popup.onclick.SetOnitemClick(i);
    }
}
