package com.lib;

import android.os.Message;

/**
 * Stand-in for the camera SDK's result callback (IFunSDKResult): {@code msg.what} is the result's
 * message id, {@code msg.arg1} its result (negative on failure).
 */
public interface IFunSDKResult {

    int OnFunSDKResult(Message msg, MsgContent msgContent);
}
