/*
 * Submit handler for the remote's code configuration. It joins every codeList entry in order into
 * dialSwitch and sends that with the brand, device and remote ids through
 * ApiRequests.addRemoteControlButton.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

//提交电器配置信息提
public final class RemoteCodeSubmitListener implements View.OnClickListener {
    final RemoteUnpackCodeActivity unpackActivity;

    public RemoteCodeSubmitListener(RemoteUnpackCodeActivity remoteUnpackCodeActivity){
        this.unpackActivity = remoteUnpackCodeActivity;
    }

    @Override
    public void onClick(View v) {
        // dialSwitch is cleared first so a repeated click does not append to the previous code;
        // for example, a codeList of "1", "0", "1" yields "101".
        unpackActivity.dialSwitch = "";
        for (int i = 0; i < unpackActivity.codeList.size(); i++) {
            unpackActivity.dialSwitch += unpackActivity.codeList.get(i);
        }
        ApiRequests.addRemoteControlButton(unpackActivity,RemoteUnpackCodeActivity.getToken(unpackActivity), RemoteUnpackCodeActivity.getUserId(unpackActivity), unpackActivity.brandId, unpackActivity.deviceId, unpackActivity.dialSwitch, unpackActivity.remoteId, RemoteUnpackCodeActivity.getHandler(unpackActivity),unpackActivity.TAG);
    }
}
