/*
 * Supplies the shared DeviceManager instance as this screen's manager and adds nothing else.
 */
package com.xm.kotlin.main

import com.manager.device.DeviceManager
import com.xm.kotlin.base.XMBasePresenter

class XMMainPresenter:XMBasePresenter<DeviceManager>(){

    override fun createManager(): DeviceManager {
        return DeviceManager.getInstance();
    }
}
