/*
 * Single shared entry point for device account operations. It forwards each call to whichever
 * account manager the last login chose, local or XM. Every login method marks this object
 * initialised, shuts down the other manager if it exists, logs in through the chosen one and
 * records it as current. Later device list, add, delete, rename and state calls then go to that
 * manager. Calls that change things throw when no manager is current; reads return 0, null or an
 * empty list, and the two state-update methods fall back to the local manager.
 */
package com.sylator.xhouse.iot.jiefeng;

import com.manager.account.AccountInterface;
import com.manager.account.BaseAccountManager;
import com.manager.account.LocalAccountManager;
import com.manager.account.XMAccountManager;
import com.manager.base.BaseManager;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Describе：设备对外接口
 */
public class AccountManager extends BaseManager implements AccountInterface{
    private XMAccountManager xmAccountManager;
    private LocalAccountManager localAccountManager;
    /**
     * Created lazily by getInstance; the constructor is private, so getInstance is the only way to
     * get it.
     */
    private static AccountManager accountManager;

    /**
     * Starts as the local manager so the forwarding methods work before any login; each login
     * method replaces it.
     */
    private BaseAccountManager curAccountManager = LocalAccountManager.getInstance();

    private AccountManager() {
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from each creating one. The lock is the BaseAccountManager class
     * object.
     */
    public static AccountManager getInstance() {
        if (accountManager == null) {
            synchronized (BaseAccountManager.class) {
                if (accountManager == null) {
                    accountManager = new AccountManager();
                }
            }
        }
        return accountManager;
    }

    public LocalAccountManager localLogin(String id, BaseAccountManager.OnAccountManagerListener
            listener) {
        // init only sets this object's isInit flag and does not start either account manager.
        this.init();

        // Shutting down the XM manager leaves only one manager active. The field stays null until
        // an XM login or code request, so this step is then skipped.
        if (xmAccountManager != null) {
            xmAccountManager.unInit();
        }

        // The field is filled from getInstance here, so it is non-null only after the first local
        // login.
        localAccountManager = LocalAccountManager.getInstance();
        localAccountManager.login(id, listener);
        curAccountManager = localAccountManager;
        return localAccountManager;
    }

    /**
     * Mirrors localLogin with the roles swapped: the local manager is shut down, and the XM
     * manager logs in with user name, password and server and becomes current.
     */
    public XMAccountManager xmLogin(String userName, String password, int server,
                                    BaseAccountManager.OnAccountManagerListener listener) {
        this.init();

        if (localAccountManager != null) {
            localAccountManager.unInit();
        }

        xmAccountManager = XMAccountManager.getInstance();
        xmAccountManager.login(userName, password, server, listener);
        curAccountManager = xmAccountManager;
        return xmAccountManager;
    }

    /**
     * Same switch to the XM manager as xmLogin, but the login uses a phone number and verification
     * code.
     */
    public XMAccountManager xmLoginByCode(String phone, String phoneCode, int server, BaseAccountManager.OnAccountManagerListener listener) {
        this.init();

        if (localAccountManager != null) {
            localAccountManager.unInit();
        }

        xmAccountManager = XMAccountManager.getInstance();
        xmAccountManager.loginByCode(phone, phoneCode, server, listener);
        curAccountManager = xmAccountManager;
        return xmAccountManager;
    }

    /**
     * Same switch as xmLogin, with the login going through loginByUnionId using the same
     * arguments.
     */
    public XMAccountManager xmLoginByUnionId(String userName, String password, int server,
                                    BaseAccountManager.OnAccountManagerListener listener) {
        this.init();

        if (localAccountManager != null) {
            localAccountManager.unInit();
        }

        xmAccountManager = XMAccountManager.getInstance();
        xmAccountManager.loginByUnionId(userName, password, server, listener);
        curAccountManager = xmAccountManager;
        return xmAccountManager;
    }

    /**
     * Requesting a code already makes the XM manager current and stops the local one, before any
     * code-based login is made.
     */
    public XMAccountManager getCodeForAccountLogin(String phone, final BaseAccountManager.OnAccountManagerListener listener) {
        this.init();

        if (localAccountManager != null) {
            localAccountManager.unInit();
        }

        xmAccountManager = XMAccountManager.getInstance();
        xmAccountManager.sendCodeForAccountLogin(phone, listener);
        curAccountManager = xmAccountManager;
        return xmAccountManager;
    }

    @Override
    public boolean init() {
        isInit = true;
        return true;
    }


    @Override
    public void unInit() {
        // Shuts down each manager that has been used but keeps curAccountManager, so forwarding
        // calls still reach the last manager afterwards.
        if (xmAccountManager != null) {
            xmAccountManager.unInit();
        }

        if (localAccountManager != null) {
            localAccountManager.unInit();
        }

        isInit = false;
    }

    public BaseAccountManager getCurAccountManager() {
        return curAccountManager;
    }

    public int getLoginType() {
        // Read from DevDataCenter, not from curAccountManager.
        return DevDataCenter.getInstance().getLoginType();
    }

    @Override
    public List<String> getDevList() {
        if (curAccountManager != null) {
            return curAccountManager.getDevList();
        }
        // A new list is returned each time, so a caller may change it without affecting any other
        // caller.
        return new ArrayList<>();
    }


    @Override
    public void sortDevList(List<String> devIdList) {
        if (curAccountManager == null) {
            // Unlike the read methods, which return defaults, a change with no current manager
            // fails with RuntimeException.
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }

        curAccountManager.sortDevList(devIdList);
    }

    @Override
    public void setLocalSortDevList(List<String> finalList) {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }

        curAccountManager.setLocalSortDevList(finalList);
    }


