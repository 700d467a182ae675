/*
 * Local back end. login stores the given path, sets the login type to 2 and requests the device
 * list. The first init also sets up the SDK for local storage. BaseAccountManager parses the list
 * reply from packed structs. Renames update the cached device and resend its struct; logout only
 * clears DevDataCenter.
 */
package com.manager.account;

import com.basic.ByteArrayUtils;
import com.lib.FunSDK;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;

/** 本地帐号管理类 */
public class LocalAccountManager extends BaseAccountManager {

    public String localPath;   //本地帐号路径
    /** 系统操作SDK资源单例模式 */
    public static volatile LocalAccountManager instance;
    public static LocalAccountManager getInstance(){
        if(instance == null){
            synchronized(LocalAccountManager.class){
                if(instance == null){
                    instance = new LocalAccountManager();
                }
            }
        }
        return instance;
    }



    @Override
    public boolean init() {
        // The local SDK set-up runs only on the first init and only when a path is set; every call
        // then goes on to the base handle registration.
        if (!isInit) {
            if (this.sdkManager.init() && this.localPath != null) {
                int iret = FunSDK.SysInitLocal(this.localPath);
                System.out.printf("iret:%d\n", iret);
            }
            this.isInit = true;
        }
        return super.init();
    }

    public boolean login(String localPath, OnAccountManagerListener listener) {
        this.localPath = localPath;
        listenerMap.put(5000, listener);
        this.init();
        DevDataCenter.getInstance().setLoginType(2);
        // The listener is stored under 5000, one of the ids OnFunSDKResult parses as a device
        // list; the request is sent with empty user and password.
        FunSDK.SysGetDevList(handle, "", "", 0);
        return true;
    }

    @Override
    public void logout() {
        DevDataCenter.getInstance().clear();
    }

    @Override
    public void modifyDevName(String sn, String name, OnAccountManagerListener listener) {
        // Renames the cached device before the SDK call; for an unknown serial only the listener
        // is registered.
        listenerMap.put(5005, listener);
        XMDevInfo devInfo = DevDataCenter.getInstance().getDevInfo(sn);
        if (devInfo != null) {
            devInfo.setDevName(name);
            FunSDK.SysChangeDevInfo(handle, ByteArrayUtils.ObjToBytes(devInfo.getSdbDevInfo()), "", "", 0);
        }
    }
}
