/*
 * Sync button handler. It refuses with a toast when the command list is null or empty, and ignores
 * taps while a sync is already linking. Otherwise it sets the linking flag and opens the sync
 * dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;

//同步按钮点击监听器
public final class NbSyncClickListener implements View.OnClickListener {
    final NbDeviceSyncListActivity syncActivity;

    public NbSyncClickListener(NbDeviceSyncListActivity nbDeviceSyncListActivity){
        this.syncActivity = nbDeviceSyncListActivity;
    }

    @Override
    public void onClick(View view) {
        if (NbDeviceSyncListActivity.getNbDeviceCommandList(syncActivity)==null||NbDeviceSyncListActivity.getNbDeviceCommandList(syncActivity).size()==0){
            syncActivity.showToastShort(syncActivity.getString(R.string.nbdevice_sycn_txt_list_not_empty));
            return;
        }
        // The flag is set before the dialog opens, so repeated taps start only one sync until
        // something clears it.
        if (NbDeviceSyncListActivity.isLinking(syncActivity)) {

            return;
        }
        NbDeviceSyncListActivity.setLinking(syncActivity,true);
        NbDeviceSyncListActivity.showSyncNbSycnDialog(syncActivity);

    }
}
