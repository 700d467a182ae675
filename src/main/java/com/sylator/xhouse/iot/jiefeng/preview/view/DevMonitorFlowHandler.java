/*
 * Handles messages for the monitor-flow screen on the thread that created the handler, with
 * msg.what choosing the case. Case 0 parses a JSON reply: it records the primaryUser flag, shows
 * or hides the right title button to match, and loads any waitPic picture into the location image.
 * Case 18 takes an uploaded picture URL and sends it back to the device as a waitPic property
 * through ApiRequests, passing this activity's handler for the reply. Case 19 shows an error text
 * as a toast.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class DevMonitorFlowHandler extends Handler {
    /**
     * The screen whose dialog, title button, image view and request data each case reads or
     * changes.
     */
    final DevMonitorFlowActivity activity;

    public DevMonitorFlowHandler(DevMonitorFlowActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                }
                // msg.obj must be the raw JSON string for case 0.
                String json = (String) msg.obj;
                try {
                    // A missing "result", "primaryUser", "cameraUserInfo" or "cameraInfo" key
                    // throws into the catch below, which skips everything after it in this case.
                    JSONObject object = new JSONObject(json).getJSONObject("result");
                    DevMonitorFlowActivity.setPrimaryUser(activity,object.getInt("primaryUser"));
                    if (DevMonitorFlowActivity.getPrimaryUser(activity) == 0) {// hide the right title button for non-primary users
                        DevMonitorFlowActivity.getTitleImgbtnRight(activity).setVisibility(View.GONE);
                    } else {
                        DevMonitorFlowActivity.getTitleImgbtnRight(activity).setVisibility(View.VISIBLE);
                    }
                    String cameraUserInfo = object.getString("cameraUserInfo");
                    String cameraInfoStr = object.getString("cameraInfo");
                    // Both strings must be non-empty. cameraUserInfo is only checked here and
                    // never parsed.
                    if (cameraUserInfo != null && !"".equals(cameraUserInfo) && cameraInfoStr != null && !"".equals(cameraInfoStr)) {
                        List<PropertyVo> pros = null;
                        // Gson maps the cameraInfo JSON text onto CameraInfoVo, whose property
                        // list is searched for the picture.
                        CameraInfoVo cameraInfo = (CameraInfoVo) DevMonitorFlowActivity.getGson(activity).fromJson(cameraInfoStr, CameraInfoVo.class);
                        if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                            pros = cameraInfo.getProperties();
                            // The loop does not stop at the first match, so every waitPic entry
                            // with a non-empty value starts a load into the same view.
                            for (int num = 0; num < pros.size(); num++) {
                                if (TextUtils.equals((pros.get(num)).key, "waitPic")) {
                                    String value = pros.get(num).value;
                                    if (!TextUtils.isEmpty(value)) Picasso.with(activity).load(value).into(DevMonitorFlowActivity.getImgLoc(activity));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure is logged after closing the dialog; nothing is shown to
                    // the user.
                    if (activity.dialog != null) {
                        activity.dialog.dismiss();
                    }
                    Log.e("DevMonitorFlowHandler", "Failed to parse monitor flow reply", e);
                }
                break;
            //上传图片
            case 18:
                Log.e("ddddd", "dddd");

                // msg.obj must be a String here; this cast sits outside any try block.
                String pictureUrl = (String) msg.obj;

                List<PropertyVo> propertyList = new ArrayList<>();

                // Builds the single waitPic property, typed with the activity's device type, whose
                // value is the new picture URL.
                PropertyVo hintPro = new PropertyVo();

                hintPro.key = "waitPic";
                hintPro.value = pictureUrl;
                hintPro.type = DevMonitorFlowActivity.getDeviceType(activity);
                hintPro.name = "守望位置图片";
                propertyList.add(hintPro);

                // The handler the activity supplies and the codes 11 and 31 go to ApiRequests
                // along with the token, user id, device id and property list.
                ApiRequests.updateDeviceProperties(activity, DevMonitorFlowActivity.getToken(activity), DevMonitorFlowActivity.getUserId(activity), DevMonitorFlowActivity.getDeviceId(activity), propertyList, DevMonitorFlowActivity.getDevMonitorFlowHandler(activity), 11, 31, "DevMonitorActivity.class");

                break;
            //上传图片错误
            case 19:
                // msg.obj carries the upload error text shown as it is.
                String errMsg = (String) msg.obj;
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(activity, errMsg);
                break;
            default:
                break;
        }
        // Runs after every case, including unknown what codes.
        super.handleMessage(msg);
    }

}
