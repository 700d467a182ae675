/*
 * Singleton facade for the camera cloud calls. Each method hands its arguments to
 * HttpMethods.getInstance() and returns at once, and results arrive through the
 * SubscriberListener. Two methods fill in fixed values for the caller: ThirdLogin2 passes true for
 * the extra login flag, and deviceBindMaster passes 0L and false.
 */
package com.p2p.core.P2PSpecial;

import com.cydara.entity.DeviceBindMasterResult;
import com.cydara.entity.GetSharedDeviceInfoResult;
import com.cydara.entity.LockDeviceBindMasterResult;
import com.cydara.entity.OptionDeviceResult;
import com.cydara.http.HttpMethods;
import com.cydara.request.MasterDeviceSync;
import com.cydara.subscribers.SubscriberListener;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/**
 * The camera cloud calls the camera screens make, passed on to HttpMethods.
 */
public class HttpSend {
    /**
     * Created when the class loads; getInstance always returns this one object.
     */
    private static final HttpSend INSTANCE = new HttpSend();

    public static HttpSend getInstance() {
        return INSTANCE;
    }

    /**
     * Logs into the camera cloud with a third-party account (the default-login request).
     */
    public void ThirdLogin2(String option, String unionID, String user, String userPwd, String storeID,
                            String ThirdType, String NickName, String AnonymousId, SubscriberListener subscriberListener)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Only the fixed true is added to the caller's arguments, and the declared exceptions pass
        // through to the caller.
        HttpMethods.getInstance().ThirdLogin(option, unionID, user, userPwd, storeID, ThirdType, NickName, AnonymousId,
                true, subscriberListener);
    }

    public void getSharedDeviceInfo(String inviteCode, String modifyTime,
                                    SubscriberListener<GetSharedDeviceInfoResult> subscriberListener) {
        HttpMethods.getInstance().getSharedDeviceInfo(inviteCode, modifyTime, subscriberListener);
    }

    public void deleteDevice(String deviceId, String modifyTime, SubscriberListener<OptionDeviceResult> subscriberListener) {
        HttpMethods.getInstance().deleteDevice(deviceId, modifyTime, subscriberListener);
    }

    public void lockDeviceBindMaster(String deviceId, SubscriberListener<LockDeviceBindMasterResult> subscriberListener) {
        HttpMethods.getInstance().lockDeviceBindMaster(deviceId, subscriberListener);
    }

    /**
     * Binds the camera to the account; it is not bound over 4G and no key id is given.
     */
    public void deviceBindMaster(MasterDeviceSync masterDeviceSync, int isSupport,
                                 SubscriberListener<DeviceBindMasterResult> subscriberListener) {
        HttpMethods.getInstance().deviceBindMaster(masterDeviceSync, 0L, isSupport, false, subscriberListener);
    }
}
