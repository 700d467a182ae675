/*
 * Declares the device operations of a logged-in account: adding, deleting and renaming devices,
 * logout, lookups by serial number, list ordering and state refresh from the server. Asynchronous
 * results come back through BaseAccountManager's listener types.
 */
package com.manager.account;

import com.manager.account.BaseAccountManager.OnAccountManagerListener;
import com.manager.account.BaseAccountManager.OnDevStateListener;
import com.manager.db.XMDevInfo;

import java.util.List;

/**
 * 帐号管理接口：设备的添加、删除、改名、排序与状态
 */
public interface AccountInterface {

    void addDev(XMDevInfo devInfo, OnAccountManagerListener listener);

    /**
     * The extra flag travels with the add request; this interface leaves its handling to the
     * implementing class.
     */
    void addDev(XMDevInfo devInfo, boolean deleteOthers, OnAccountManagerListener listener);

    void deleteDev(String devId, OnAccountManagerListener listener);

    void modifyDevName(String devId, String name, OnAccountManagerListener listener);

    void logout();

    XMDevInfo getDevInfo(String devId);

    List<String> getDevList();

    int getDevState(String devId);

    int getOnlineDevCount();

    void sortDevList(List<String> sortList);

    void setLocalSortDevList(List<String> localSortDevList);

    void setIsSortByLocalDevList(boolean isSortByLocalDevList);

    void updateAllDevStateFromServer(List<String> devIds, OnDevStateListener listener);

    void updateDevStateFromServer(OnDevStateListener listener, String devIds);
}
