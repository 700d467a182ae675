/*
 * Reacts to a door status check on an XH_S6_DetailActivity through its shared fields. It sets
 * isDurAnimator to false and logs the previous and current status. Only when deviceStatus still
 * equals lastDeviceStatus does it show a toast and play icon animations chosen by deviceIcon, and
 * the direction of those animations depends on whether the status parses to 1. Every run ends by
 * setting lastDeviceStatus to "", so a later run can match only after the activity stores a
 * previous status again.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;

import com.sylator.xhouse.iot.R;

import protocol.BleProtocolHelper;

//更新门状态、覆盖操作页面门的活动
public final class DoorStatusRefreshTask implements Runnable{
    final XH_S6_DetailActivity detailActivity;

    public DoorStatusRefreshTask(XH_S6_DetailActivity xh_s_s6_detailActivity){
        this.detailActivity = xh_s_s6_detailActivity;
    }

    @Override
    public void run() {
        // The flag is cleared before any branch, so it is reset even when the statuses differ and
        // nothing is animated.
        detailActivity.isDurAnimator = false;
        StringBuilder builder = new StringBuilder().append(detailActivity.lastDeviceStatus).append("==");
        cn.jiguang.a.LogAndViewSteps.logWithValue(detailActivity.deviceStatus, "deviceStatus===", builder);
        // TextUtils.equals counts two nulls as equal, so a null current status and a null previous
        // status also enter here.
        if (TextUtils.equals(detailActivity.deviceStatus,detailActivity.lastDeviceStatus)) {
            // A status of 0 gets the s6_door_unclose text; any other value, 1 included, gets
            // s6_door_unopen.
            if (BleProtocolHelper.toInt(detailActivity.deviceStatus) == 0) {
                detailActivity.showToastShort(detailActivity.getString(R.string.s6_door_unclose));

            } else {

                detailActivity.showToastShort(detailActivity.getString(R.string.s6_door_unopen));
            }
            // With status 1 the animations run outward, from translation 0 to 100 and from
            // rotation 0 to ±80. The else branch plays the same icon groups back toward 0.
            if (BleProtocolHelper.toInt(detailActivity.deviceStatus) == 1) {
                if ("WIFI_CONTROL_1".equals(detailActivity.deviceIcon) || "WIFI_CONTROL_7".equals(detailActivity.deviceIcon) || "WIFI_CONTROL_4".equals(detailActivity.deviceIcon)) {
                    // The two values depend on icon1Hight; with icon1Hight at 20, slideUp receives
                    // 34 and 35.
                    com.facebook.appevents.cloudbridge.AccountAndSlideSteps.slideUp(XH_S6_DetailActivity.getImgDeviceIcon1(detailActivity), 54 - detailActivity.icon1Hight, 55 - detailActivity.icon1Hight, 0);
                } else if ("WIFI_CONTROL_2".equals(detailActivity.deviceIcon) || "WIFI_CONTROL_5".equals(detailActivity.deviceIcon)  || "WIFI_CONTROL_8".equals(detailActivity.deviceIcon)) {

                    detailActivity.startTranslationXAnimation(XH_S6_DetailActivity.getImgDeviceIconEgb(detailActivity),0,100,0);
                } else if ("WIFI_CONTROL_3".equals(detailActivity.deviceIcon) || "WIFI_CONTROL_6".equals(detailActivity.deviceIcon)  || "WIFI_CONTROL_9".equals(detailActivity.deviceIcon)) {

                    // The two images turn in opposite directions: the right image to -80 and
                    // imgDeviceIcon to +80.
                    detailActivity.startRotationYRightAnimation(XH_S6_DetailActivity.getImgDeviceIconRight(detailActivity), 0.0f, -80.0f,0);
                    detailActivity.startRotationYAnimation(detailActivity.imgDeviceIcon,0.0f, 80.0f,0);
                }
            } else {
                if ("WIFI_CONTROL_1".equals(detailActivity.deviceIcon) || "WIFI_CONTROL_7".equals(detailActivity.deviceIcon) || "WIFI_CONTROL_4".equals(detailActivity.deviceIcon)) {
                    com.facebook.appevents.cloudbridge.AccountAndSlideSteps.slideUp(XH_S6_DetailActivity.getImgDeviceIcon1(detailActivity), 2.0f, 3.0f, 0);
                }else {
                    if ("WIFI_CONTROL_2".equals(detailActivity.deviceIcon) || "WIFI_CONTROL_5".equals(detailActivity.deviceIcon)  || "WIFI_CONTROL_8".equals(detailActivity.deviceIcon)) {

                        detailActivity.startTranslationXAnimation(XH_S6_DetailActivity.getImgDeviceIconEgb(detailActivity),100,0,0);
                    } else if ("WIFI_CONTROL_3".equals(detailActivity.deviceIcon) || "WIFI_CONTROL_6".equals(detailActivity.deviceIcon)  || "WIFI_CONTROL_9".equals(detailActivity.deviceIcon)) {

                        detailActivity.startRotationYRightAnimation(XH_S6_DetailActivity.getImgDeviceIconRight(detailActivity), -80.0f, 0.0f,0);
                        detailActivity.startRotationYAnimation(detailActivity.imgDeviceIcon,80.0f, 0.0f,0);
                    }
                }
            }
        }
        detailActivity.lastDeviceStatus = "";
    }
}
