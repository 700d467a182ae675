/*
 * Handles the add-remote button on the Wi-Fi remote button list. If the activity already holds
 * four or more groups, it shows a limit toast and stops. Otherwise it opens the brand chooser,
 * passing the remote id and device id as strings.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;

/**
 * 跳转到品牌列表
 */
public final class AddRemoteButtonClickListener implements View.OnClickListener {
    final WifiRemoteButtonListActivity listActivity;

    public AddRemoteButtonClickListener(WifiRemoteButtonListActivity listActivity1){
        this.listActivity = listActivity1;
    }

    @Override
    public void onClick(View v) {
        if(WifiRemoteButtonListActivity.getGroupVoList(listActivity).size()>=4){
            listActivity.showToastShort(listActivity.getResources().getString(R.string.wifi_remote_add_limit));
            return;
        }
        Intent intent = new Intent(listActivity, ChooseRemortBrandActivity.class);
        intent.putExtra("remoteId", listActivity.remoteId + "");
        intent.putExtra("deviceId", listActivity.deviceId + "");
        listActivity.startActivity(intent);
    }

}
