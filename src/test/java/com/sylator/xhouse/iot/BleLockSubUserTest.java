/*
 * Checks that a lock's user detail screen shows the password stored for the user it was opened
 * for, not another user's. Three accounts sign in, the owner last. The owner registers a lock and
 * posts one password card of type 5 for each of the other two accounts. Each password is 123
 * followed by the last three characters of that user's id. The screen is opened with userJson
 * naming the first user, and once its password view fills, the text must equal that user's string.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.Ble092SubUserDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Bluetooth lock's user detail screen shows that user's own password, not another user's. */
@RunWith(RobolectricTestRunner.class)
public class BleLockSubUserTest {
    @Test
    public void userDetailShowsOnlyThatUsersPassword() throws Exception {
        String[] first = TestCloud.signIn(RuntimeEnvironment.getApplication(), "subuser-first@example.com");
        String[] second = TestCloud.signIn(RuntimeEnvironment.getApplication(), "subuser-second@example.com");
        String[] owner = TestCloud.signIn(RuntimeEnvironment.getApplication(), "subuser-owner@example.com");
        JSONObject lock = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", "SUBUSER01")
                .put("deviceType", "BLUETOOTH_CONTROL_092").put("propertyList", new JSONArray()), owner);
        // The owner set a password for each user on the lock's password screen.
        for (String[] user : new String[][] {second, first}) {
            // The other user's card is posted first, so the wanted card is not the first one added
            // to the lock.
            TestCloud.post("bluetooth/addBluetoothCtlCard", new JSONObject().put("deviceId", lock.getString("id")).put("cardType", 5)
                    .put("password", "123" + user[1].substring(user[1].length() - 3)).put("userId", Long.parseLong(user[1])), owner[0], owner[1]);
        }
        // As the lock's user list opens the detail of its first user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ble092SubUserDetailActivity.class)
                .putExtra("deviceId", lock.getLong("id")).putExtra("bluetooth", lock.toString()).putExtra("deviceType", "BLUETOOTH_CONTROL_092")
                .putExtra("userJson", new JSONObject().put("id", Long.parseLong(first[1])).put("nickName", "First").toString());
        Ble092SubUserDetailActivity detail = Robolectric.buildActivity(Ble092SubUserDetailActivity.class, intent).setup().get();
        TextView password = detail.findViewById(R.id.tv_userpwd);
        // Rebuilds the first user's password the same way it was posted, for the exact comparison
        // below.
        String firsts = "123" + first[1].substring(first[1].length() - 3);
        // Polls until the password view is no longer empty, then compares the whole text.
        TestCloud.waitFor(() -> !password.getText().toString().isEmpty());
        assertEquals(firsts, password.getText().toString());
    }
}
