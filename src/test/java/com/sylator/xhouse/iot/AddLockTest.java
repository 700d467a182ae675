/*
 * Checks that a lock code handed to the lock add screen as a scan result adds a lock to the
 * signed-in account, and that the screen closes once the cloud has it.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScan;
import com.sylator.xhouse.iot.ui.activity.AddLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A lock's printed code, scanned on the lock add screen, adds the lock to the account. */
@RunWith(RobolectricTestRunner.class)
public class AddLockTest {
    @Test
    public void scannedCodeAddsTheLock() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "add-lock@example.com");
        AddLockActivity add = Robolectric.buildActivity(AddLockActivity.class).setup().get();
        // The result goes straight to onActivityResult with request code 10001 and RESULT_OK, as
        // if the scanner had returned; the expected deviceNo is the part of the text after the
        // slash.
        add.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("scanResult", new HmsScan("giigleaddlock/SL000010")));
        TestCloud.waitFor(add::isFinishing);
        assertEquals("SL000010", TestCloud.devicesOf(login).getJSONObject(0).getString("deviceNo"));
    }
}
