/*
 * Listens for the arming-settings broadcast. When its result extra is 9997, it asks the server to
 * flip the current camera's defence status and sends the reply to the home fragment's handler. It
 * reads the fragment's activity, token, user id and handler fields directly.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

import app.constants.AppConstants;

public final class ArmingStatusReceiver extends BroadcastReceiver {

    public ArmingStatusReceiver(HomeDeviceFragment homeDeviceFragment){
        this.homeDeviceFragment = homeDeviceFragment;
    }

    final HomeDeviceFragment homeDeviceFragment;

    @Override
    public void onReceive(Context context, Intent intent){
        // getAction() must be non-null for this comparison.
        if(intent.getAction().equals(HomeDeviceFragment.P2P_GETARMINGSET)){
            int result = intent.getIntExtra("result",-1);
            // A missing result extra counts as -1 and is ignored. Status 0 requests 1, and any
            // other status, including null, requests 0. With no current device, nothing is sent.
            if(result == 9997){
                if(AppConstants.currDeviceInfo != null && AppConstants.currDeviceInfo.getDefenceStatus() != null
                        && AppConstants.currDeviceInfo.getDefenceStatus().intValue() == 0){
                    ApiRequests.cameraSetDefenceCamera(homeDeviceFragment.mActivity, homeDeviceFragment.token, homeDeviceFragment.userId, AppConstants.currDeviceInfo.getId(), 1, homeDeviceFragment.mHandler, 16, 17,"HomeDeviceFragment");
                }else if(AppConstants.currDeviceInfo != null){
                    ApiRequests.cameraSetDefenceCamera(homeDeviceFragment.mActivity, homeDeviceFragment.token, homeDeviceFragment.userId, AppConstants.currDeviceInfo.getId(), 0, homeDeviceFragment.mHandler, 16, 17,"HomeDeviceFragment");
                }
            }
        }
    }
}
