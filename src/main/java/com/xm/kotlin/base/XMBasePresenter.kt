/*
 * Builds its manager in init, which runs before subclass properties are initialised, so
 * createManager must not depend on them. lifeCycle starts at CREATE and is advanced by the base
 * activity.
 */
package com.xm.kotlin.base

/**
 * 界面的Presenter基类：持有所用的管理类、当前设备序列号和界面的生命周期
 */
abstract class XMBasePresenter<M> {

    /**
     * createManager() 创建的管理类
     */
    var manager: M? = null

    var devId: String? = null

    var lifeCycle: LIFE_CYCLE = LIFE_CYCLE.CREATE

    init {
        manager = createManager()
    }

    /**
     * @return 此Presenter使用的管理类
     */
    abstract fun createManager(): M

    enum class LIFE_CYCLE {
        CREATE, START, STOP, DESTROY
    }
}
