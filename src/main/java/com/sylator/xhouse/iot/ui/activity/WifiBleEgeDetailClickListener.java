/*
 * Handles taps on the camera button of the EGE detail activity. With no network it only shows a
 * toast. On Android O and above it toggles a preview popup anchored to imgBtnCamera, picking
 * CameraPreviewPopWindow for model "XM" and CameraPopWindow otherwise, with the activity's
 * isplay11 flag recording whether the popup is open. Below O it extracts the call id and password
 * from the camera properties and opens CameraGwDetailActivity instead.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;

import java.util.List;

import cn.jiguang.a.LogAndViewSteps;
import androidx.core.content.ContextCompat;
import app.compat.PermissionRequester;

public final class WifiBleEgeDetailClickListener implements View.OnClickListener {
    /**
     * Activity that holds cameraInfoVo, the account, both popups and the isplay11 toggle shared
     * across clicks.
     */
    final WifiBleEGEDetailActivity owner;

    public WifiBleEgeDetailClickListener(WifiBleEGEDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A network type of -1 is treated as no connection; the click stops after the toast.
        if (NetworkUtil.getNetworkType(owner) == -1) {
            owner.showToastShort(owner.getResources().getString(R.string.network_connect_error));
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Missing camera permission triggers the request (code 34) and a toast, but the click
            // goes on to toggle the popup.
            if (ContextCompat.checkSelfPermission(owner, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.requestPermissionsFiltered(owner, new String[]{Manifest.permission.CAMERA}, 34);
                Toast.makeText(owner, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
            }
            if (TextUtils.equals(owner.cameraInfoVo.getModel(), "XM")) {
                // The flag flips before use: true builds a fresh popup on every open, false tears
                // down the existing one.
                owner.isplay11 = !owner.isplay11;
                LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), owner.isplay11, "", "isplay11");
                if (owner.isplay11) {
                    Log.e("isplay11", owner.cameraInfoVo.getDeviceSerial() + "");
                    owner.popXm = new CameraPreviewPopWindow(owner, owner.cameraInfoVo, owner.accountGwell);
                    owner.popXm.toggleTopPopup(owner.imgBtnCamera);
                } else {
                    // popXm is null until an XM preview has been opened once.
                    if (owner.popXm != null) {
                        owner.popXm.destroyPlayer();
                    }
                }
            } else {
                owner.isplay11 = !owner.isplay11;
                LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), owner.isplay11, "", "isplay11");
                if (owner.isplay11) {
                    Log.e("isplay11", owner.cameraInfoVo.getDeviceSerial() + "");

                    owner.pop = new CameraPopWindow(owner, owner.cameraInfoVo, owner.accountGwell);
                    owner.pop.togglePopup(owner.imgBtnCamera);
                } else {
                    if (owner.pop != null) {
                        owner.pop.dismiss();
                    }
                }
            }


        } else {
            String callId = null;
            String callPwd = null;
            // Below O the "XM" model has no detail screen, so the click does nothing.
            if (TextUtils.equals(owner.cameraInfoVo.getModel(), "XM")) {
                return;
            }
            List<PropertyVo> propertyVos = owner.cameraInfoVo.getProperties();
            if (propertyVos != null && owner.cameraInfoVo.getProperties().size() > 0) {
                // Scans every property; if keys repeat, the last match wins, and callId or callPwd
                // stays null when its key is absent.
                for (int i = 0; i < owner.cameraInfoVo.getProperties().size(); i++) {
                    if (TextUtils.equals(owner.cameraInfoVo.getProperties().get(i).key, "DeviceSerial")) {
                        callId = owner.cameraInfoVo.getProperties().get(i).value;
                    }
                    if (TextUtils.equals(owner.cameraInfoVo.getProperties().get(i).key, "Content")) {
                        String activatorVo = owner.cameraInfoVo.getProperties().get(i).value;
                        if (activatorVo != null) {
                            // The Content value is JSON that Gson maps to CameraContentVo, which
                            // supplies the device password.
                            CameraContentVo contentVo = (CameraContentVo) WifiBleEGEDetailActivity.getGson(owner).fromJson(activatorVo, CameraContentVo.class);
                            if (contentVo != null) {
                                callPwd = contentVo.getDevicePwd();
                            }
                        }

                    }
                }
            }
            // callID and callPwd may be null extras when the properties lacked them.
            Intent it = new Intent(owner, CameraGwDetailActivity.class);
            it.putExtra("alias", owner.cameraInfoVo.getDeviceAlias());
            it.putExtra("account", owner.accountGwell);
            it.putExtra("callID", callId);
            it.putExtra("cameraInfo", owner.cameraInfoVo);
            it.putExtra("callPwd", callPwd);
            owner.startActivity(it);
        }
    }
}
