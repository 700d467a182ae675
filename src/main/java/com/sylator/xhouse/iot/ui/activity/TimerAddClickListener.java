/*
 * Opens RfDeviceCountdownActivity to add a timing task. The extras it sets depend on the device
 * type read from the timer list activity.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class TimerAddClickListener implements android.view.View.OnClickListener {
    final com.sylator.xhouse.iot.ui.activity.RfDeviceTimerListActivity this$0;

    public TimerAddClickListener(com.sylator.xhouse.iot.ui.activity.RfDeviceTimerListActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        android.content.Intent intent = new android.content.Intent();
        intent.setClass(this.this$0, com.sylator.xhouse.iot.ui.activity.RfDeviceCountdownActivity.class);
        // LORA_WC gets hostId, intentType "add" and deviceNo. Because the XH_LR005 test is a
        // separate if, LORA_WC also reaches its else and gets deviceJson as well.
        if (android.text.TextUtils.equals(com.sylator.xhouse.iot.ui.activity.RfDeviceTimerListActivity.getDeviceType(this.this$0), "LORA_WC")) {
            intent.putExtra("hostId", this.this$0.hostId);
            intent.putExtra("intentType", "add");
            intent.putExtra("deviceNo", com.sylator.xhouse.iot.ui.activity.RfDeviceTimerListActivity.getDeviceNo(this.this$0));
        }
        // XH_LR005 gets hostId and intentType "add" but no deviceJson. Every other type, LORA_WC
        // included, gets deviceJson.
        if (android.text.TextUtils.equals(com.sylator.xhouse.iot.ui.activity.RfDeviceTimerListActivity.getDeviceType(this.this$0), "XH_LR005")) {
            intent.putExtra("hostId", this.this$0.hostId);
            intent.putExtra("intentType", "add");
        } else {
            intent.putExtra("deviceJson", com.sylator.xhouse.iot.ui.activity.RfDeviceTimerListActivity.getWifiDeviceJson(this.this$0));
        }
        // deviceId, taskType "TIMING" and deviceType are added for every type.
        intent.putExtra("deviceId", com.sylator.xhouse.iot.ui.activity.RfDeviceTimerListActivity.getDeviceId(this.this$0));
        intent.putExtra("taskType", "TIMING");
        intent.putExtra("deviceType", com.sylator.xhouse.iot.ui.activity.RfDeviceTimerListActivity.getDeviceType(this.this$0));
        this.this$0.startActivity(intent);
    }
}