    @Override
    public void setIsSortByLocalDevList(boolean isSortByLocalDevList) {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }

        curAccountManager.setIsSortByLocalDevList(isSortByLocalDevList);
    }

    @Override
    public void logout() {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }

        curAccountManager.logout();
    }


    @Override
    public void addDev(XMDevInfo xmDevInfo, BaseAccountManager.OnAccountManagerListener listener) {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }

        curAccountManager.addDev(xmDevInfo, listener);
    }


    @Override
    public void addDev(XMDevInfo xmDevInfo, boolean isAdmin, BaseAccountManager.OnAccountManagerListener listener) {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }

        curAccountManager.addDev(xmDevInfo, isAdmin, listener);
    }


    @Override
    public void deleteDev(String devId, BaseAccountManager.OnAccountManagerListener listener) {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }

        curAccountManager.deleteDev(devId, listener);
    }


    @Override
    public void updateDevStateFromServer(BaseAccountManager.OnDevStateListener listener, String devId) {
        // With no current manager, the local manager is initialised and kept as current, so later
        // calls also go to it.
        if (curAccountManager != null) {
            curAccountManager.updateDevStateFromServer(listener, devId);
        } else {
            curAccountManager = LocalAccountManager.getInstance();
            curAccountManager.init();
            curAccountManager.updateDevStateFromServer(listener, devId);
        }
    }


    @Override
    public void updateAllDevStateFromServer(List<String> devIdList, BaseAccountManager.OnDevStateListener listener) {
        if (curAccountManager != null) {
            curAccountManager.updateAllDevStateFromServer(devIdList, listener);
        } else {
            curAccountManager = LocalAccountManager.getInstance();
            curAccountManager.init();
            curAccountManager.updateAllDevStateFromServer(devIdList, listener);
        }
    }


    @Override
    public int getDevState(String devId) {
        if (curAccountManager != null) {
            return curAccountManager.getDevState(devId);
        }
        // 0 is returned as the state when no manager is current.
        return 0;
    }


    @Override
    public XMDevInfo getDevInfo(String devId) {
        if (curAccountManager != null) {
            return curAccountManager.getDevInfo(devId);
        }
        // null is returned when no manager is current, so callers must check the result.
        return null;
    }


    @Override
    public void modifyDevName(String devId, String name, BaseAccountManager.OnAccountManagerListener listener) {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }

        curAccountManager.modifyDevName(devId, name, listener);
    }

    @Override
    public int getOnlineDevCount() {
        if (curAccountManager != null) {
            return curAccountManager.getOnlineDevCount();
        }
        // Counts as zero online devices when no manager is current.
        return 0;
    }
}
