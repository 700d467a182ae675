/*
 * Four swipe modes, used as indices in SwipeModeSwitchMap's table.
 */
package com.sylator.xhouse.iot.ui.views;

public enum SwipeMode {

	RESET, DRAG, FLING, TAP
	
}
