/*
 * Told whether there is an operation that can be undone now.
 */
package com.xm.ui.widget.drawgeometry.listener;

/**
 * 是否有可撤销的操作
 */
public interface RevokeStateListener {

    void onRevokeEnable(boolean enable);
}
