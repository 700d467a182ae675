package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

/**
 * Runs the battery settings screen's messages. what 6 is a raw device frame, 7 a cloud reply whose
 * "result" holds the frame (with no obj it is a failed write), 31 a failed request and 10000123
 * an expired login.
 */
public final class SunBatterMessageHandler extends Handler {
    final SmartSetSunBatterActivity activity;

    public SunBatterMessageHandler(SmartSetSunBatterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 6:
                showFrame((String) msg.obj);
                break;
            case 7:
                if (msg.obj == null) {
                    activity.hindProDialog();
                    activity.showToastShort(activity.getString(R.string.GIZ_OPENAPI_SEND_COMMAND_FAILED));
                    break;
                }
                try {
                    showFrame(new JSONObject((String) msg.obj).optString("result"));
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.hindProDialog();
                }
                break;
            case 31:
                activity.hindProDialog();
                if (msg.obj != null) {
                    activity.showToastShort((String) msg.obj);
                }
                break;
            case 10000123:
                activity.showToastShort((String) msg.obj);
                CommonUtils.logout(activity);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

    /**
     * A "0F" frame means the device must be added first. A "56" frame carries, after the 4-byte
     * device id and the sub-command, the battery type, the four thresholds in millivolts (two
     * bytes each) and the battery mode, in the order the set command sends them.
     */
    final void showFrame(String frame) {
        if (frame == null || "".equals(frame)) {
            return;
        }
        if (frame.startsWith("0F") || frame.startsWith("0f")) {
            activity.showToastShort(activity.getString(R.string.bluetooth_txt_device_init_need_add));
            activity.cancelConnectTimer();
            if (SmartSetSunBatterActivity.getConnectDialog(activity) != null) {
                SmartSetSunBatterActivity.getConnectDialog(activity).dismiss();
            }
            return;
        }
        if (!frame.startsWith("56")) {
            return;
        }
        activity.hindProDialog();
        if (frame.length() < 32) {
            return;
        }
        activity.batterType = CommonUtils.hexToInt(frame.substring(12, 14));
        activity.quickcharge = CommonUtils.hexToInt(frame.substring(14, 18)) / 1000.0;
        activity.endcharge = CommonUtils.hexToInt(frame.substring(18, 22)) / 1000.0;
        activity.useendcharge = CommonUtils.hexToInt(frame.substring(22, 26)) / 1000.0;
        activity.regainusecharge = CommonUtils.hexToInt(frame.substring(26, 30)) / 1000.0;
        activity.battermode = CommonUtils.hexToInt(frame.substring(30, 32));
        activity.radio1.setChecked(activity.batterType == 1);
        activity.radio2.setChecked(activity.batterType == 2);
        activity.ll_batter1.setVisibility(activity.batterType == 1 ? View.VISIBLE : View.GONE);
        activity.et_quick_charger.setText(String.valueOf(activity.quickcharge));
        activity.et_end_charger.setText(String.valueOf(activity.endcharge));
        activity.et_end_use_elect.setText(String.valueOf(activity.useendcharge));
        activity.et_regain_elect.setText(String.valueOf(activity.regainusecharge));
    }
}
