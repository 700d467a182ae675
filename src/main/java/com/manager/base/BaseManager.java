/*
 * Abstract base for managers: init() delegates to BaseManagerHelper.canInit(this), and isInit()
 * returns the protected flag.
 */
package com.manager.base;

public abstract class BaseManager implements IBaseManager{
	
	protected boolean isInit;
	
	@Override
	public boolean init() {
		//判断是否需要初始化
		return BaseManagerHelper.canInit(this); 
	}
	
	public boolean isInit() {
		return isInit;
	}

}
