/*
 * Handles a tap on the relay's trigger button: vibration feedback first, then a TRANS_BRAND
 * command for the first button in the fragment's remote list, labelled with that button's name.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.Build;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.RemoteControButtonVo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 触发按钮点击监听器
 * 处理触发按钮的点击事件
 */
public final class RemoteTriggerClickListener
implements View.OnClickListener {
    //WifiRemoteRelayFragment的引用，用于访问其成员变量和方法
    final WifiRemoteRelayFragment relayFragment;



    /**
     * 构造函数
     * @param relayFragment WifiRemoteRelayFragment实例
     */
    public RemoteTriggerClickListener(WifiRemoteRelayFragment relayFragment) {
        this.relayFragment = relayFragment;
    }

    /**
     * 触发按钮点击事件处理方法
     * @param v 点击的视图
     */
    public final void onClick(View v) {
        // 执行震动反馈
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above the fragment's prepared vibe is used; older devices get a plain
            // 70 ms vibration.
            relayFragment.vibrator.vibrate(relayFragment.vibe);
        } else {
            relayFragment.vibrator.vibrate(70L);
        }
        // 构建触发命令
        JSONObject object = new JSONObject();
        try {
            // 设置命令类型
            object.put("type", "TRANS_BRAND");
            // 构建命令对象，包含开关ID
            JSONObject send = new JSONObject();
            // Reads the first entry of the remote list, so the list must hold at least one button
            // or get(0) throws; the result is {"type":"TRANS_BRAND","object":{"switchId":…}}.
            send.put("switchId", ((RemoteControButtonVo) WifiRemoteRelayFragment.getRemoteList(relayFragment).get(0)).getSwitchId());
            // 将命令对象添加到主命令中
            object.put("object", send);
        } catch (JSONException e) {
            // After a JSON error the partly built object is still sent below.
            e.printStackTrace();
        }
        // 发送触发命令
        WifiRemoteRelayFragment.sendRemoteCode(relayFragment, object,
                ((RemoteControButtonVo) WifiRemoteRelayFragment.getRemoteList(relayFragment).get(0)).getButtonName() + "-" + relayFragment.getResources().getString(R.string.wifi_control_detail_txt_triggering_btn));
    }
}
