package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.GroupDeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;

import firmware.update.HexUtils;

/**
 * Control buttons of the group detail rows. The tapped button and the row's device type give the
 * key and value sent through sendDeviceControl, with the button text as the operation label; the
 * codes follow the device detail screens. An NB lock opens the unlock confirmation instead.
 */
public final class GroupDeviceItemClickListener implements ItemClickListener {
    final GroupDetailActivityHandler handler;

    public GroupDeviceItemClickListener(GroupDetailActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(View view, int position) {
        GroupDetailActivity activity = handler.groupDetailActivity;
        // A stale position (-1 while a row is removed) does nothing.
        if (position < 0 || position >= GroupDetailActivity.getDeviceInfoList(activity).size()) {
            return;
        }
        GroupDeviceInfo info = GroupDetailActivity.getDeviceInfoList(activity).get(position);
        String type = info.getDeviceType();
        String text = view instanceof TextView ? ((TextView) view).getText().toString().trim() : "";
        int id = view.getId();
        // Light panels: one on/off pair per switch channel.
        if (id == R.id.tv_class1_on_1 || id == R.id.tv_class2_on_1) {
            send(info, text, "Switch_1", 1);
        } else if (id == R.id.tv_class1_off_1 || id == R.id.tv_class2_off_1) {
            send(info, text, "Switch_1", 0);
        } else if (id == R.id.tv_class1_on_2 || id == R.id.tv_class2_on_2) {
            send(info, text, "Switch_2", 1);
        } else if (id == R.id.tv_class1_off_2 || id == R.id.tv_class2_off_2) {
            send(info, text, "Switch_2", 0);
        } else if (id == R.id.tv_class2_on_3) {
            send(info, text, "Switch_3", 1);
        } else if (id == R.id.tv_class2_off_3) {
            send(info, text, "Switch_3", 0);
        } else if (id == R.id.tv_class3_btn_1) {
            sendFourKey(info, text, 0);
        } else if (id == R.id.tv_class3_btn_2) {
            sendFourKey(info, text, 1);
        } else if (id == R.id.tv_class3_btn_3) {
            sendFourKey(info, text, 2);
        } else if (id == R.id.tv_class3_btn_4) {
            sendFourKey(info, text, 3);
        } else if (id == R.id.tv_class4_btn1) {
            sendRemoteKey(info, text, 0);
        } else if (id == R.id.tv_class4_btn2) {
            sendRemoteKey(info, text, 1);
        } else if (id == R.id.tv_class4_btn3) {
            sendRemoteKey(info, text, 2);
        } else if (id == R.id.tv_class4_btn4) {
            sendRemoteKey(info, text, 3);
        } else if (id == R.id.tv_class4_btn5) {
            sendRemoteKey(info, text, 4);
        } else if (id == R.id.tv_class4_btn6) {
            sendRemoteKey(info, text, 5);
        } else if (id == R.id.tv_class4_btn7) {
            sendRemoteKey(info, text, 6);
        } else if (id == R.id.tv_class4_btn8) {
            sendRemoteKey(info, text, 7);
        } else if (id == R.id.tv_class5_btn1) {
            if ("NB_LOCK".equals(type)) {
                GroupDetailActivity.showUnlockDialog(activity, info);
            } else if ("WIFI_CONTROL".equals(type)) {
                // The power key always sends 1; the device toggles itself.
                send(info, text, "Switch_1", 1);
            }
        }
    }

    /**
     * Open/stop/close panels send codes on Switch_1 in button order; switch types send open and
     * close on Switch_1 and lock and unlock on Lock.
     */
    private void sendFourKey(GroupDeviceInfo info, String text, int index) {
        String type = info.getDeviceType();
        if ("RF_ODC".equals(type)) {
            send(info, text, "Switch_1", new int[]{0, 3, 1, 2}[index]);
        } else if ("RF_CC".equals(type) || "RF_OW".equals(type) || "RF_SW".equals(type) || "RF_SDC".equals(type)) {
            send(info, text, "Switch_1", new int[]{1, 2, 0, 3}[index]);
        } else {
            send(info, text, index < 2 ? "Switch_1" : "Lock", index % 2 == 0 ? 1 : 0);
        }
    }

    /**
     * Remote keys press the property shown on the button. WIFI_RF_CONTROL buttons stand for
     * Switch_1 to Switch_8 and flip that switch's current value.
     */
    private void sendRemoteKey(GroupDeviceInfo info, String text, int index) {
        if (info.getProperties() == null) {
            return;
        }
        if ("WIFI_RF_CONTROL".equals(info.getDeviceType())) {
            String key = "Switch_" + (index + 1);
            for (PropertyVo propertyVo : info.getProperties()) {
                if (TextUtils.equals(propertyVo.key, key)) {
                    send(info, text, key, HexUtils.toInt(propertyVo.value) == 1 ? 0 : 1);
                    return;
                }
            }
        } else if (index < info.getProperties().size()) {
            send(info, text, info.getProperties().get(index).key, 1);
        }
    }

    private void send(GroupDeviceInfo info, String text, String name, int value) {
        Long hostId = TextUtils.isEmpty(info.getHostId()) ? null : Long.valueOf(info.getHostId());
        handler.groupDetailActivity.sendDeviceControl(info.getId(), hostId, info.getDeviceType(), text, name, value);
    }
}
