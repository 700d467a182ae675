/*
 * Signs in a test account, builds the add-device screen through its full lifecycle, and checks
 * that both of its type lists are on screen. The screen is then destroyed so it does not outlive
 * the test.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertTrue;

import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The add screen shows its list of device types. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTypesTest {
    @Test
    public void typeListIsShown() throws Exception {
        TestCloud.signIn(RuntimeEnvironment.getApplication(), "add-types@example.com");
        ActivityController<AddDeviceActivity> adding = Robolectric.buildActivity(AddDeviceActivity.class).setup();
        AddDeviceActivity add = adding.get();
        // Polls until the left list exists, so the assertions below do not run against a view that
        // is not there yet.
        TestCloud.waitFor(() -> add.findViewById(R.id.add_device_left_rv) != null);
        assertTrue(add.findViewById(R.id.add_device_left_rv).isShown());
        assertTrue(add.findViewById(R.id.add_device_right_rv).isShown());
        // Closes the screen in lifecycle order, so it is not left open for later tests.
        adding.pause().stop().destroy();
    }
}
