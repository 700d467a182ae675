/*
 * Drives the time-zone picker the way the personal centre opens it, against the test cloud. Each
 * test signs in or starts the cloud, builds TimeZoneActivity with the setTimeZone extra and waits
 * until the list adapter has rows. Two tests pick a row, by scanning or by searching, wait for the
 * screen to finish, and then read the user back through clientUser/getClientUserById to see what
 * was stored. The third sends the screen's handler a reply with no list and checks that search
 * still filters the rows already loaded.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.ListView;

import com.sylator.xhouse.iot.common.tool.TimeZoneSortModel;
import com.sylator.xhouse.iot.ui.activity.TimeZoneActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Choosing the time zone from the personal centre: the cloud keeps the zone and its offset. */
@RunWith(RobolectricTestRunner.class)
public class TimeZoneTest {
    @Test
    public void chosenZoneIsKeptByTheCloud() throws Exception {
        // login[1] is the user id, as the query below uses it, and both elements go with every
        // later post.
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "zone@example.com");
        // The extra the personal centre puts in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeZoneActivity.class).putExtra("setTimeZone", true);
        TimeZoneActivity zones = Robolectric.buildActivity(TimeZoneActivity.class, intent).setup().get();
        ListView list = zones.findViewById(R.id.country_lv_list);
        // The zone list arrives from the cloud asynchronously, so the adapter stays empty until
        // then and the scan below must wait for it.
        TestCloud.waitFor(() -> list.getAdapter().getCount() > 0);
        int kolkata = 0;
        // The loop has no bound, so it relies on Asia/Kolkata being one of the listed zones.
        while (!"Asia/Kolkata".equals(((TimeZoneSortModel) list.getAdapter().getItem(kolkata)).timezone)) {
            kolkata++;
        }
        shadowOf(list).performItemClick(kolkata);
        // The success toast and the stored zone are checked only once the screen is finishing,
        // after the save round trip.
        TestCloud.waitFor(zones::isFinishing);
        assertEquals(zones.getString(R.string.nbdevice_set_psw_txt_set_success), ShadowToast.getTextOfLatestToast());

        JSONObject user = TestCloud.post("clientUser/getClientUserById", new JSONObject().put("userId", login[1]),
                login[0], login[1]).getJSONObject("result");
        assertEquals("Asia/Kolkata", user.getString("timeZone"));
        // The cloud keeps the offset next to the zone name, and it is compared as the text 5.5, so
        // the way the offset is formatted matters.
        assertEquals("5.5", user.getString("timezoneOffset"));
    }

    @Test
    public void zoneFoundBySearchIsTheOneKept() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "zone-search@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeZoneActivity.class).putExtra("setTimeZone", true);
        TimeZoneActivity zones = Robolectric.buildActivity(TimeZoneActivity.class, intent).setup().get();
        ListView list = zones.findViewById(R.id.country_lv_list);
        TestCloud.waitFor(() -> list.getAdapter().getCount() > 0);
        ((EditText) zones.findViewById(R.id.country_et_search)).setText("Tokyo");
        // The count is read with no wait, so typing must filter the rows at once, and exactly one
        // row must match Tokyo.
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        TestCloud.waitFor(zones::isFinishing);
        assertEquals("Asia/Tokyo", TestCloud.post("clientUser/getClientUserById", new JSONObject().put("userId", login[1]),
                login[0], login[1]).getJSONObject("result").getString("timeZone"));
    }

    @Test
    public void zoneReplyWithoutListKeepsTheListShown() throws Exception {
        TestCloud.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeZoneActivity.class).putExtra("setTimeZone", true);
        TimeZoneActivity zones = Robolectric.buildActivity(TimeZoneActivity.class, intent).setup().get();
        ListView list = zones.findViewById(R.id.country_lv_list);
        TestCloud.waitFor(() -> list.getAdapter().getCount() > 0);
        // A later list reply whose result is null, as the screen's handler gets it.
        Message.obtain(TimeZoneActivity.getHandler(zones), 10, "{\"result\":null}").sendToTarget();
        // Runs the queued message on the main looper, so the handler has taken the null result
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) zones.findViewById(R.id.country_et_search)).setText("Tokyo");
        // Search still finds Tokyo, which shows that the null reply left the loaded rows in place.
        assertEquals(1, list.getAdapter().getCount());
    }
}
