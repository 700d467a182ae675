/*
 * Handles a tap on an entry in the host's device list. It hides the add-button row and sets the
 * device-list flag. With more than one device in devicesdatas it opens AddDeviceActivity; with one
 * or none it works on the tapped entry directly. For an entry marked as added, it settles the
 * random code kept per device name in preferences, raises isResending, schedules
 * ResendResetRunnable3 to clear the flag after 500 ms and asks the host's bleHelper to connect to
 * the device.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import util.PrefsUtils;

public final class DeviceItemClickListener implements ItemClickListener {
    final HomeDeviceHandler homeDeviceHandler;

    public DeviceItemClickListener(HomeDeviceHandler homeDeviceHandler) {
        this.homeDeviceHandler = homeDeviceHandler;
    }

    @Override
    public void onItemClick(View view, int position) {
        HomeDeviceHandler.getHost(homeDeviceHandler).ll_deviceble.setVisibility(View.GONE);//隐藏按钮
        HomeDeviceHandler.getHost(homeDeviceHandler).isshowDevice = true;//显示蓝牙设备列表
        if (HomeDeviceHandler.getHost(homeDeviceHandler).devicesdatas.size() > 1) {
            Intent intent = new Intent(HomeDeviceHandler.getHost(homeDeviceHandler).mActivity, AddDeviceActivity.class);
            HomeDeviceHandler.getHost(homeDeviceHandler).startActivity(intent);
        } else {
            //当只有一个设备的时候，添加设备不用跳界面，直接只接获取加密并调用初始化
            HomeDeviceHandler.getHost(homeDeviceHandler).deviceType = HomeDeviceHandler.getHost(homeDeviceHandler).devicesdatas.get(position).getDeviceType();
            if (HomeDeviceHandler.getHost(homeDeviceHandler).devicesdatas.get(position).isHasAdd()) {
                // No code is stored for this device name. A new random value is made only when the
                // host has none and no tap is inside its 500 ms window; the host's value is then
                // saved for that name so later taps reuse it.
                if (TextUtils.isEmpty((String) PrefsUtils.getPreference(XHouseApplication.instances, "", HomeDeviceHandler.getHost(homeDeviceHandler).devicesdatas.get(position).getName() + "bleCodeInit"))) {
                    if (TextUtils.isEmpty(HomeDeviceHandler.getHost(homeDeviceHandler).random) && !HomeDeviceHandler.getHost(homeDeviceHandler).isResending) {
                        HomeDeviceHandler.getHost(homeDeviceHandler).random = CommonUtils.generateRandomDigits();
                    }
                    HomeDeviceHandler.getHost(homeDeviceHandler).isResending = true;
                    PrefsUtils.putPreference(HomeDeviceHandler.getHost(homeDeviceHandler).getActivity(), HomeDeviceHandler.getHost(homeDeviceHandler).random, HomeDeviceHandler.getHost(homeDeviceHandler).devicesdatas.get(position).getName() + "bleCodeInit");
                } else {
                    // A code is already stored. It is loaded into the host only when the host has
                    // none and no resend window is open, so a value already in memory wins over
                    // the stored one.
                    if (TextUtils.isEmpty(HomeDeviceHandler.getHost(homeDeviceHandler).random) && !HomeDeviceHandler.getHost(homeDeviceHandler).isResending) {
                        HomeDeviceHandler.getHost(homeDeviceHandler).random = (String) PrefsUtils.getPreference(XHouseApplication.instances, "", HomeDeviceHandler.getHost(homeDeviceHandler).devicesdatas.get(position).getName() + "bleCodeInit");
                    }
                    HomeDeviceHandler.getHost(homeDeviceHandler).isResending = true;
                }
                //防抖动延时处理
                HomeDeviceHandler.getHost(homeDeviceHandler).mHandler.postDelayed(new ResendResetRunnable3(this), 500);
                // A second tap within 500 ms finds isResending still true, so it neither makes nor
                // loads a code even if the host's value was cleared in between.
                HomeDeviceHandler.getHost(homeDeviceHandler).bleHelper.connectDevice(HomeDeviceHandler.getHost(homeDeviceHandler).devicesdatas.get(position));
            }
        }
    }
}
