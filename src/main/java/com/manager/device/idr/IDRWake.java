/*
 * Wakes one IDR device and tracks the outcome in state. wakeUp and wakeUpAndSendCtrl set state to
 * IDR_AWAKEN, store a callback and issue the SDK wake call. The SDK reply arrives in
 * OnFunSDKResult, which records success or failure, updates the cached XMDevInfo state and posts
 * an IDRStateResult. Replies to device-state queries map the SDK state onto the device record. For
 * a server-only query, or for SDK state 3, they also settle the stored callback. The callback is
 * cleared after a server-only reply or by cancelWakeUp.
 */
package com.manager.device.idr;

import org.greenrobot.eventbus.EventBus;

import android.os.Message;
import android.text.TextUtils;

import com.lib.FunSDK;
import com.lib.MsgContent;
import com.lib.sdk.bean.idr.BaseRequest;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;
import com.utils.LogUtils;

public class IDRWake extends BaseRequest {
    /**
     * Values held in state. Apart from setState, this class assigns only IDR_WEAK_SUCCESS,
     * IDR_WEAK_FAILURE, IDR_NO_WEAK and IDR_AWAKEN; Sleep posts IDR_SLEEP.
     */
    public final static int IDR_WEAK_SUCCESS = 10001;
    public final static int IDR_WEAK_FAILURE = 10002;
    public final static int IDR_NO_WEAK = 10003;
    public final static int IDR_SLEEP = 10004;
    public final static int IDR_LOCAL_UN_WEAK = 10005;
    public final static int IDR_AWAKEN = 10000;

    public IDRManagerCallBack mIDRManagerCallBack;
    /**
     * Handle returned by the SDK wake call; stopWakeUp destroys it when it is nonzero.
     */
    public int wakeHandle;
    /**
     * Starts as IDR_NO_WEAK, so a fresh request reports no wake in progress.
     */
    public int state = IDR_NO_WEAK;

