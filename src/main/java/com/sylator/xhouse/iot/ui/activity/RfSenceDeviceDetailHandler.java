/*
 * Updates the RF scene device detail screen from messages chosen by message.what, each carrying a
 * String in message.obj. Code 0 parses the device-detail reply: it stores primaryUser, replaces
 * the activity's device info, fills labels, may run a firmware check, requests device status,
 * builds the operation log and sets switch and battery icons. Code 2 handles a control reply and
 * code 12 a camera reply. Codes 1, 3 and 13 toast their text, and 10000123 clears the stored login
 * and logs out. A failing control reply is re-posted as code 3 on the activity's handler, which
 * then toasts it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import java.util.List;

import org.json.JSONObject;

import firmware.update.FirmwareUtils;

public final class RfSenceDeviceDetailHandler extends Handler {

    /**
     * The activity whose fields, views and preferences are read and written through its static
     * accessors.
     */
    final RfSenceDeviceDetailActivity owner;

    public RfSenceDeviceDetailHandler(RfSenceDeviceDetailActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Codes with no case here are only passed on to super.handleMessage.
        switch (message.what) {
            case 0:
                String body = (String) message.obj;
                try {
                    // The payload must be a JSON object holding a "result" object, and every key
                    // read with get* must exist; a missing one throws into the catch and leaves
                    // the remaining UI steps undone.
                    JSONObject result = new JSONObject(body).getJSONObject("result");
                    int primaryUser = result.getInt("primaryUser");
                    // primaryUser is committed to preferences before any view is touched, so it is
                    // saved even if later parsing fails.
                    RfSenceDeviceDetailActivity.getEditor(this.owner).putInt("primaryUser", primaryUser);
                    RfSenceDeviceDetailActivity.getEditor(this.owner).commit();
                    // The "device" string is parsed by Gson into a new AliDeviceVo that replaces
                    // the stored one; hostAlias sits beside it in result, so it is copied on
                    // separately.
                    RfSenceDeviceDetailActivity.setRfDeviceInfo(owner, RfSenceDeviceDetailActivity.getGson(this.owner).fromJson(result.getString("device"), AliDeviceVo.class));
                    RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).setHostAlias(result.getString("hostAlias"));
                    this.owner.setBarTitle(RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getDeviceAlias());
                    // Concatenating with "" turns any value into text, so a null field shows as
                    // the word null.
                    RfSenceDeviceDetailActivity.getTvDeviceNo(this.owner).setText("" + RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getDeviceNo());
                    RfSenceDeviceDetailActivity.getTvMode(this.owner).setText("" + RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getModel());
                    RfSenceDeviceDetailActivity.getTvHostNo(this.owner).setText("" + RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getHostNo());
                    // A null status leaves the status label unchanged; 0 shows the off text and
                    // any other value the online text.
                    if (RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getStatus() != null) {
                        TextView ut = RfSenceDeviceDetailActivity.getTvStatus(this.owner);
                        if (RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getStatus().intValue() == 0) {
                            ut.setText(this.owner.getResources().getString(R.string.txt_device_status_off));
                        } else {
                            ut.setText(this.owner.getResources().getString(R.string.txt_device_status_online));
                        }
                    }
                    // The firmware check runs only for primaryUser 1, with the host id turned into
                    // a string and the upgrade info and host type read from result.
                    if (primaryUser == 1) {
                        FirmwareUtils.checkVersionUpdate(this.owner, primaryUser, result.getString("getUpgradeVersionInfoResult"), "" + RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getHostId(), result.getString("hostType"));
                    }
                    RfSenceDeviceDetailActivity.requestDeviceStatus(this.owner);
                    // optString yields null when "deviceOperates" is absent, and Gson returns null
                    // for a null string, so the list can be null here.
                    RfSenceDeviceDetailActivity.setRfDeviceOperatesVoList(this.owner, (List) RfSenceDeviceDetailActivity.getGson(this.owner).fromJson(result.optString("deviceOperates", null), new RfRcOperateListTypeToken2(this).getType()));
                    // The adapter and a vertical layout manager (orientation 1) are set only for a
                    // non-empty list; a null or empty list leaves the earlier adapter in place.
                    if (!(RfSenceDeviceDetailActivity.getRfDeviceOperatesVoList(this.owner) == null || RfSenceDeviceDetailActivity.getRfDeviceOperatesVoList(this.owner).size() <= 0)) {
                        RfSenceDeviceDetailActivity.setAdapter(this.owner, new RfRcLogAdapter(this.owner, RfSenceDeviceDetailActivity.getRfDeviceOperatesVoList(this.owner)));
                        RfSenceDeviceDetailActivity.getRecycleRemoteDetailLog(this.owner).setLayoutManager(new LinearLayoutManager(this.owner, 1, false));
                        RfSenceDeviceDetailActivity.getRecycleRemoteDetailLog(this.owner).setAdapter(RfSenceDeviceDetailActivity.getAdapter(this.owner));
                    }
                    // Each property is checked against both keys, and a later match overwrites
                    // icons set by an earlier one.
                    if (!(RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).properties == null || RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).properties.size() <= 0)) {
                        for (int i2 = 0; i2 < RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getProperties().size(); i2++) {
                            // For Switch_1, value "0" selects the close button and "1" the open
                            // button; any other value leaves both icons as they were.
                            if (((PropertyVo) RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getProperties().get(i2)).getKey().equals("Switch_1")) {
                                if ("0".equals(((PropertyVo) RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getProperties().get(i2)).getValue())) {
                                    RfSenceDeviceDetailActivity.getImbOpen(this.owner).setImageResource(R.mipmap.detail_lora_alarm_btn_default);
                                    RfSenceDeviceDetailActivity.getImbClose(this.owner).setImageResource(R.mipmap.detail_lora_alarm_btn_select);
                                } else if ("1".equals(((PropertyVo) RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getProperties().get(i2)).getValue())) {
                                    RfSenceDeviceDetailActivity.getImbOpen(this.owner).setImageResource(R.mipmap.detail_lora_alarm_btn_select);
                                    RfSenceDeviceDetailActivity.getImbClose(this.owner).setImageResource(R.mipmap.detail_lora_alarm_btn_default);
                                }
                            }
                            // For Battery, "0" shows the low icon, "1" and "2" their level icons
                            // and any other non-null value the third level; a null value leaves
                            // the icon unchanged.
                            if (((PropertyVo) RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getProperties().get(i2)).getKey().equals("Battery") && ((PropertyVo) RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getProperties().get(i2)).getValue() != null) {
                                if (((PropertyVo) RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getProperties().get(i2)).getValue().equals("0")) {
                                    RfSenceDeviceDetailActivity.getImgBattery(this.owner).setImageResource(R.mipmap.lora_battery_low);
                                } else if (((PropertyVo) RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getProperties().get(i2)).getValue().equals("1")) {
                                    RfSenceDeviceDetailActivity.getImgBattery(this.owner).setImageResource(R.mipmap.power1);
                                } else if (((PropertyVo) RfSenceDeviceDetailActivity.getRfDeviceInfo(this.owner).getProperties().get(i2)).getValue().equals("2")) {
                                    RfSenceDeviceDetailActivity.getImgBattery(this.owner).setImageResource(R.mipmap.power2);
                                } else {
                                    RfSenceDeviceDetailActivity.getImgBattery(this.owner).setImageResource(R.mipmap.power3);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here skips super.handleMessage for a reply that failed to parse.
                    return;
                }
                break;
            case 1:
                owner.showToastShort((String) message.obj);
                break;
            case 2:
                String reply = (String) message.obj;
                try {
                    // Only the presence of a "result" string is checked; its content is ignored.
                    // On success a toast is shown and the device info is fetched again so the
                    // screen shows the new state.
                    new JSONObject(reply).getString("result");
                    this.owner.showToastShort(this.owner.getString(R.string.rf_remote_txt_control_msg_s));
                    this.owner.fetchDeviceInfo();
                } catch (Exception e) {
                    // The exception text is re-sent as code 3, which case 3 shows as a toast.
                    CommonUtils.sendHandlerMessage(RfSenceDeviceDetailActivity.getHandler(this.owner), e.getMessage(), 3);
                }
                break;
            case 3:
                this.owner.showToastShort((String) message.obj);
                break;
            case 10000123:
                Toast.makeText(this.owner, (String) message.obj, Toast.LENGTH_SHORT).show();
                // Token and userId are blanked and committed before logout, so the stored session
                // is cleared first.
                RfSenceDeviceDetailActivity.getEditor(this.owner).putString("token", "");
                RfSenceDeviceDetailActivity.getEditor(this.owner).putString("userId", "");
                RfSenceDeviceDetailActivity.getEditor(this.owner).commit();
                CommonUtils.logout(this.owner);
                break;
            case 12:
                try {
                    String string = new JSONObject((String) message.obj).getString("result");
                    // The "result" text is parsed into CameraInfoVo and stored; the camera button
                    // is shown only when that text is non-empty and is not the literal word null.
                    RfSenceDeviceDetailActivity.setCameraInfo(owner, (CameraInfoVo) RfSenceDeviceDetailActivity.getGson(this.owner).fromJson(string, CameraInfoVo.class));
                    if (!(string == null || "".equals(string) || "null".equals(string))) {
                        String gwellUserId = RfSenceDeviceDetailActivity.getSp(this.owner).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId)) {
                            "null".equals(gwellUserId);
                        }
                        RfSenceDeviceDetailActivity.setCameraInfo(owner, (CameraInfoVo) RfSenceDeviceDetailActivity.getGson(this.owner).fromJson(string, CameraInfoVo.class));
                        RfSenceDeviceDetailActivity.getImgBtnCamera(this.owner).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    // The error is logged under the activity's TAG, and the return skips
                    // super.handleMessage.
                    CameraLogUtils.appendErrorAndLog(e3, new StringBuilder("handleMessage: "), ((BaseActivity) this.owner).TAG);
                    return;
                }
                break;
            case 13:
                this.owner.showToastShort((String) message.obj);
                break;
        }
        super.handleMessage(message);
    }
}
