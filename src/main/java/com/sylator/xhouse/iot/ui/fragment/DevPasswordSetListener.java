/*
 * Receives the outcome of the empty-password change started for a camera. On success, it requests
 * the device's random user password using the fragment's stored XMDevInfo and a
 * DevManagerCallback. On failure, it maps the error id to a toast or, for -11301, asks the server
 * for the primary user of the camera's device number.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;

import format.LogFormatter;

public final class DevPasswordSetListener implements DeviceManager.OnDevManagerListener {
   final String devId;
   final AddWifiDeviceBleFragment fragment;

   public DevPasswordSetListener(AddWifiDeviceBleFragment fragment, String devId) {
      this.fragment = fragment;
      this.devId = devId;
   }

   @Override
   public final void onFailed(String devId, int msgId, String jsonName, int errorId) {
      String errorText = "\u8bbe\u7f6e\u5bc6\u7801\u9519\u8bef";
      CameraLogUtils.logStringAndInt("errorID\u9519\u8bef=", errorId, errorText);
      // -99993 and -10005 both show the login_txt_request_time_out text. -11301 triggers the
      // server query, and any other id shows the wifiblef4 text.
      if(errorId != -99993 && errorId != -10005) {
         if(errorId == -11301) {
            FragmentActivity activity = this.fragment.getActivity();
            Long userId = AddWifiDeviceBleFragment.getUserId(this.fragment);
            String token = AddWifiDeviceBleFragment.getToken(this.fragment);
            String cameraDevId = this.devId;
            StringBuilder builder = new StringBuilder();
            // The device number is built by LogFormatter from devId and "-XM". The query uses type
            // CAMERA with the Bluetooth control flag off.
            String deviceNo = LogFormatter.format(cameraDevId, "-XM", builder);
            String deviceType = "CAMERA";
            boolean isBleControl = false;
            AddWifiDeviceBleFragment target = this.fragment;
            String tag = target.TAG;
            ApiRequests.queryPrimaryUserByDeviceNo(activity, userId, token, deviceNo, deviceType, isBleControl, target.mHandler, tag);
         } else {
            AddWifiDeviceBleFragment target = this.fragment;
            Resources resources = target.getResources();
            String message = resources.getString(R.string.wifiblef4);
            target.showToast(message);
         }
      } else {
         AddWifiDeviceBleFragment target = this.fragment;
         Resources resources = target.getResources();
         String message = resources.getString(R.string.login_txt_request_time_out);
         target.showToast(message);
      }

   }

   @Override
   public final void onSuccess(String devId, int operationType, Object result) {
      // Uses the fragment's xmDevInfo rather than the devId argument, so that field must still
      // hold the camera set when the item was tapped.
      XMDevInfo devInfo = this.fragment.xmDevInfo;
      DeviceManager deviceManager = DeviceManager.getInstance();
      DevManagerCallback callback = new DevManagerCallback(this.fragment, devInfo);
      deviceManager.getDevRandomUserPwd(devInfo, callback);
   }
}