    public IDRWake(String sn) {
        super(sn);
    }

    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        // 唤醒结果
        if (msg.what == 5142) {
            boolean initDevState;
            // A non-negative arg1 counts as success, and so do the two listed negative codes. For
            // example, arg1 = -11301 gives IDR_WEAK_SUCCESS, while arg1 = -1 gives
            // IDR_WEAK_FAILURE.
            initDevState = msg.arg1 >= 0 || msg.arg1 == -11301 || msg.arg1 == -11318;
            if (initDevState) {
                state = IDR_WEAK_SUCCESS;
            } else {
                state = IDR_WEAK_FAILURE;
            }
            // Only a success marks the cached device with state 1 and posts an event; a failure is
            // just logged and passed to the base class.
            if (state == IDR_WEAK_SUCCESS) {
                XMDevInfo devInfo = DevDataCenter.getInstance().getDevInfo(mSN);
                if (devInfo != null) {
                    devInfo.setDevState(1);
                }
                EventBus.getDefault().post(new IDRStateResult(mSN, state));
            }
            // This request is stored in msg.obj before the base class sees the message.
            msg.obj = this;
            LogUtils.debugInfo("[APP_IDR]->", "wake up result:" + mSN + "_" + msg.arg1 + "_State_" + state);
        } else if (msg.what == 5009) {
            // 获取设备状态
            int devState = FunSDK.GetDevState(mSN, 8);
            LogUtils.debugInfo("[APP_IDR]->", "get dev state:" + mSN + " " + devState);
            XMDevInfo devInfo = DevDataCenter.getInstance().getDevInfo(mSN);
            // SDK state 1 becomes 4, 2 stays 2, 3 becomes 5, -1 becomes 0, and any other value
            // becomes 1 in the device record.
            if (devInfo != null) {
                // 将SDK返回的状态转换为设备状态
                if (devState == 1) {
                    devInfo.setDevState(4);
                } else if (devState == 2) {
                    devInfo.setDevState(2);
                } else if (devState == 3) {
                    devInfo.setDevState(5);
                } else if (devState == -1) {
                    devInfo.setDevState(0);
                } else {
                    devInfo.setDevState(1);
                }
            }
            // Sequence 1 marks a reply to getDevStateFromServer. Such a reply always resets state,
            // calls onFail with a posted event for state 3 or onSuccess otherwise, clears the
            // callback, and skips the base class.
            if (msgContent.seq == 1) {
                state = IDR_NO_WEAK;
                if (devState == 3) {
                    if (mIDRManagerCallBack != null) {
                        mIDRManagerCallBack.onFail(devState);
                    }
                    EventBus.getDefault().post(new IDRStateResult(mSN, state));
                } else {
                    if (mIDRManagerCallBack != null) {
                        mIDRManagerCallBack.onSuccess(devState);
                    }
                }
                mIDRManagerCallBack = null;
                return 0;
            }
            // For other queries, only state 3 ends the wake here: onFail runs but the callback is
            // kept. Any other state falls through to the base class.
            if (devState == 3) {
                state = IDR_NO_WEAK;
                if (mIDRManagerCallBack != null) {
                    mIDRManagerCallBack.onFail(devState);
                }
                EventBus.getDefault().post(new IDRStateResult(mSN, state));
                return 0;
            }
        }
        return super.OnFunSDKResult(msg, msgContent);
    }

    /**
     * Refuses to start when the serial number is blank or the base request is already sending;
     * otherwise it overwrites any earlier callback.
     */
    public boolean wakeUp(IDRManagerCallBack mIDRManagerCallBack) {
        if (TextUtils.isEmpty(mSN)) {
            return false;
        }
        if (isSending()) {
            return false;
        }
        state = IDR_AWAKEN;
        this.mIDRManagerCallBack = mIDRManagerCallBack;
        wakeHandle = FunSDK.DevWakeUp(mID, mSN, 0);
        System.out.println("DevWakeUp");
        LogUtils.debugInfo("[APP_IDR]->", "send_" + mSN);
        return true;
    }

    public boolean wakeUpAndSendCtrl(String ctrlData, boolean saveCtrl, IDRManagerCallBack mIDRManagerCallBack) {
        if (TextUtils.isEmpty(mSN)) {
            return false;
        }
        if (isSending()) {
            return false;
        }
        state = IDR_AWAKEN;
        this.mIDRManagerCallBack = mIDRManagerCallBack;
        // Same as wakeUp, but the SDK also receives ctrlData and the saveCtrl flag.
        wakeHandle = FunSDK.DevWakeUpExt(mID, mSN, ctrlData, saveCtrl, 0);
        System.out.println("DevWakeUpExt");
        LogUtils.debugInfo("[APP_IDR]->", "send_" + mSN);
        return true;
    }

    public boolean wakeUpDevNeedCheckDevState(IDRManagerCallBack mIDRManagerCallBack) {
        if (TextUtils.isEmpty(mSN)) {
            return false;
        }
        // The query uses sequence 0x7fffffff, so its reply never takes the seq == 1 branch. It is
        // sent even if wakeUp then returns false because a request is busy.
        FunSDK.SysGetDevState(mID, mSN, 0x7fffffff);
        return wakeUp(mIDRManagerCallBack);
    }

    /**
     * The sequence value that OnFunSDKResult treats as a server-only state query.
     */
    public final static int GET_DEV_STATE_FROM_SERVER_ONLY = 1;

    /**
     * Unlike wakeUp, this makes no busy check and leaves state unchanged until the reply arrives.
     */
    public boolean getDevStateFromServer(IDRManagerCallBack mIDRManagerCallBack) {
        if (TextUtils.isEmpty(mSN)) {
            return false;
        }
        FunSDK.SysGetDevState(mID, mSN, GET_DEV_STATE_FROM_SERVER_ONLY);
        this.mIDRManagerCallBack = mIDRManagerCallBack;
        return true;
    }

    /**
     * Drops the callback so a late reply notifies no one; the SDK wake itself keeps running, and
     * stopWakeUp is what destroys it.
     */
    public void cancelWakeUp() {
        mIDRManagerCallBack = null;
        state = IDR_NO_WEAK;
        LogUtils.debugInfo("[APP_IDR]->", "cancel wake up" + mSN);
    }

    public void stopWakeUp() {
        if (wakeHandle != 0) {
            FunSDK.DestoryObj(wakeHandle, 1);
        }
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSN() {
        return mSN;
    }
}
