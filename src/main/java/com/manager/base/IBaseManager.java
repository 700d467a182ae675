/*
 * Lifecycle contract pairing init(), which reports a boolean result, with unInit().
 */
package com.manager.base;

public interface IBaseManager {
	
	boolean init();
	
	void unInit();
	
}
