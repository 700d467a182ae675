/*
 * Handles replies for the RF remote detail screen by msg.what. Case 0 parses device detail, stores
 * primaryUser, replaces the remote object and restarts operation history from page 1, and case 4
 * merges one page of operation records. Cases 1, 5 and 3 show the message text, case 2 confirms a
 * control command and reloads, case 12 reads camera info, and case 10000123 clears token and user
 * id and logs out. Parsing failures in cases 0, 4 and 12 return before super.handleMessage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfRCVo;

import org.json.JSONObject;

public final class RfRemoteHandler extends Handler {

    final RfRemoteDetailActivity owner;

    public RfRemoteHandler(RfRemoteDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0://设备详情
                // msg.obj must be a JSON string whose result object holds primaryUser and rfRC;
                // otherwise the catch below ends the case.
                String result5 = (String) msg.obj;
                try {
                    JSONObject object = new JSONObject(result5);
                    JSONObject resultObject = object.getJSONObject("result");
                    int primaryUser = resultObject.getInt("primaryUser");
                    // primaryUser is committed to preferences before rfRC is parsed, so it stays
                    // saved even if a later step throws.
                    RfRemoteDetailActivity.getEditor(owner).putInt("primaryUser", primaryUser);
                    RfRemoteDetailActivity.getEditor(owner).commit();
                    String data = resultObject.getString("rfRC");

                    // rfRC is read as text and deserialized with Gson into RfRCVo, which the label
                    // and title steps below then read.
                    RfRemoteDetailActivity.setRfRCVo(owner, RfRemoteDetailActivity.getGson(owner).fromJson(data, RfRCVo.class));
                    // Clearing the list and resetting pageNo to 1 and isNodata before notifying
                    // the adapter restarts history from the first page; loadDeviceOperates then
                    // begins the reload.
                    RfRemoteDetailActivity.getRfDeviceOperatesVoList(owner).clear();
                    owner.pageNo = 1;
                    owner.isNodata = false;
                    RfRemoteDetailActivity.getAdapter(owner).notifyDataSetChanged();
                    RfRemoteDetailActivity.loadDeviceOperates(owner);

                    // Name and title change only for non-empty values, so an empty field keeps the
                    // previous text.
                    if (!TextUtils.isEmpty(RfRemoteDetailActivity.getRfRCVo(owner).getDeviceNo())) {
                        RfRemoteDetailActivity.getTvRfDeviceName(owner).setText(RfRemoteDetailActivity.getRfRCVo(owner).getDeviceNo());
                    }
                    if (!TextUtils.isEmpty(RfRemoteDetailActivity.getRfRCVo(owner).getDeviceAlias())) {
                        owner.setBarTitle(RfRemoteDetailActivity.getRfRCVo(owner).getDeviceAlias());
                    }
                    RfRemoteDetailActivity.updateKeyLabels(owner, RfRemoteDetailActivity.getRfRCVo(owner).getProperties());
                    RfRemoteDetailActivity.loadDeviceDetail(owner);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            case 1:
            case 5:
                String resultMsg = (String) msg.obj;
                owner.showToastShort(resultMsg);
                break;
            case 4:
                String result = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(result);
                    // result is read as text and parsed by Gson with RfRcOperateTypeToken, which
                    // supplies the list type for one page.
                    String resulj = json.getString("result");
                    RfRemoteDetailActivity.getRfDeviceOperateVoListpage(owner).clear();
                    RfRemoteDetailActivity.setRfDeviceOperateVoListpage(owner, RfRemoteDetailActivity.getGson(owner).fromJson(resulj, new RfRcOperateTypeToken(this).getType()));
                    // On page 1 the accumulated list is emptied first, so a reload replaces rows
                    // rather than appending. Later pages add to it; for example, a page of 10 rows
                    // grows a 10-row list to 20.
                    if (owner.pageNo == 1) {
                        RfRemoteDetailActivity.getRfDeviceOperatesVoList(owner).clear();
                    }
                    if (RfRemoteDetailActivity.getRfDeviceOperateVoListpage(owner) != null && RfRemoteDetailActivity.getRfDeviceOperateVoListpage(owner).size() > 0) {
                        RfRemoteDetailActivity.getRfDeviceOperatesVoList(owner).addAll(RfRemoteDetailActivity.getRfDeviceOperateVoListpage(owner));
                    } else {
                        // A null or empty page sets isNodata instead of adding rows.
                        owner.isNodata = true;
                    }
                    // The adapter is notified only when the list holds at least one row.
                    if (RfRemoteDetailActivity.getRfDeviceOperatesVoList(owner) != null && RfRemoteDetailActivity.getRfDeviceOperatesVoList(owner).size() > 0) {
                        RfRemoteDetailActivity.getAdapter(owner).notifyDataSetChanged();
                    }
                    // This reads the RfRCVo set by case 0; if it is still null, the call throws
                    // and ends in the catch.
                    if (!TextUtils.isEmpty(RfRemoteDetailActivity.getRfRCVo(owner).getDeviceNo())) {
                        RfRemoteDetailActivity.getTvRfDeviceName(owner).setText(RfRemoteDetailActivity.getRfRCVo(owner).getDeviceNo());
                    }
                    if (!TextUtils.isEmpty(RfRemoteDetailActivity.getRfRCVo(owner).getDeviceAlias())) {
                        owner.setBarTitle(RfRemoteDetailActivity.getRfRCVo(owner).getDeviceAlias());
                    }
                    RfRemoteDetailActivity.updateKeyLabels(owner, RfRemoteDetailActivity.getRfRCVo(owner).getProperties());

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            case 2:
                // clearPerform runs first here and in cases 3 and 10000123, before any parsing, so
                // it happens on success and failure alike.
                RfRemoteDetailActivity.clearPerform(owner);
                String resultDel = (String) msg.obj;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(resultDel);
                    // The result value is read only so that a missing key throws. The catch then
                    // forwards the exception message with code 3 to the activity's handler through
                    // CommonUtils.sendHandlerMessage.
                    jsonObject.getString("result");
                    owner.showToastShort(owner.getString(R.string.rf_remote_txt_control_msg_s));
                    owner.initData();
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(RfRemoteDetailActivity.getHandler(owner), e.getMessage(), 3);
                }
                break;
            case 3:
                RfRemoteDetailActivity.clearPerform(owner);
                String result3 = (String) msg.obj;
                owner.showToastShort(result3);
                break;
            case 10000123: {
                RfRemoteDetailActivity.clearPerform(owner);
                String reTimeout = (String) msg.obj;
                Toast.makeText(owner, reTimeout, Toast.LENGTH_SHORT).show();
                // token and userId are set to empty strings and committed before logout, so the
                // stored session is cleared synchronously.
                RfRemoteDetailActivity.getEditor(owner).putString("token", "");
                RfRemoteDetailActivity.getEditor(owner).putString("userId", "");
                RfRemoteDetailActivity.getEditor(owner).commit();
                CommonUtils.logout(owner);
                break;
            }
            case 12: {
                try {
                    String result6 = (String) msg.obj;
                    JSONObject jsonObject1 = null;
                    jsonObject1 = new JSONObject(result6);
                    String result7 = jsonObject1.getString("result");
                    RfRemoteDetailActivity.setCameraInfoVo(owner, RfRemoteDetailActivity.getGson(owner).fromJson(result7, CameraInfoVo.class));
                    // The camera button becomes visible only when result is neither empty nor the
                    // text "null".
                    if (result7 != null && !"".equals(result7) && !"null".equals(result7)) {
                        String gwellUserId = RfRemoteDetailActivity.getSp(owner).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId)) {
                            "null".equals(gwellUserId);
                        }

                        RfRemoteDetailActivity.setCameraInfoVo(owner, RfRemoteDetailActivity.getGson(owner).fromJson(result7, CameraInfoVo.class));
                        RfRemoteDetailActivity.getImgBtnCamera(owner).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // Failures are printed and also appended to the camera log under the
                    // activity's TAG before returning.
                    CameraLogUtils.appendErrorAndLog(e1, new StringBuilder("handleMessage: "), ((BaseActivity) owner).TAG);
                    return;
                }
                break;
            }
        }
        // Reached after handled cases and unknown codes alike; cases whose parsing failed have
        // already returned.
        super.handleMessage(msg);
    }
}
