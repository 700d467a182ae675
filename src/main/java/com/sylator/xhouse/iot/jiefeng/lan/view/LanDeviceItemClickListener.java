package com.sylator.xhouse.iot.jiefeng.lan.view;

import android.view.View;

import com.basic.G;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class LanDeviceItemClickListener implements ItemClickListener {

    final DevLanConnectActivity lanActivity;

    public LanDeviceItemClickListener(DevLanConnectActivity lanActivity) {
        this.lanActivity = lanActivity;
    }

    @Override
    public final void onItemClick(View view1, int position) {
        // The dialog is shown before the lookup. A null device info leaves it up until another
        // path hides it.
        lanActivity.showProDialog();
        // Stored on the activity because onAddDevResult reads it to send the account request.
        lanActivity.xmDevInfo = lanActivity.presenter.getLanDevInfo(position);
        if (lanActivity.xmDevInfo != null) {
            // Runs before the add, and only when SDB info is present. It passes the MAC and IP
            // port to G.SetValue.
            if (lanActivity.xmDevInfo.getSdbDevInfo() != null) {
                G.SetValue(lanActivity.xmDevInfo.getSdbDevInfo().st_0_Devmac, lanActivity.xmDevInfo.getIpPort());
            }
            lanActivity.presenter.addDeviceToAccount(lanActivity.xmDevInfo);
        }
    }

}
