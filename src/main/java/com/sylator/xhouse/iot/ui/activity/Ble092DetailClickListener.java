/*
 * Handles a tap on the camera button of Ble092DetailActivity. After a network check, API 26 and
 * later toggle a preview popup anchored to imgBtnCamera: CameraPreviewPopWindow for model "XM" and
 * CameraPopWindow for other models. Older versions instead open CameraGwDetailActivity for non-XM
 * cameras, passing the serial and password read from the camera's properties. The owner's isplay11
 * flag records whether a popup is showing and is flipped on every tap that reaches it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;

import java.util.List;

public class Ble092DetailClickListener implements View.OnClickListener {
    private final Ble092DetailActivity owner;

    public Ble092DetailClickListener(Ble092DetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int networkType = NetworkUtil.getNetworkType(owner);
        // -1 means no network, and nothing else runs.
        if (networkType == -1) {
            owner.showToastShort(owner.getResources().getString(R.string.network_connect_error));
            return;
        }
        String deviceSerial = null;
        String callPwd = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Permission is requested with request code 34 when missing, but the popup still opens
            // on this same tap.
            if (ContextCompat.checkSelfPermission(owner, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(owner, new String[]{"android.permission.CAMERA"}, 34);
                Toast.makeText(owner, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
            }

            if (TextUtils.equals((owner.cameraInfo.getModel()), "XM")) {
                // isplay11 is shared by both popup types: a tap that turns it from false to true
                // opens a popup, and the next tap, turning it back to false, closes it.
                owner.isplay11 = !owner.isplay11;
                Log.e("isplay11", owner.isplay11 + "");
                if (owner.isplay11) {
                    Log.e("isplay11", owner.cameraInfo.getDeviceSerial() + "");
                    // A new popup is created on every opening tap, replacing the previous
                    // reference.
                    owner.popXm = new CameraPreviewPopWindow(owner, owner.cameraInfo, owner.accountGwell);
                    owner.popXm.toggleTopPopup(owner.imgBtnCamera);
                } else {
                    if (owner.popXm != null) {
                        // Closing destroys the XM player.
                        owner.popXm.destroyPlayer();
                    }
                }
            } else {
                owner.isplay11 = !owner.isplay11;
                Log.e("isplay11", owner.isplay11 + "");
                if (owner.isplay11) {
                    Log.e("isplay11", owner.cameraInfo.getDeviceSerial() + "");
                    owner.pop = new CameraPopWindow(owner, owner.cameraInfo, owner.accountGwell);
                    owner.pop.togglePopup(owner.imgBtnCamera);
                } else {
                    if (owner.pop != null) {
                        owner.pop.dismiss();
                    }
                }
            }

        } else {
            // Below API 26, XM cameras get no action.
            if (TextUtils.equals((owner.cameraInfo.getModel()), "XM")) {
                return;

            } else {
                List<PropertyVo> property = owner.cameraInfo.getProperties();
                if (property != null && owner.cameraInfo.getProperties().size() > 0) {
                    // The loop does not stop at a match, so a repeated key leaves the last value;
                    // either value stays null when its key is absent.
                    for (int i = 0; i < owner.cameraInfo.getProperties().size(); i++) {
                        if (TextUtils.equals(owner.cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                            deviceSerial = owner.cameraInfo.getProperties().get(i).value;
                        }

                        if (TextUtils.equals(owner.cameraInfo.getProperties().get(i).key, "Content")) {
                            String value = owner.cameraInfo.getProperties().get(i).value;
                            if (value != null) {
                                // The Content value is a JSON string, parsed into CameraContentVo
                                // to get the device password.
                                CameraContentVo vo = (CameraContentVo) Ble092DetailActivity.getJsonParser(owner).fromJson
                                        (value, CameraContentVo.class);
                                if (vo != null) {
                                    callPwd = vo.getDevicePwd();
                                }
                            }
                        }
                    }
                }

                // deviceSerial is passed as callID and is null when no DeviceSerial property was
                // found.
                Intent intent = new Intent(owner, CameraGwDetailActivity.class);
                intent.putExtra("alias", owner.cameraInfo.getDeviceAlias());
                intent.putExtra("account", owner.accountGwell);
                intent.putExtra("callID", deviceSerial);
                intent.putExtra("cameraInfo", owner.cameraInfo);
                intent.putExtra("callPwd", callPwd);
                owner.startActivity(intent);
            }
        }
    }
}
