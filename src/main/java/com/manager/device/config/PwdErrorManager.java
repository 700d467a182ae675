/*
 * Declares only the callback that tells the caller a request may be resent.
 */
package com.manager.device.config;

/**
 * 设备密码错误的处理：重新输入密码后再发送请求
 */
public class PwdErrorManager {

    public interface OnRepeatSendMsgListener {

        /**
         * 密码已重新设置，可再发送请求
         */
        void onSendMsg(int msgId);
    }
}
