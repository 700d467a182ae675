/*
 * Routes device-account operations to one delegate, curAccountManager, which the lazily created
 * singleton sets to the LocalAccountManager instance. Commands that change state, such as adding,
 * deleting, renaming, sorting and logout, throw a RuntimeException when no delegate is set.
 * Queries instead return null, an empty list or 0. The two server-state refresh methods install
 * and initialise LocalAccountManager when the delegate is missing, then forward the call. unInit
 * releases the delegate and the other two held managers, and skips the delegate when it is the
 * same object as either of them so that manager is not released twice.
 */
package com.sylator.xhouse.iot.jiefeng;

import com.manager.account.AccountInterface;
import com.manager.account.BaseAccountManager;
import com.manager.account.LocalAccountManager;
import com.manager.account.XMAccountManager;
import com.manager.base.BaseManager;
import com.manager.db.XMDevInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备账号管理，默认通过 LocalAccountManager 管理设备
 **/
public final class DeviceAccountManager extends BaseManager implements AccountInterface {
    /**
     * Lazily created singleton, set only inside getInstance.
     */
    private static DeviceAccountManager accountManager = null;
    private XMAccountManager xmAccountManager;
    private BaseAccountManager curAccountManager;
    private LocalAccountManager localAccountManager;


    /**
     * The delegate is assigned to the new instance before it is stored in the static field, so a
     * caller that sees a non-null instance also sees its delegate set.
     */
    public static DeviceAccountManager getInstance() {
        if (accountManager == null) {
            synchronized (BaseAccountManager.class) {
                if (accountManager == null) {
                    DeviceAccountManager manager = new DeviceAccountManager();
                    manager.curAccountManager = LocalAccountManager.getInstance();
                    accountManager = manager;
                }
            }
        }
        return accountManager;
    }

    /**
     * Reports success without doing any work; the delegate is chosen in getInstance, not here.
     */
    public boolean init() {
        return true;
    }

    /**
     * Releases xmAccountManager, localAccountManager and the current manager.
     */
    public void unInit() {
        // The identity checks stop a manager from being released twice when it is both the
        // delegate and one of the held fields.
        if (curAccountManager != null && curAccountManager != xmAccountManager
                && curAccountManager != localAccountManager) {
            curAccountManager.unInit();
        }

        if (xmAccountManager != null) {
            xmAccountManager.unInit();
        }

        if (localAccountManager != null) {
            localAccountManager.unInit();
        }
    }

    /**
     * Forwards unchanged to the delegate; add, delete and rename results arrive through the
     * listener, not a return value.
     */
    public void addDev(XMDevInfo xmDevInfo, BaseAccountManager.OnAccountManagerListener listener) {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
        curAccountManager.addDev(xmDevInfo, listener);
    }

    /**
     * Same as the two-argument form but passes the deleteOthers flag to the delegate unchanged.
     */
    public void addDev(XMDevInfo xmDevInfo, boolean deleteOthers, BaseAccountManager.OnAccountManagerListener listener) {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
        curAccountManager.addDev(xmDevInfo, deleteOthers, listener);
    }

    public void deleteDev(String devId, BaseAccountManager.OnAccountManagerListener listener) {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
        curAccountManager.deleteDev(devId, listener);
    }

    /**
     * Returns null when there is no delegate, so callers must handle null even for a known devId.
     */
    public XMDevInfo getDevInfo(String devId) {
        return curAccountManager != null ? curAccountManager.getDevInfo(devId) : null;
    }

    /**
     * Without a delegate this returns a new empty list rather than null, so callers can iterate
     * the result directly.
     */
    public List getDevList() {
        return curAccountManager != null ? curAccountManager.getDevList() : new ArrayList<>();
    }

    @Override
    public int getDevState(String devId) {
        // 0 is returned both when no delegate exists and whenever the delegate itself reports 0.
        return curAccountManager != null ? curAccountManager.getDevState(devId) : 0;
    }

    @Override
    public int getOnlineDevCount() {
        return curAccountManager != null ? curAccountManager.getOnlineDevCount() : 0;
    }

    @Override
    public void logout() {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }

        curAccountManager.logout();
    }

    @Override
    public void modifyDevName(String devId, String name, BaseAccountManager.OnAccountManagerListener listener) {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
        curAccountManager.modifyDevName(devId, name, listener);
    }

    @Override
    public void setIsSortByLocalDevList(boolean isSortByLocalDevList) {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
        curAccountManager.setIsSortByLocalDevList(isSortByLocalDevList);
    }

    @Override
    public void setLocalSortDevList(List list) {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
        curAccountManager.setLocalSortDevList(list);
    }

    @Override
    public void sortDevList(List list) {
        if (curAccountManager == null) {
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        }
        curAccountManager.sortDevList(list);
    }

    /**
     * Unlike the mutating methods, a missing delegate is not an error here.
     */
    public void updateAllDevStateFromServer(List list, BaseAccountManager.OnDevStateListener onDevStateListener) {
        if (curAccountManager != null) {
            curAccountManager.updateAllDevStateFromServer(list, onDevStateListener);
            return;
        }
        // Installs LocalAccountManager as the delegate and initialises it before forwarding, so
        // later calls to any method use this same delegate.
        curAccountManager = LocalAccountManager.getInstance();
        curAccountManager.init();
        curAccountManager.updateAllDevStateFromServer(list, onDevStateListener);
    }


    public void updateDevStateFromServer(BaseAccountManager.OnDevStateListener onDevStateListener, String sn) {
        if (curAccountManager != null) {
            curAccountManager.updateDevStateFromServer(onDevStateListener, sn);
            return;
        }
        // Same fallback as the list refresh, for a single device identified by sn.
        curAccountManager = LocalAccountManager.getInstance();
        curAccountManager.init();
        curAccountManager.updateDevStateFromServer(onDevStateListener, sn);
    }
}
