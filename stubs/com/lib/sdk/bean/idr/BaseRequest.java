package com.lib.sdk.bean.idr;

import android.os.Message;

import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;

/**
 * Stand-in for the camera SDK's doorbell request base (BaseRequest): a request for one device,
 * registered with {@link FunSDK} to get its results.
 */
public class BaseRequest implements IFunSDKResult {

    public String mSN;

    public int mID;

    private boolean sending;

    public BaseRequest(String sn) {
        mSN = sn;
        mID = FunSDK.GetId(mID, this);
    }

    /**
     * Whether a request is still waiting for its result.
     */
    public boolean isSending() {
        return sending;
    }

    /**
     * A result ends the waiting.
     */
    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        sending = false;
        return 0;
    }

    /**
     * Stops getting results.
     */
    public void onDestroy() {
        sending = false;
        FunSDK.UnRegUser(mID);
    }
}
