/*
 * Handles taps on the camera button of the AW08 detail screen. With no network (type -1) it only
 * shows a toast. On Android O and newer it toggles the activity's isplay11 flag and shows or tears
 * down a live-preview popup. The "XM" model uses CameraPreviewPopWindow and all other models use
 * CameraPopWindow. On older versions it skips "XM" cameras and opens CameraGwDetailActivity
 * instead, passing credentials taken from the camera's property list.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;

import androidx.core.content.ContextCompat;
import app.compat.PermissionRequester;

public final class CameraToggleClickListener implements View.OnClickListener {

    /**
     * Holds the owning screen, whose popups, isplay11 flag, account and camera info the click
     * reads and changes.
     */
    final BleAW08DetailActivity detailActivity;

    public CameraToggleClickListener(BleAW08DetailActivity activity){
        detailActivity = activity;
    }


    @Override
    public final void onClick(View v) {
        if (NetworkUtil.getNetworkType(detailActivity) == -1) {
            detailActivity.showToastShort(detailActivity.getResources().getString(R.string.network_connect_error));
        } else {
            // Popup preview is used only from Android O up; older versions fall through to
            // launching a separate camera activity.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                //申请相机权限
                if (ContextCompat.checkSelfPermission(detailActivity, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    PermissionRequester.requestPermissionsFiltered(detailActivity,
                            new String[]{Manifest.permission.CAMERA}, 34);
                    // The request is asynchronous, so the code below still runs in the same click
                    // and opens the preview before the user answers.
                    Toast.makeText(detailActivity, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                }

                String namea = BleAW08DetailActivity.getCameraInfo(detailActivity).getModel();
                // For "XM" each click flips isplay11, so the first tap opens a new preview popup
                // and the next one destroys its player.
                if (TextUtils.equals(namea, "XM")) {
                    detailActivity.isplay11 = !detailActivity.isplay11;
                    cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), detailActivity.isplay11, "", "isplay11");
                    if (detailActivity.isplay11) {
                        Log.e("isplay11", BleAW08DetailActivity.getCameraInfo(detailActivity).getDeviceSerial() + "");
                        detailActivity.popXm = new CameraPreviewPopWindow(detailActivity, BleAW08DetailActivity.getCameraInfo(detailActivity),
                                detailActivity.accountGwell);
                        detailActivity.popXm.toggleTopPopup(BleAW08DetailActivity.getImgBtnCamera(detailActivity));
                    } else {
                        // popXm can be null if isplay11 was already true before any popup was
                        // created, so it is checked before use.
                        if (detailActivity.popXm != null) {
                            detailActivity.popXm.destroyPlayer();
                        }
                    }
                } else {
                    // Non-XM models follow the same toggle pattern with CameraPopWindow,
                    // dismissing it instead of destroying a player.
                    detailActivity.isplay11 = !detailActivity.isplay11;
                    cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), detailActivity.isplay11, "", "isplay11");
                    if (detailActivity.isplay11) {
                        Log.e("isplay11", BleAW08DetailActivity.getCameraInfo(detailActivity).getDeviceSerial() + "");
                        detailActivity.pop = new CameraPopWindow(detailActivity, BleAW08DetailActivity.getCameraInfo(detailActivity),
                                detailActivity.accountGwell);
                        detailActivity.pop.togglePopup(BleAW08DetailActivity.getImgBtnCamera(detailActivity));
                    } else {
                        if (detailActivity.pop != null) {
                            detailActivity.pop.dismiss();
                        }
                    }
                }
            } else {
                String namea = BleAW08DetailActivity.getCameraInfo(detailActivity).getModel();
                // Below Android O, "XM" cameras get no action at all.
                if (TextUtils.equals(namea, "XM")) {
                    return;
                }
                String value = null;
                String callID = null;
                // Scans the whole list without stopping, so if a key appears more than once, the
                // last matching entry wins.
                if (BleAW08DetailActivity.getCameraInfo(detailActivity).getProperties() != null &&
                        BleAW08DetailActivity.getCameraInfo(detailActivity).getProperties().size() > 0) {
                    for (int i = 0; i < BleAW08DetailActivity.getCameraInfo(detailActivity).getProperties().size(); i++) {
                        // For example, entries [DeviceSerial, Content] set callID from the first
                        // entry and value from the devicePwd parsed out of the second entry's
                        // JSON.
                        if (TextUtils.equals(BleAW08DetailActivity.getCameraInfo(detailActivity).getProperties().get(i).key,
                                "DeviceSerial")) {
                            callID = BleAW08DetailActivity.getCameraInfo(detailActivity).getProperties().get(i).value;
                        }
                        if (TextUtils.equals(BleAW08DetailActivity.getCameraInfo(detailActivity).getProperties().get(i).key,
                                "Content")) {
                            String contentjson = BleAW08DetailActivity.getCameraInfo(detailActivity).getProperties().get(i).value;
                            // A Content entry whose value is null, or whose JSON parses to null,
                            // leaves value unchanged.
                            if (contentjson != null) {
                                CameraContentVo reco = (CameraContentVo) BleAW08DetailActivity.getGson(detailActivity)
                                        .fromJson(contentjson, CameraContentVo.class);
                                if (reco != null) {
                                    value = reco.getDevicePwd();
                                }
                            }
                        }
                    }
                }
                // callID and callPwd stay null when no matching property exists, or when the
                // property list is null or empty, and they are still put into the intent.
                Intent intent = new Intent(detailActivity, CameraGwDetailActivity.class);
                intent.putExtra("alias",
                        BleAW08DetailActivity.getCameraInfo(detailActivity).getDeviceAlias());
                intent.putExtra("account", detailActivity.accountGwell);
                intent.putExtra("callID", callID);
                intent.putExtra("cameraInfo", BleAW08DetailActivity.getCameraInfo(detailActivity));
                intent.putExtra("callPwd", value);
                detailActivity.startActivity(intent);
            }
        }
    }
}
