/*
 * Listener interface with a single no-argument callback, onLineChanged.
 */
package com.sylator.xhouse.iot.common.utils;

public interface OnLineChangedListener {

    void onLineChanged();
}
