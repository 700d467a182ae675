/*
 * Abstract base for the app's push services; it adds nothing to Service.
 */
package com.sylator.xhouse.iot.jiefeng.push.view;

import android.app.Service;

public abstract class PushService extends Service {}
