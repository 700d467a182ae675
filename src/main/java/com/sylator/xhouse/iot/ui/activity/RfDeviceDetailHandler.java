/*
 * Dispatches main-thread messages for RfDeviceDetailActivity by msg.what, each carrying a String
 * payload in msg.obj that is usually JSON with a "result" field. Code 0 loads the device detail:
 * it stores primaryUser, builds the device and its operation list with the activity's Gson, fills
 * the log list and labels, and runs the firmware check for a primary user before calling
 * onDeviceLoaded. Code 2 confirms a control command and re-queries device status, re-posting parse
 * errors as code 3, which, like code 1, only toasts the text. Code 12 loads camera info and shows
 * the camera button, and code 10000123 clears the stored login and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import firmware.update.FirmwareUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Keeps the activity as a final field; every branch works through that activity's views and static
 * accessors.
 */
public final class RfDeviceDetailHandler extends Handler {
    final RfDeviceDetailActivity owner;

    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread, so
     * handleMessage runs on that thread.
     */
    public RfDeviceDetailHandler(RfDeviceDetailActivity owner) {
        super();
        this.owner = owner;
    }

    /**
     * The nested ifs act as a switch on msg.what; a code none of them match falls straight through
     * to super.handleMessage.
     */
    public final void handleMessage(Message msg) {
        int i;
        int what = msg.what;
        String operates;
        if( what != 0 ) {
            if( what != 1 ) {
                if( what != 2 ) {
                    if( what != 3 ) {
                        if( what != 12 ) {
                            if( what == 10000123 ) {
                                String works = (String)msg.obj;
                                // The toast text comes from the message, then the blank token and
                                // userId are written with commit, which stores them synchronously
                                // before CommonUtils.logout runs.
                                Toast toast2 = Toast.makeText(this.owner, works, Toast.LENGTH_SHORT);
                                toast2.show();
                                RfDeviceDetailActivity.getEditor(owner).putString("token", "");
                                RfDeviceDetailActivity.getEditor(owner).putString("userId", "");
                                RfDeviceDetailActivity.getEditor(owner).commit();
                                CommonUtils.logout(this.owner);
                            }
                        } else {
                            try {
                                operates = (String)msg.obj;
                                JSONObject jsonObject = new JSONObject(operates);
                                // A reply without "result" throws here and goes to the catch, so
                                // the camera button stays as it was.
                                String cameraResult = jsonObject.getString("result");
                                RfDeviceDetailActivity.setCameraInfo(owner, (CameraInfoVo) RfDeviceDetailActivity.getGson(owner).fromJson(cameraResult, CameraInfoVo.class));
                                // Null, empty and the literal text "null" all count as no camera;
                                // only another value makes the camera button visible.
                                if( cameraResult != null && !"".equals(cameraResult) && !"null".equals(cameraResult) ) {
                                    String gwellUserId = RfDeviceDetailActivity.getPreferences(owner).getString("gwellUserId", "");
                                    if( gwellUserId != null && !"".equals(gwellUserId) && !"null".equals(gwellUserId) ) {
                                    }

                                    RfDeviceDetailActivity.setCameraInfo(owner, (CameraInfoVo) RfDeviceDetailActivity.getGson(owner).fromJson(cameraResult, CameraInfoVo.class));
                                    owner.imgBtnCamera.setVisibility(View.VISIBLE);
                                }
                            } catch( Exception e ) {
                                e.printStackTrace();
                                // The error is logged under the activity's TAG and the method
                                // returns without calling super.handleMessage.
                                CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), ((BaseActivity) owner).TAG);
                                return;
                            }
                        }
                    } else {
                        operates = (String)msg.obj;
                        this.owner.showToastShort(operates);
                    }
                } else {
                    operates = (String)msg.obj;
                    try {
                        JSONObject jsonObject2 = new JSONObject(operates);
                        // The value is discarded; the call only makes a reply without "result"
                        // throw, so the success toast and status query are skipped.
                        jsonObject2.getString("result");
                        this.owner.showToastShort(this.owner.getString(R.string.rf_remote_txt_control_msg_s));
                        owner.queryDeviceStatus();
                    } catch( Exception e ) {
                        // The exception text is re-posted as code 3 on the activity's handler; in
                        // this handler code 3 shows msg.obj as a toast.
                        Handler handler = RfDeviceDetailActivity.getHandler(owner);
                        CommonUtils.sendHandlerMessage(handler, e.getMessage(), 3);
                    }
                }
            } else {
                operates = (String)msg.obj;
                this.owner.showToastShort(operates);
            }
        } else {
            operates = (String)msg.obj;
            try {
                JSONObject result = new JSONObject(operates);
                JSONObject jsonObject4 = result.getJSONObject("result");
                // getInt throws when primaryUser is absent, which aborts the whole device load,
                // including onDeviceLoaded.
                i = jsonObject4.getInt("primaryUser");
                RfDeviceDetailActivity.getEditor(owner).putInt("primaryUser", i);
                RfDeviceDetailActivity.getEditor(owner).commit();
                String deviceJson = jsonObject4.getString("device");
                AliDeviceVo deviceVo = RfDeviceDetailActivity.getGson(owner).fromJson(deviceJson, AliDeviceVo.class);
                RfDeviceDetailActivity.setDeviceVo(owner, deviceVo);
                RfDeviceDetailActivity.getDeviceVo(owner).setHostAlias(jsonObject4.getString("hostAlias"));
                operates = jsonObject4.getString("deviceOperates");
                // RfRcOperateListTypeToken3 supplies the generic list type Gson needs to build a
                // typed list from the deviceOperates text.
                List rfList = (List) RfDeviceDetailActivity.getGson(owner).fromJson(operates, new RfRcOperateListTypeToken3(this).getType());
                RfDeviceDetailActivity.setOperateList(owner, rfList);
                // The adapter and layout manager are attached only for a non-empty list; a null or
                // empty list leaves the RecyclerView unchanged.
                if( RfDeviceDetailActivity.getOperateList(owner) != null && RfDeviceDetailActivity.getOperateList(owner).size() > 0 ) {
                    RfRcLogAdapter rfLogAdapter = new RfRcLogAdapter(owner, RfDeviceDetailActivity.getOperateList(owner));
                    RfDeviceDetailActivity.setLogAdapter(owner, rfLogAdapter);
                    // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal,
                    // non-reversed item order.
                    owner.recycleRemoteDetailLog.setLayoutManager(new LinearLayoutManager(owner, 1, false));
                    owner.recycleRemoteDetailLog.setAdapter(RfDeviceDetailActivity.getLogAdapter(owner));
                }

                owner.tvRfDeviceName.setText(RfDeviceDetailActivity.getDeviceVo(owner).getDeviceAlias());
                owner.tvRfDeviceNo.setText(RfDeviceDetailActivity.getDeviceVo(owner).getModel());
                // Only a primaryUser value of 1 triggers the firmware check, which gets the host
                // id as a string plus hostType from the reply.
                if( i == 1 ) {
                    String versionInfo = jsonObject4.getString("getUpgradeVersionInfoResult");
                    FirmwareUtils.checkVersionUpdate(owner, i, versionInfo, "" + RfDeviceDetailActivity.getDeviceVo(owner).getHostId(),
                            jsonObject4.getString("hostType"));
                }

                // Reached only after every step above succeeded; any exception returns from the
                // catch before this call.
                RfDeviceDetailActivity.onDeviceLoaded(owner);
            } catch( Exception e ) {
                e.printStackTrace();
                return;
            }
        }

        super.handleMessage(msg);
    }

}
