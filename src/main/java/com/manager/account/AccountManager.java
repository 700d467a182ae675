/*
 * Routes login and device operations to one of two account back ends, the server-account manager
 * or the local manager, through the shared curManager field. getInstance builds the singleton
 * lazily. While no back end is chosen, it picks one from DevDataCenter's login mode, but only if
 * that back end already reports it is initialised. Each login method switches back ends: it
 * uninitialises the other one, starts the request on the chosen singleton and makes it current.
 * Write calls then delegate to curManager and throw a RuntimeException while it is null, read-only
 * getters return 0, null or an empty list, and the state-update methods fall back to the local
 * manager.
 */
package com.manager.account;

import com.manager.account.BaseAccountManager.OnAccountManagerListener;
import com.manager.account.BaseAccountManager.OnDevStateListener;
import com.manager.base.BaseManager;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号管理类
 */
public class AccountManager extends BaseManager implements AccountInterface{

    /**
     * Back end that every delegating call uses; it stays null until getInstance finds an
     * initialised back end or a login method runs.
     */
    public BaseAccountManager curManager;
    /**
     * The two back-end references are kept so unInit and the login switches can uninitialise
     * whichever back end is not in use.
     */
    public LocalAccountManager localManager;
    public XMAccountManager xmManager;

    /** 系统操作SDK资源单例模式 */
    public static volatile AccountManager instance;
    /**
     * Double-checked locking creates the single instance. The back-end selection below runs
     * outside the lock on every call, so curManager can still be filled on a later call once the
     * back end's isInit turns true. Example: logged in by account but the server manager is not
     * yet initialised, so curManager stays null and write calls throw until a later getInstance or
     * a login method sets it.
     */
    public static AccountManager getInstance(){
        if(instance == null){
            synchronized(BaseAccountManager.class){
                if(instance == null){
                    instance = new AccountManager();
                }
            }
        }
        if(instance.curManager == null){
            if(DevDataCenter.getInstance().isLoginByAccount()){
                XMAccountManager accountManager = XMAccountManager.getInstance();
                if(accountManager.isInit()){
                    instance.xmManager = accountManager;
                    instance.curManager = accountManager;
                }
            }else{
                LocalAccountManager localAccountManager = LocalAccountManager.getInstance();
                if(localAccountManager.isInit()){
                    instance.localManager = localAccountManager;
                    instance.curManager = localAccountManager;
                }
            }
        }
        return instance;
    }

    /**
     * Only flags the facade as initialised; no SDK work happens here.
     */
    @Override
    public boolean init() {
        isInit = true;
        return true;
    }

    /**
     * Uninitialises every back end that has been created but leaves curManager pointing at the
     * current one.
     */
    @Override
    public void unInit() {
        if(xmManager != null){
            xmManager.unInit();
        }
        if(localManager != null){
            localManager.unInit();
        }
        isInit = false;
    }

    /**
     * 登录帐号获取验证码和帐号远程管理
     * @param username  帐号
     * @param listener  操作监听器
     */
    public XMAccountManager getCodeForAccountLogin(String username, OnAccountManagerListener listener){
        // Each login path keeps the same order: mark the facade initialised, shut down the local
        // back end (which clears its SDK listener, listeners and device list), issue the
        // asynchronous request, then make the server back end current. curManager is switched
        // before the reply arrives, so calls made in between already reach the new back end.
        init();
        if(localManager != null){
            localManager.unInit();
        }
        xmManager = XMAccountManager.getInstance();
        xmManager.sendCodeForAccountLogin(username, listener);
        curManager = xmManager;
        return xmManager;
    }

    /**
     * 登录帐号和帐号远程管理
     * @param username  帐号
     * @param password  密码
     * @param loginType 登录类型
     * @param listener  操作监听器
     */
    public XMAccountManager xmLogin(String username, String password, int loginType, OnAccountManagerListener listener){
        init();
        if(localManager != null){
            localManager.unInit();
        }
        xmManager = XMAccountManager.getInstance();
        xmManager.login(username, password, loginType, listener);
        curManager = xmManager;
        return xmManager;
    }

    /**
     * 登录帐号和帐号远程管理
     * @param username  帐号
     * @param code  验证码
     * @param loginType 登录类型
     * @param listener  操作监听器
     */
    public XMAccountManager xmLoginByCode(String username, String code, int loginType, OnAccountManagerListener listener){
        init();
        if(localManager != null){
            localManager.unInit();
        }
        xmManager = XMAccountManager.getInstance();
        xmManager.loginByCode(username, code, loginType, listener);
        curManager = xmManager;
        return xmManager;
    }

    /**
     * 第三方登陆
     * @param type 登陆类型
     */
    public XMAccountManager xmLoginByUnionId(String uid, String ukey, int type, OnAccountManagerListener listener){
        init();
        if(localManager != null){
            localManager.unInit();
        }
        xmManager = XMAccountManager.getInstance();
        xmManager.loginByUnionId(uid, ukey, type, listener);
        curManager = xmManager;
        return xmManager;
    }

