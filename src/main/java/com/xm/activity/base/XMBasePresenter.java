/*
 * The constructor calls the abstract getManager, so a subclass override runs before that
 * subclass's own field initialisers. It must not rely on those fields.
 */
package com.xm.activity.base;

import com.manager.base.BaseManager;

/**
 * 界面的Presenter基类：持有所用的管理类和当前设备序列号
 */
public abstract class XMBasePresenter {

    /**
     * getManager() 返回的管理类
     */
    public BaseManager manager;
    public String devId;

    public XMBasePresenter() {
        manager = getManager();
    }

    /**
     * @return 此Presenter使用的管理类
     */
    public abstract BaseManager getManager();

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
