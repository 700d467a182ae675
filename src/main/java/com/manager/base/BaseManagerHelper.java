/*
 * Holds the static canInit check whose result BaseManager.init() returns.
 */
package com.manager.base;

public abstract class BaseManagerHelper {

	/**
	 * 判断是否可以初始化
	 */
	public static boolean canInit(IBaseManager manager) {
		return false;
	}

}
