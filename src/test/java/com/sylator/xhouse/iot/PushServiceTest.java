package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.sylator.xhouse.iot.service.JgPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The push SDK finds the app's push service by the action it looks for, as it does on a phone. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    @Test
    public void pushSdkFindsTheAppsService() {
        Context context = RuntimeEnvironment.getApplication();
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
                new Intent("cn.jiguang.user.service.action").setPackage(context.getPackageName()), 0);
        assertEquals(1, found.size());
        assertEquals(JgPushService.class.getName(), found.get(0).serviceInfo.name);
    }
}
