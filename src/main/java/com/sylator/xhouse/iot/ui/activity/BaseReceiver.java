package com.sylator.xhouse.iot.ui.activity;

import android.content.BroadcastReceiver;

/**
 * 基BroadcastReceiver
 */
public abstract class BaseReceiver extends BroadcastReceiver {
}
