package com.sylator.xhouse.iot.ui.activity;

import android.content.BroadcastReceiver;

/**
 * 基础广播接收器
 */
public abstract class BaseReceiver2 extends BroadcastReceiver {
}