    /**
     * 本地帐号登录
     * @param account 帐号
     * @param listener 操作监听器
     */
    public LocalAccountManager localLogin(String account, OnAccountManagerListener listener){
        // Mirror of the server logins: the server back end is uninitialised first, then
        // LocalAccountManager.login stores the account as its local path and requests the device
        // list.
        init();
        if(xmManager != null){
            xmManager.unInit();
        }
        localManager = LocalAccountManager.getInstance();
        localManager.login(account, listener);
        curManager = localManager;
        return localManager;
    }

    /**
     * 获取登录类型
     */
    public int getLoginType(){
        // LocalAccountManager.login sets this value to 2 and BaseAccountManager.unInit resets it
        // to 0.
        return DevDataCenter.getInstance().getLoginType();
    }

    @Override
    public void addDev(XMDevInfo devInfo, OnAccountManagerListener listener) {
        // Write operations need a chosen back end and fail fast with an exception when none is
        // set; the same check guards every write call below.
        if(curManager != null){
            curManager.addDev(devInfo, listener);
        }else{
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
    }

    /**
     * 添加设备
     * @param deleteOthers 是否删除其他的登录
     * @param listener 操作监听器
     */

    @Override
    public void addDev(XMDevInfo devInfo, boolean deleteOthers, OnAccountManagerListener listener) {
        if(curManager != null){
            curManager.addDev(devInfo, deleteOthers, listener);
        }else{
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
    }

    @Override
    public void deleteDev(String devId, OnAccountManagerListener listener) {
        if(curManager != null){
            curManager.deleteDev(devId, listener);
        }else{
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
    }

    /**
     * 退出登录
     */
    @Override
    public void logout() {
        if(curManager != null){
            curManager.logout();
        }else{
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
    }

    @Override
    public void sortDevList(List<String> sortList) {
        if(curManager != null){
            curManager.sortDevList(sortList);
        }else{
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
    }

    /**
     * 获取在线设备个数
     */
    @Override
    public int getOnlineDevCount() {
        // Read-only queries do not throw; with no back end they return a neutral value, 0 here.
        if(curManager!=null) {
            return curManager.getOnlineDevCount();
        }
        return 0;
    }


    /**
     * 从服务器更新设备列表中所有设备的状态
     * @param listener 操作监听器
     */
    @Override
    public void updateAllDevStateFromServer(List<String> onLineStates, OnDevStateListener listener) {
        // State refreshes never throw: with no back end chosen they adopt the local manager and
        // call its init, which obtains an SDK handle and adds the state listener, before sending
        // the request.
        if(curManager != null){
            curManager.updateAllDevStateFromServer(onLineStates, listener);
        }else{
            localManager = LocalAccountManager.getInstance();
            curManager = localManager;
            curManager.init();
            curManager.updateAllDevStateFromServer(onLineStates, listener);
        }
    }

    /**
     * 更新设备状态
     * @param listener 操作监听器
     * @param devSns   设备序列号
     */

    @Override
    public void updateDevStateFromServer(OnDevStateListener listener, String devSns) {
        // Same fallback as the bulk refresh, for one serial or a joined list of serials.
        if(curManager != null){
            curManager.updateDevStateFromServer(listener, devSns);
        }else{
            localManager = LocalAccountManager.getInstance();
            curManager = localManager;
            curManager.init();
            curManager.updateDevStateFromServer(listener, devSns);
        }
    }

    /**
     * 获取设备信息（没有返回NULL）
     * @param devId 设备序列号
     */
    @Override
    public XMDevInfo getDevInfo(String devId) {
        // Returns null both for an unknown serial and when no back end is chosen.
        if(curManager!=null){
            return curManager.getDevInfo(devId);
        }
        return null;
    }

    /**
     * 获取设备状态
     * @param devId 设备序列号
     */
    @Override
    public int getDevState(String devId) {
        // 0 is also the value a device gets when it is reported offline, so callers cannot tell
        // "no back end" from "offline".
        if(curManager!=null){
            return curManager.getDevState(devId);
        }
        return 0;
    }

    /**
     * 获取设备列表
     */
    @Override
    public List<String> getDevList() {
        if(curManager!=null){
            return curManager.getDevList();
        }
        // A fresh list each time, so changes to it affect no stored device list.
        return new ArrayList<>();
    }

    @Override
    public void setIsSortByLocalDevList(boolean isSortByLocalDevList) {
        if(curManager != null){
            curManager.setIsSortByLocalDevList(isSortByLocalDevList);
        }else{
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
    }

    @Override
    public void setLocalSortDevList(List<String> localSortDevList) {
        if(curManager != null){
            curManager.setLocalSortDevList(localSortDevList);
        }else{
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
    }

    /**
     * May be null before any login or successful getInstance selection.
     */
    public BaseAccountManager getCurAccountManager(){
        return curManager;
    }

    @Override
    public void modifyDevName(String sn, String name, OnAccountManagerListener listener) {
        if(curManager != null){
            curManager.modifyDevName(sn, name, listener);
        }else{
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
    }
}
