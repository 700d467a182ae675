/*
 * Base class for live preview screens that adds a fish-eye panel field to the presenter-owning
 * base activity. The static getters read the presenter or the panel from a given activity. Both
 * panel getters return the same field, and either getter can return null.
 */
package com.xm.activity.device.monitor.view;

import com.xm.activity.base.XMBasePresenter;
import com.xm.activity.base.XMBaseActivity;

/**
 * 实时预览界面基类：持有预览的Presenter和鱼眼控制面板
 */
public abstract class XMMonitorActivity<T extends XMBasePresenter> extends XMBaseActivity<T> {

    /**
     * 鱼眼控制面板，没有鱼眼画面时为null
     */
    public Object fishControl;

    public static Object getPresenter(XMMonitorActivity activity) {
        return activity.presenter;
    }

    /**
     * 查看面板是否显示时用的鱼眼控制面板
     */
    public static Object getFishControlForCheck(XMMonitorActivity activity) {
        return activity.fishControl;
    }

    /**
     * 隐藏面板时用的鱼眼控制面板
     */
    public static Object getFishControlForHide(XMMonitorActivity activity) {
        return activity.fishControl;
    }
}
