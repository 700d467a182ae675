/*
 * Opens the button list screen for the remote control the user tapped. The tap position picks the
 * entry from the activity's group list. The device id and that entry's remote id, name and custom
 * flag are passed on as intent extras.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.RemoteControVo;

public final class WifiRemoteItemClickListener
    implements ItemClickListener
{

    final WifiRemoteListAcitvity owner;

    public WifiRemoteItemClickListener(WifiRemoteListAcitvity wifiremotelistacitvity)
    {
        owner = wifiremotelistacitvity;
    }

    @Override
    public final void onItemClick(View view, int i)
    {
        // The device id comes from the activity, and the other extras come from the clicked list
        // entry.
        Intent intent = new Intent(owner, WifiRemoteButtonListActivity.class);
        intent.putExtra("deviceId", owner.deviceId);
        // Position i indexes getGroupVoList directly, so that list must be in the same order as
        // the list shown to the user.
        intent.putExtra("remoteId", ((RemoteControVo)WifiRemoteListAcitvity.getGroupVoList(owner).get(i)).getRemoteId());
        intent.putExtra("deviceName", ((RemoteControVo)WifiRemoteListAcitvity.getGroupVoList(owner).get(i)).getDeviceName());
        intent.putExtra("isCustomRC", ((RemoteControVo)WifiRemoteListAcitvity.getGroupVoList(owner).get(i)).getIsCustomRC());
        owner.startActivity(intent);
    }
}
