/*
 * Abstract base for broadcast receivers that declares no members of its own.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.BroadcastReceiver;

public abstract class ActionBroadcastReceiver extends BroadcastReceiver {}
