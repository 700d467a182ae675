/*
 * Handler for the lock detail screen that runs on the looper of the thread that constructs it. It
 * applies refreshed lock data to the activity's views and shows errors as toasts. On an expired
 * login it clears the stored credentials and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.SmartLockVo;

import org.json.JSONObject;

public final class LockDetailHandler extends Handler {

    public LockDetailHandler(LockDetailActivity lockDetailActivity)
    {
        super();
        this.lockDetailActivity = lockDetailActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                //刷新具体门锁信息成功
                String response = (String) msg.obj;
                try {
                    // Any failure here, such as a bad JSON body or a null response, becomes a
                    // code-5 message on the activity's handler, so it is reported like a server
                    // error.
                    String infoStr = new JSONObject(response).getString("smartLock");
                    LockDetailActivity.setSmartLock(lockDetailActivity, LockDetailActivity.getGson(lockDetailActivity).fromJson(infoStr, SmartLockVo.class));
                    // fromJson can yield null, so the views are updated only for a parsed lock;
                    // the alias also serves as the bar title.
                    if (LockDetailActivity.getSmartLock(lockDetailActivity) != null) {
                        LockDetailActivity.getTvName(lockDetailActivity).setText(LockDetailActivity.getSmartLock(lockDetailActivity).getAlias());
                        LockDetailActivity.getTvNo(lockDetailActivity).setText(LockDetailActivity.getSmartLock(lockDetailActivity).getSmartLockNo());
                        lockDetailActivity.setBarTitle(LockDetailActivity.getSmartLock(lockDetailActivity).getAlias());
                    }
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(LockDetailActivity.getHandler(lockDetailActivity), e.getMessage(), 5);
                }
                break;
            case 5:

                //刷新具体门锁信息失败
                String errorMsg = (String) msg.obj;
                lockDetailActivity.showToastShort(errorMsg);
                break;
            case 10000123:
                //登录过期
                String logoutMsg = (String) msg.obj;
                Toast.makeText(lockDetailActivity, logoutMsg, Toast.LENGTH_SHORT).show();
                // Token and userId are blanked rather than removed, and commit writes them
                // synchronously before logout runs.
                LockDetailActivity.getEditor(lockDetailActivity).putString("token", "");
                LockDetailActivity.getEditor(lockDetailActivity).putString("userId", "");
                LockDetailActivity.getEditor(lockDetailActivity).commit();
                CommonUtils.logout(lockDetailActivity);
                break;
        }
        // The base Handler.handleMessage does nothing, so this call does not change what any
        // branch did.
        super.handleMessage(msg);
    }

    final LockDetailActivity lockDetailActivity;
}
