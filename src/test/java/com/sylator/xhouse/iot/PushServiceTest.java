package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;

import com.sylator.xhouse.iot.service.JgPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util2.PushUtils;

/**
 * The push SDK finds the app's push service by the action it looks for, as it does on a phone; the
 * push store opens even where a store it can't open is left on the phone.
 */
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

    /** A store left by a newer version can't be opened at version 9; it is made again from scratch. */
    @Test
    public void pushStoreLeftByNewerVersionIsMadeAgain() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase newer = context.openOrCreateDatabase("MAPDataStore.db", Context.MODE_PRIVATE, null);
        newer.setVersion(10);
        newer.close();
        PushUtils.INSTANCE.setCeDatabase(null);

        SQLiteDatabase db = PushUtils.INSTANCE.getCeDatabase(context);
        assertTrue(db.isOpen());
        assertEquals(9, db.getVersion());
        db.close();
        PushUtils.INSTANCE.setCeDatabase(null);
    }
}
