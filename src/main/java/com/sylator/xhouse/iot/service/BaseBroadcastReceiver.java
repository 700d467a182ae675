/*
 * Empty abstract base class that adds nothing to BroadcastReceiver.
 */
package com.sylator.xhouse.iot.service;

import android.content.BroadcastReceiver;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
}
