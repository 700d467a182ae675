/*
 * Handles a tap on a scanned device in the fragment's list and picks one of three flows by the
 * item's type and hasAdd flag. A camera has its password set to empty through the device SDK, and
 * DevPasswordSetListener continues from there. Another device already flagged hasAdd gets a
 * pairing code, either reused from preferences or newly generated, and is then connected. Any
 * other device triggers a server query for the primary user of its name, flagged when the type is
 * a Bluetooth control type, and the adding state is reset.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.basic.G;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;
import com.lib.FunSDK;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.manager.account.AccountManager;
import com.manager.account.XMAccountManager;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;
import util.PrefsUtils;

public final class BleDeviceItemClickListener implements ItemClickListener {
   final AddWifiDeviceBleFragment fragment;

   public BleDeviceItemClickListener(AddWifiDeviceBleFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(View view, int position) {
      // An empty list does nothing. Otherwise position must be a valid index into the same list,
      // or get throws.
      if(AddWifiDeviceBleFragment.getDeviceList(this.fragment).size() != 0) {
         StringBuilder hasAddBuilder = new StringBuilder();
         // Only logged; the hasAdd flag is read again at the branch below.
         hasAddBuilder.append(((DeviceAddItemBean)AddWifiDeviceBleFragment.getDeviceList(this.fragment).get(position)).isHasAdd());
         String hasAddText = hasAddBuilder.toString();
         String hasAddTag = "deviceListisHasAdd1";
         Log.e(hasAddTag, hasAddText);
         // Any current controller connection is dropped before any of the flows starts.
         if(AddWifiDeviceBleFragment.getController(this.fragment) != null) {
            AddWifiDeviceBleFragment.getController(this.fragment).disconnect();
         }

         // TextUtils.equals accepts a null type, which simply takes the non-camera branch.
         if(TextUtils.equals(((DeviceAddItemBean)AddWifiDeviceBleFragment.getDeviceList(this.fragment).get(position)).getDeviceType(), "CAMERA")) {
            AddWifiDeviceBleFragment typeTarget = this.fragment;
            String deviceType = ((DeviceAddItemBean)AddWifiDeviceBleFragment.getDeviceList(typeTarget).get(position)).getDeviceType();
            AddWifiDeviceBleFragment.setDeviceType(typeTarget, deviceType);
            AddWifiDeviceBleFragment infoTarget = this.fragment;
            DeviceAddItemBean cameraItem = (DeviceAddItemBean)AddWifiDeviceBleFragment.getDeviceList(infoTarget).get(position);
            // Stored on the fragment because DevPasswordSetListener.onSuccess reads the device
            // info from there, not from this item.
            infoTarget.xmDevInfo = cameraItem.getXmDevInfo();
            if(this.fragment.xmDevInfo != null) {
               StringBuilder accountBuilder = new StringBuilder();
               // These init results are only logged; nothing below uses them.
               String accountText = AccountManager.getInstance().init() + "sss";
               accountBuilder.append(accountText);
               String accountLog = accountBuilder.toString();
               String accountTag = "sssAccountManager";
               Log.e(accountTag, accountLog);
               StringBuilder xmAccountBuilder = new StringBuilder();
               String xmAccountText = XMAccountManager.getInstance().init() + "sss";
               xmAccountBuilder.append(xmAccountText);
               String xmAccountLog = xmAccountBuilder.toString();
               String xmAccountTag = "sssXMAccountManager";
               Log.e(xmAccountTag, xmAccountLog);
               AddWifiDeviceBleFragment cameraFragment = this.fragment;
               String devId = cameraFragment.xmDevInfo.getDevId();
               XMDevInfo devInfo = cameraFragment.xmDevInfo;
               if(devInfo != null) {
                  SDBDeviceInfo sdbDevInfo = devInfo.getSdbDevInfo();
                  if(sdbDevInfo != null) {
                     // The login name is read from the stored device info and falls back to
                     // "admin" when empty.
                     String loginName = G.ToString(sdbDevInfo.st_4_loginName);
                     boolean noLoginName = TextUtils.isEmpty(loginName);
                     if(noLoginName) {
                        loginName = "admin";
                     }

                     // Reset the camera password to empty before reading its random credentials
                     String emptyPassword = "";
                     // Both the local record and the device get the empty password. The listener
                     // keeps devId so that its failure path can build the device number for the
                     // server query.
                     FunSDK.DevSetLocalPwd(devId, loginName, emptyPassword);
                     DeviceManager deviceManager = DeviceManager.getInstance();
                     String emptyText = "";
                     deviceManager.modifyDevPwd(devId, loginName, emptyText, emptyPassword, new DevPasswordSetListener(this.fragment, devId));
                  }
               }
            }
         } else {
            AddWifiDeviceBleFragment typeTarget = this.fragment;
            String deviceType = ((DeviceAddItemBean)AddWifiDeviceBleFragment.getDeviceList(typeTarget).get(position)).getDeviceType();
            // Both non-camera flows record the item's type and mode on the fragment before
            // branching.
            AddWifiDeviceBleFragment.setDeviceType(typeTarget, deviceType);
            StringBuilder nameBuilder = new StringBuilder();
            DeviceAddItemBean namedItem = (DeviceAddItemBean)AddWifiDeviceBleFragment.getDeviceList(this.fragment).get(position);
            String deviceName = namedItem.getName();
            nameBuilder.append(deviceName);
            deviceName = nameBuilder.toString();
            String deviceNoTag = "deviceNo";
            Log.e(deviceNoTag, deviceName);
            AddWifiDeviceBleFragment modeTarget = this.fragment;
            String deviceMode = ((DeviceAddItemBean)AddWifiDeviceBleFragment.getDeviceList(modeTarget).get(position)).getMode();
            modeTarget.deviceMode = deviceMode;
            boolean hasAdd = ((DeviceAddItemBean)AddWifiDeviceBleFragment.getDeviceList(this.fragment).get(position)).isHasAdd();
            // hasAdd items go straight to a connection with a pairing code. Items without it go
            // through the server query instead.
            if(hasAdd) {
               // Reuse the pairing code stored for this device, or create and store a new one
               String emptyDefault = "";
               // The preference key is the item name followed by "bleCodeInit", so a device named
               // "XH-1234" uses "XH-1234bleCodeInit".
               StringBuilder keyBuilder = new StringBuilder();
               String itemName = ((DeviceAddItemBean)AddWifiDeviceBleFragment.getDeviceList(this.fragment).get(position)).getName();
               keyBuilder.append(itemName);
               String keySuffix = "bleCodeInit";
               keyBuilder.append(keySuffix);
               String codeKey = keyBuilder.toString();
               String storedCode = (String) PrefsUtils.getPreference(XHouseApplication.instances, emptyDefault, codeKey);
               // With no stored code, a new random is generated only when the fragment has none
               // and is not resending. Whatever random the fragment then holds is saved under this
               // device's key, including one already set by an earlier tap.
               if(TextUtils.isEmpty(storedCode)) {
                  String currentRandom = this.fragment.random;
                  if(TextUtils.isEmpty(currentRandom)) {
                     boolean resending = this.fragment.isResending;
                     if(!resending) {
                        this.fragment.random = CommonUtils.generateRandomDigits();
                     }
                  }

                  // While isResending is true, a repeated tap keeps the fragment's current random
                  // instead of generating or reloading one.
                  this.fragment.isResending = true;
                  FragmentActivity activity = this.fragment.getActivity();
                  String newRandom = this.fragment.random;
                  StringBuilder saveKeyBuilder = new StringBuilder();
                  String saveName = ((DeviceAddItemBean)AddWifiDeviceBleFragment.getDeviceList(this.fragment).get(position)).getName();
                  saveKeyBuilder.append(saveName);
                  String saveSuffix = "bleCodeInit";
                  saveKeyBuilder.append(saveSuffix);
                  String saveKey = saveKeyBuilder.toString();
                  PrefsUtils.putPreference(activity, newRandom, saveKey);
               } else {
                  // With a stored code, it is loaded into the fragment only when no random is set
                  // and no resend is in progress; an existing random is left as is.
                  String currentRandom = this.fragment.random;
                  if(TextUtils.isEmpty(currentRandom)) {
                     boolean resending = this.fragment.isResending;
                     if(!resending) {
                        String storedDefault = "";
                        StringBuilder readKeyBuilder = new StringBuilder();
                        String readName = ((DeviceAddItemBean)AddWifiDeviceBleFragment.getDeviceList(this.fragment).get(position)).getName();
                        readKeyBuilder.append(readName);
                        String readSuffix = "bleCodeInit";
                        readKeyBuilder.append(readSuffix);
                        String readKey = readKeyBuilder.toString();
                        String storedRandom = (String) PrefsUtils.getPreference(XHouseApplication.instances, storedDefault, readKey);
                        this.fragment.random = storedRandom;
                     }
                  }

                  this.fragment.isResending = true;
               }

               // The 500 ms delayed runnable goes to the fragment's handler before connectDevice
               // is called.
               this.fragment.mHandler.postDelayed(new ResendResetRunnable(this), 500L);
               AddWifiDeviceBleFragment connectTarget = this.fragment;
               DeviceAddItemBean connectItem = (DeviceAddItemBean)AddWifiDeviceBleFragment.getDeviceList(connectTarget).get(position);
               AddWifiDeviceBleFragment.connectDevice(connectTarget, connectItem);
            } else {
               // Starts true and turns false only when the type matches none of the five Bluetooth
               // control names. For example, "BLUETOOTH_AW08" matches on the third check and keeps
               // it true.
               boolean isBleControl = true;
               String typeName = "BLUETOOTH_SM18BLE";
               boolean matched = TextUtils.equals(AddWifiDeviceBleFragment.getDeviceType(this.fragment), typeName);
               if(!matched) {
                  typeName = "BLUETOOTH_092BLE1";
                  matched = TextUtils.equals(AddWifiDeviceBleFragment.getDeviceType(this.fragment), typeName);
                  if(!matched) {
                     typeName = "BLUETOOTH_AW08";
                     matched = TextUtils.equals(AddWifiDeviceBleFragment.getDeviceType(this.fragment), typeName);
                     if(!matched) {
                        typeName = "BLUETOOTH_CONTROL_092";
                        matched = TextUtils.equals(AddWifiDeviceBleFragment.getDeviceType(this.fragment), typeName);
                        if(!matched) {
                           typeName = "BLUETOOTH_CONTROL";
                           matched = TextUtils.equals(AddWifiDeviceBleFragment.getDeviceType(this.fragment), typeName);
                           if(!matched) {
                              isBleControl = false;
                           }
                        }
                     }
                  }
               }

               FragmentActivity activity = this.fragment.getActivity();
               // The query uses the item's name and type. The fragment's handler and TAG are
               // passed along for the reply.
               Long userId = AddWifiDeviceBleFragment.getUserId(this.fragment);
               String token = AddWifiDeviceBleFragment.getToken(this.fragment);
               String name = ((DeviceAddItemBean)AddWifiDeviceBleFragment.getDeviceList(this.fragment).get(position)).getName();
               String itemType = ((DeviceAddItemBean)AddWifiDeviceBleFragment.getDeviceList(this.fragment).get(position)).getDeviceType();
               AddWifiDeviceBleFragment queryTarget = this.fragment;
               String tag = queryTarget.TAG;
               ApiRequests.queryPrimaryUserByDeviceNo(activity, userId, token, name, itemType, isBleControl, queryTarget.mHandler, tag);
               // The adding state is reset right after the request is sent, without waiting for
               // the reply.
               AddWifiDeviceBleFragment.resetIsAdding(this.fragment);
            }
         }
      }
   }
}
