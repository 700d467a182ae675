/*
 * Sends an SDK sleep command for one device and at once posts an IDR_SLEEP IDRStateResult without
 * waiting for a reply, then tears the request down with onDestroy. The two sleep overloads differ
 * only in the delay value the event carries.
 */
package com.manager.device.idr;

import org.greenrobot.eventbus.EventBus;

import com.lib.FunSDK;
import com.lib.sdk.bean.idr.BaseRequest;
import com.utils.LogUtils;

public class Sleep extends BaseRequest {
    public IDRManagerCallBack mIDRManagerCallBack;
    public int sleepCountDown;

    public Sleep(String sn) {
        super(sn);
    }

    public boolean sleep(IDRManagerCallBack mIDRManagerCallBack) {
        // The request is refused while the base request is already sending; the callback is stored
        // but no reply to it is awaited here.
        if (isSending()) {
            return false;
        }
        this.mIDRManagerCallBack = mIDRManagerCallBack;
        FunSDK.DevSleep(mID, mSN, 0);
        LogUtils.debugInfo("[APP_IDR]->", "Dev Sleep:" + mSN);
        EventBus.getDefault().post(new IDRStateResult(mSN, IDRWake.IDR_SLEEP));
        onDestroy();
        return true;
    }

    public boolean sleep(IDRManagerCallBack mIDRManagerCallBack, int countdown) {
        if (isSending()) {
            return false;
        }
        this.mIDRManagerCallBack = mIDRManagerCallBack;
        FunSDK.DevSleep(mID, mSN, 0);
        LogUtils.debugInfo("[APP_IDR]->", "Dev Sleep:" + mSN);
        // countdown becomes the event's delay value in place of the default 5000; sleepCountDown
        // is left unchanged.
        EventBus.getDefault().post(new IDRStateResult(mSN, IDRWake.IDR_SLEEP, countdown));
        onDestroy();
        return true;
    }

    public int getSleepCountDown() {
        return sleepCountDown;
    }

    public void setSleepCountDown(int count) {
        this.sleepCountDown = count;
    }
}
