/*
 * Empty subclass of JPush's JCommonService; all of its behavior comes from the base class.
 */
package com.sylator.xhouse.iot.service;

import cn.jpush.android.service.JCommonService;

public class JgPushService extends JCommonService {
}
