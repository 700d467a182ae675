/*
 * Reacts to the hide-parameter-menu switch by saving the new state on the ShareQrCodeActivity and
 * sending it to the server as a single device property.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.CompoundButton;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.ArrayList;

// 隐藏参数菜单开关
public final class HideParamMenuListener implements CompoundButton.OnCheckedChangeListener {
    private final ShareQrCodeActivity activity;

    public HideParamMenuListener(ShareQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ShareQrCodeActivity.setHideParamMenu(this.activity, isChecked);
        ArrayList properties = new ArrayList();
        PropertyVo propertyVo = new PropertyVo();
        propertyVo.key = "hideParamMenu";
        // The sent value is read back from the activity after the setter, not taken from
        // isChecked, and is encoded as the text 1 or 0.
        propertyVo.value = ShareQrCodeActivity.isHideParamMenuEnabled(this.activity) ? "1" : "0";
        propertyVo.name = "hideParamMenu";
        properties.add(propertyVo);
        // The request passes the activity's token and user id, the device id converted to a long,
        // and the activity's handler with codes 0 and 31, so the reply is dealt with on the
        // activity's side.
        com.sylator.xhouse.iot.common.utils.ApiRequests.updateDeviceProperties(this.activity, ShareQrCodeActivity.getToken(this.activity), ShareQrCodeActivity.getUserId(this.activity), protocol.BleProtocolHelper.toLong(this.activity.deviceId), properties, ShareQrCodeActivity.getHandler(this.activity), 0, 31, ((BaseActivity) this.activity).TAG);
    }
}
