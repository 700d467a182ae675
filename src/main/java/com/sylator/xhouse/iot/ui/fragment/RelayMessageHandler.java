/*
 * Turns messages posted to the relay fragment's handler into short toasts. Code 2 shows the fixed
 * control-sent text, code 31 shows the String carried in msg.obj, and every other code gets only
 * Handler's default handling.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;

/**
 * 中继消息处理器
 * 处理UI提示消息
 */
public final class RelayMessageHandler extends Handler {
    final WifiRemoteRelayFragment relayFragment;

    public RelayMessageHandler(WifiRemoteRelayFragment fragment) {
        this.relayFragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 控制命令发送消息
            case 2:
                String controlMsg = relayFragment.getString(R.string.rf_remote_txt_control_msg_s);
                Toast.makeText(relayFragment.getActivity(), controlMsg, Toast.LENGTH_SHORT).show();
                break;
            case 31: // 显示消息中携带的文本
                // For code 31 the sender must put a String or null in obj; any other type makes
                // this cast throw.
                String controlCommandSuccess = (String) msg.obj;
                Toast.makeText(relayFragment.getActivity(), controlCommandSuccess, Toast.LENGTH_SHORT).show();
                break;
        }
        super.handleMessage(msg);
    }
}
