package com.sylator.xhouse.iot.jiefeng;

import com.xm.activity.base.XMBasePresenter;

/**
 * Base of the device config screens (alarm, record): SDK screens whose presenter reads and
 * saves one or more device configs.
 */
public abstract class BaseConfigActivity<T extends XMBasePresenter> extends DemoBaseActivity<T> {
}
