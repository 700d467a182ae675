/*
 * Handles the cancel and confirm buttons of the home screen's reminder dialog, choosing the action
 * by the type given at construction. Confirm stores 1 under a permission key for the type and then
 * acts. It starts the scanner, launches the camera or image picker when permissions are held or
 * requests them, schedules a BLE restart, or sends the local time zone through ApiRequests. Both
 * buttons close the fragment's mLocationremindDialog at the end, and other view ids do nothing.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.TimeZoneUtil;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;
import util.PrefsUtils;

import java.util.TimeZone;
import app.constants.AppConstants;

public final class HomeDeviceDialogListener implements DeviceSetDialog1.DialogListener {
    final HomeDeviceFragment homeFragment;
    /**
     * 弹出框类型：1-->扫一扫，2-->相机，3-->相册，4-->BLE和位置，5-->时区
     */
	final int type;

    public HomeDeviceDialogListener(HomeDeviceFragment homeFragment, int type) {
        this.homeFragment = homeFragment;
        this.type = type;
	}

    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        // On cancel, only types 4 and 5 store anything; every other type just closes the dialog.
        if (viewId == R.id.dialog_cancel) {
                if (this.type == 4) {
                    // Uses the key permission_locationregust, separate from the
                    // permission_location key written on confirm.
                    PrefsUtils.putPreference(homeFragment.getActivity(),  1, "permission_locationregust");
                } else if (this.type == 5) {
                    // The stored value is the server zone text followed by the local offset hours,
                    // for example "8.0" and 8.0 give "8.08.0"; with no stored zone it is just "8.0".
                    String nowTimeZone = (String) PrefsUtils.getPreference(
                            homeFragment.getActivity(), "", "timezoneOffsetserve"
                    );
                    float timezoneOffsetH = TimeZoneUtil.getTimeZoneOffsetHours();
                    PrefsUtils.putPreference(
                            homeFragment.getActivity(),
                            nowTimeZone + "" + timezoneOffsetH,
                            "nowTimeZone"
                    );
                }
                // The fragment's mLocationremindDialog must be set when any button is tapped, or
                // this call throws.
                homeFragment.mLocationremindDialog.dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
                // For type 5, the default zone ID and the offset hours as text (for example "8.0")
                // are sent with code 88, together with the fragment's handler, user id, token and
                // the tag "HomeDeviceFragment".
                int dialogType = this.type;
                if (dialogType == 1) {
                    PrefsUtils.putPreference(this.homeFragment.getActivity(), Integer.valueOf(1), "permission_scan");
                    Intent scanData = new Intent(this.homeFragment.getActivity(), DefinedActivity.class);
                    scanData.putExtra("type", "bleAddCard");
                    // Started from the fragment, so the scan result comes back to the fragment's
                    // onActivityResult with request code 10001.
                    this.homeFragment.startActivityForResult(scanData, 10001);
                } else if (dialogType == 2) {
                	/*2:相机*/
                	PrefsUtils.putPreference(this.homeFragment.getActivity(), Integer.valueOf(1), "permission_camera");
                    //先判断有没有相机与存储权限
                    if ((androidx.core.content.ContextCompat.checkSelfPermission(this.homeFragment.mActivity, Manifest.permission.CAMERA) == 0) && (androidx.core.content.ContextCompat.checkSelfPermission(this.homeFragment.mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0)) {
                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted; the
                        // camera opens at once only if both camera and storage are granted.
                        HomeDeviceFragment.launchCamera(homeFragment);
                    } else {
                        // Requested through the activity with code 34, so the answer goes to the
                        // activity's onRequestPermissionsResult and the camera is not launched in
                        // this call.
                        androidx.core.app.ActivityCompat.requestPermissions(
                                this.homeFragment.mActivity,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                34
                        );
                    }
                } else if (dialogType == 3) {
                	/*3:图片*/
                    PrefsUtils.putPreference(this.homeFragment.getActivity(), 1, "permission_photo");
                    //先判断有没有存储权限
                    if (androidx.core.content.ContextCompat.checkSelfPermission(this.homeFragment.mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                        // Uses the same request code 34 as the camera branch, with storage as the
                        // only permission.
                        androidx.core.app.ActivityCompat.requestPermissions(
                                this.homeFragment.mActivity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                34
                        );
                    } else {
                        HomeDeviceFragment.launchImagePicker(homeFragment);
                    }
                } else if (dialogType == 4) {
                	/*4:BLE*/
                    PrefsUtils.putPreference(
                    		this.homeFragment.getActivity(), 1, "permission_location"
                    );

                    // The loop checks every entry in AppConstants.permissionsBle and sets the flag
                    // if any one is not granted.
                    boolean locationNotGrand = false;
                    //权限判断是否获取
                    for (int i = 0; i < AppConstants.permissionsBle.length; ++i) {
                        int grant = androidx.core.content.ContextCompat.checkSelfPermission(
                                this.homeFragment.getActivity().getApplicationContext(),
                                AppConstants.permissionsBle[i]
                        );
                        if (grant != 0) {
                            locationNotGrand = true;
                        }
                    }
                    // If any BLE permission is missing, all of them are requested with code 36;
                    // otherwise the restart task runs one second later on the fragment's handler.
                    if (locationNotGrand) {
                        androidx.core.app.ActivityCompat.requestPermissions(
                        		this.homeFragment.getActivity(), AppConstants.permissionsBle, 36
                        );
                    } else {
                        this.homeFragment.mHandler.postDelayed(
                        		new HomeBleRestartRunnable(homeFragment), 1000L
                        );
                    }
                } else if (dialogType == 5) {
                	/*5:时区*/
                    ApiRequests.setTimezone(
                            88,
                            this.homeFragment.getActivity(),
                            this.homeFragment.mHandler,
                            this.homeFragment.userId,
                            this.homeFragment.token,
                            TimeZone.getDefault().getID(),
                            TimeZoneUtil.getTimeZoneOffsetHours() + "",
                            "HomeDeviceFragment"
                    );
                }
                // The dialog is closed after any confirm action, even before a permission answer
                // arrives.
                this.homeFragment.mLocationremindDialog.dismiss();
        }
    }
}
