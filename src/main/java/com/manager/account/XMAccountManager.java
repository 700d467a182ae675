/*
 * A singleton account manager that drives the FunSDK account and login calls. Each public call
 * keeps its listener in listenerMap under a fixed message id, such as 5000 for a password login.
 * It then runs init so the SDK is set up, and starts the FunSDK request with the shared handle.
 * Login calls keep the user name, password and login type in the public fields and mark the device
 * data center as logged in by account. modifyDevName reuses those fields as credentials. logout
 * clears the fields and the data center.
 */
package com.manager.account;

import com.basic.ByteArrayUtils;
import com.lib.FunSDK;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;

/** 云帐号管理类 */
public class XMAccountManager extends BaseAccountManager {

    public String userName;
    public String password;
    public int loginType;
    /** 系统操作SDK资源单例模式 */
    public static volatile XMAccountManager instance;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the lock, and the second null check stops two threads that both saw null from each
     * creating one.
     */
    public static XMAccountManager getInstance() {
        if (instance == null) {
            synchronized (XMAccountManager.class) {
                if (instance == null) {
                    instance = new XMAccountManager();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean init() {
        // isInit makes sdkManager.init run only on the first call, while super.init still runs on
        // every call.
        if (!isInit) {
            this.sdkManager.init();
            this.isInit = true;
        }
        return super.init();
    }

    /**
     * 帐号密码登录，结果随设备列表（5000）返回
     */
    public boolean login(String userName, String password, int loginType, OnAccountManagerListener listener) {
        this.userName = userName;
        this.password = password;
        this.loginType = loginType;
        // put replaces any listener already stored under 5000, so only the latest login's listener
        // is kept.
        listenerMap.put(5000, listener);
        this.init();
        DevDataCenter.getInstance().setLoginType(DevDataCenter.LOGIN_BY_ACCOUNT);
        FunSDK.SysGetDevList(handle, userName, password, loginType);
        return true;
    }

    /**
     * 验证码登录，结果随设备列表（5077）返回
     */
    public boolean loginByCode(String userName, String code, int loginType, OnAccountManagerListener listener) {
        this.userName = userName;
        // A code login has no password, so this stays null and modifyDevName then passes null as
        // the password.
        this.password = null;
        this.loginType = loginType;
        listenerMap.put(5077, listener);
        this.init();
        DevDataCenter.getInstance().setLoginType(DevDataCenter.LOGIN_BY_ACCOUNT);
        FunSDK.SysGetDevListByCode(handle, userName, code, loginType);
        return true;
    }

    /**
     * 第三方登录，结果随设备列表（5093）返回
     */
    public boolean loginByUnionId(String uid, String ukey, int type, OnAccountManagerListener listener) {
        this.userName = uid;
        this.password = null;
        this.loginType = type;
        listenerMap.put(5093, listener);
        this.init();
        DevDataCenter.getInstance().setLoginType(DevDataCenter.LOGIN_BY_ACCOUNT);
        FunSDK.SysGetDevListByUnionId(handle, uid, ukey, type, 0);
        return true;
    }

    /**
     * 获取登录验证码
     */
    public boolean sendCodeForAccountLogin(String userName, OnAccountManagerListener listener) {
        // Unlike the login calls, this leaves userName, password and loginType unchanged.
        listenerMap.put(5078, listener);
        this.init();
        FunSDK.SysSendCodeForLogin(handle, userName, 0);
        return true;
    }

    /**
     * 注册帐号
     */
    public boolean register(String userName, String password, OnAccountManagerListener listener) {
        listenerMap.put(5010, listener);
        this.init();
        FunSDK.SysRegUserToXM(handle, userName, password, 0);
        return true;
    }

    @Override
    public void logout() {
        // The SDK logout is sent while the handle is still in use, and after that the kept
        // credentials and cached devices are dropped.
        FunSDK.SysLogout(handle, 0);
        userName = null;
        password = null;
        DevDataCenter.getInstance().clear();
        DevDataCenter.getInstance().setLoginType(DevDataCenter.LOGIN_NONE);
    }

    @Override
    public void modifyDevName(String sn, String name, OnAccountManagerListener listener) {
        listenerMap.put(5005, listener);
        // An sn that is not in the data center sends no request at all.
        XMDevInfo devInfo = DevDataCenter.getInstance().getDevInfo(sn);
        if (devInfo != null) {
            // The cached XMDevInfo is renamed in place before the request, so the cache holds the
            // new name whatever the reply is.
            devInfo.setDevName(name);
            FunSDK.SysChangeDevInfo(handle, ByteArrayUtils.ObjToBytes(devInfo.getSdbDevInfo()), userName, password, 0);
        }
    }
}
