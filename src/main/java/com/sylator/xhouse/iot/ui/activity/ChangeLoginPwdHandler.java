/*
 * Reacts to results of the change-password request by message code. Code 0 shows a fixed string
 * and logs out. Code 1 shows the text carried in msg.obj. Code 10000123 logs out without a toast.
 * Any other code is ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

// 处理后台请求返回的数据
public final class ChangeLoginPwdHandler extends Handler {
    final ChangeLoginPwdActivity changeLoginPwdActivity;

    public ChangeLoginPwdHandler(ChangeLoginPwdActivity changeLoginPwdActivity) {
        this.changeLoginPwdActivity = changeLoginPwdActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        if (what != 0) {
            if (what != 1) {
                if (what == 10000123) {
                    CommonUtils.logout(changeLoginPwdActivity);
                }
            } else {// 显示返回的消息
                // msg.obj must be a String for code 1, or the cast throws.
                changeLoginPwdActivity.showToastShort((String) msg.obj);
            }

        } else {
            // 提示后退出登录
            String obj = (String) msg.obj;
            changeLoginPwdActivity.showToastShort(changeLoginPwdActivity.getString(R.string.register_txt_passwor_s));
            CommonUtils.logout(changeLoginPwdActivity);
        }

        super.handleMessage(msg);
    }
}
