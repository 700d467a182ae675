/*
 * Callback interface that reports a network change as an int value.
 */
package com.sylator.xhouse.iot.service;

public interface NetChangeListener {
    void onChangeListener(int netMobile);

}
