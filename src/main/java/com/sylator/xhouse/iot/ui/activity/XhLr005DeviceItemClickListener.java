/*
 * Item click handler for the device list on the XH_LR005 host screen. Every click first vibrates
 * for 50 ms, then the clicked view's id chooses the action. The open, stop and close buttons send
 * command codes 1, 3 and 2 for the device at that position. The device image or row opens the
 * detail screen with the device's fields as extras. Clicks on any other view only vibrate.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.LoraDeviceVo;

public final class XhLr005DeviceItemClickListener implements ItemClickListener {
    final XH_LR005HostDetailActivity this$0;

    public XhLr005DeviceItemClickListener(XH_LR005HostDetailActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.this$0.vibrator.vibrate(50L);
        if(view.getId() == R.id.imb_open) {
            XH_LR005HostDetailActivity.sendRequest(this.this$0, 1, ((LoraDeviceVo)XH_LR005HostDetailActivity.getDevices(this.this$0).get(position)).getId());
        } else if(view.getId() == R.id.imb_stop) {
            // Stop sends 3 and close sends 2, so the codes do not follow the button order.
            XH_LR005HostDetailActivity.sendRequest(this.this$0, 3, ((LoraDeviceVo)XH_LR005HostDetailActivity.getDevices(this.this$0).get(position)).getId());
        } else if(view.getId() == R.id.imb_close) {
            XH_LR005HostDetailActivity.sendRequest(this.this$0, 2, ((LoraDeviceVo)XH_LR005HostDetailActivity.getDevices(this.this$0).get(position)).getId());
        } else if(view.getId() == R.id.img_device || view.getId() == R.id.ll_itemdevice) {
            // The list entry is fetched again for each extra, so position must still be valid in
            // the activity's device list when the click arrives.
            Intent intent = new Intent(this.this$0, LoraWCDeviceDetailActivity.class);
            Log.e("deviceNo", ((LoraDeviceVo)XH_LR005HostDetailActivity.getDevices(this.this$0).get(position)).getDeviceNo());
            intent.putExtra("deviceType", ((LoraDeviceVo)XH_LR005HostDetailActivity.getDevices(this.this$0).get(position)).getDeviceType());
            intent.putExtra("deviceId", ((LoraDeviceVo)XH_LR005HostDetailActivity.getDevices(this.this$0).get(position)).getId());
            intent.putExtra("primaryUser", ((LoraDeviceVo)XH_LR005HostDetailActivity.getDevices(this.this$0).get(position)).getPrimaryUser());
            intent.putExtra("deviceNo", ((LoraDeviceVo)XH_LR005HostDetailActivity.getDevices(this.this$0).get(position)).getDeviceNo());
            intent.putExtra("loraHostId", ((LoraDeviceVo)XH_LR005HostDetailActivity.getDevices(this.this$0).get(position)).getHostId());
            intent.putExtra("alias", ((LoraDeviceVo)XH_LR005HostDetailActivity.getDevices(this.this$0).get(position)).getDeviceAlias());
            this.this$0.startActivity(intent);
        }

    }
}
