/*
 * Signs in a fresh account, puts a 4G plan on sale and adds a Wi-Fi and GSM device through
 * TestCloud, then drives ShareRechargeActivity under Robolectric. The open helper stores the
 * sign-in that payments later reuses to read the account's payments back from the cloud, so open
 * must run before payments is called. Each test signs in with its own address, so the payment list
 * it reads starts empty.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.RechargeLogActivity;
import com.sylator.xhouse.iot.ui.activity.ShareRechargeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Buying a 4G data plan for a device from its recharge centre: the plan on offer is shown and
 * paying for it creates a payment that stays unpaid, so no plan becomes active; the payment is in
 * the device's recharge log. A plan put up without the period that the log reads is not on sale.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * The sign-in returned by TestCloud.signIn; its first two entries go with every later cloud
     * call, and it stays null until open has run.
     */
    private String[] login;

    /** Opens the recharge centre as the device's settings do, and waits for the plans on sale. */
    private ShareRechargeActivity open(String email, JSONObject plan) throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        // The plan put on sale, as the operator's catalogue lists it.
        TestCloud.post("device/plan/api/addAvailablePlan", plan, login[0], login[1]);
        // The device number reuses the sign-in address, so each test gets a device of its own.
        JSONObject device = TestCloud.addDevice("wifiAndGsm/addWifiAndGsmDevice", new JSONObject()
                .put("deviceNo", email).put("deviceType", "WIFIANDGSM"), login);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareRechargeActivity.class)
                .putExtra("deviceId", device.getLong("id")).putExtra("deviceType", "WIFIANDGSM");
        // setup takes the activity through create, start and resume, so the recharge screen starts
        // loading as soon as it is built.
        ShareRechargeActivity recharge = Robolectric.buildActivity(ShareRechargeActivity.class, intent).setup().get();
        // Moves the main looper's clock on by a second, so work the screen posted or delayed
        // during setup has run before the plan list is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView plans = recharge.findViewById(R.id.package_rv);
        // The plan list has no adapter until the plans on sale have come back, so this wait marks
        // the end of loading.
        TestCloud.waitFor(() -> plans.getAdapter() != null);
        return recharge;
    }

    private static String text(ShareRechargeActivity recharge, int id) {
        return ((TextView) recharge.findViewById(id)).getText().toString();
    }

    /**
     * Fetches the account's payments; a failure is rethrown as an AssertionError so callers, the
     * conditions given to waitFor among them, need not handle checked exceptions.
     */
    private JSONArray payments() {
        try {
            return TestCloud.post("device/plan/api/getPayment", new JSONObject(), login[0], login[1]).getJSONArray("result");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void paymentForAPlanStaysUnpaid() throws Exception {
        // The plan runs from now for 30 days, 30L * 24 * 3600 * 1000 = 2,592,000,000 ms; without
        // the long literal the product would overflow int.
        ShareRechargeActivity recharge = open("recharge@example.com", new JSONObject().put("name", "4G month")
                .put("description", "1 GB").put("amount", "9.99").put("validityUnit", "month").put("currencyCode", "USD")
                .put("startTime", System.currentTimeMillis()).put("endTime", System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
        TestCloud.waitFor(() -> "4G month".equals(text(recharge, R.id.tv_selected_package)));
        // The price label joins a currency sign, the amount and the unit: USD, "9.99" and "month"
        // show as "$9.99/month".
        assertEquals("$9.99/month", text(recharge, R.id.tv_selected_price));

        recharge.findViewById(R.id.btn_open).performClick();
        TestCloud.waitFor(() -> payments().length() > 0);
        // A status of 0 on the first payment is the unpaid state, and the subscription count stays
        // at (0), so no plan became active.
        assertEquals(0, payments().getJSONObject(0).getInt("status"));
        assertEquals(recharge.getString(R.string.share_recharge_package_topic1) + "(0)", text(recharge, R.id.tv_subscription_count));
    }

    @Test
    public void paymentIsInTheRechargeLog() throws Exception {
        // A one-year window: 365L * 24 * 3600 * 1000 = 31,536,000,000 ms, again kept in long
        // arithmetic.
        ShareRechargeActivity recharge = open("recharge-log@example.com", new JSONObject().put("name", "4G year")
                .put("description", "12 GB").put("amount", "99").put("validityUnit", "year").put("currencyCode", "USD")
                .put("startTime", System.currentTimeMillis()).put("endTime", System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
        TestCloud.waitFor(() -> "4G year".equals(text(recharge, R.id.tv_selected_package)));
        recharge.findViewById(R.id.btn_open).performClick();
        TestCloud.waitFor(() -> payments().length() > 0);
        recharge.findViewById(R.id.tv_subscription_recode).performClick();
        // Robolectric records the started intent but does not launch it, so the log screen is
        // built by hand from the intent the recharge screen started.
        RechargeLogActivity log = Robolectric.buildActivity(RechargeLogActivity.class, shadowOf(recharge).getNextStartedActivity()).setup().get();
        // The log list is null until it has loaded, so null is checked before the size.
        TestCloud.waitFor(() -> RechargeLogActivity.getPayLogList(log) != null && RechargeLogActivity.getPayLogList(log).size() == 1);
        assertEquals("4G year", RechargeLogActivity.getPayLogList(log).get(0).planName);
    }

    @Test
    public void planWithoutItsPeriodIsNotOnSale() throws Exception {
        // The plan is sent without startTime and endTime, so its validity period is missing.
        ShareRechargeActivity recharge = open("recharge-none@example.com", new JSONObject().put("name", "4G week")
                .put("description", "250 MB").put("amount", "2.99").put("validityUnit", "week").put("currencyCode", "USD"));
        recharge.findViewById(R.id.btn_open).performClick();
        // No wait is needed: the refusal toast is asserted straight after the click, and it is the
        // one asking for a plan to be picked.
        assertEquals(recharge.getString(R.string.share_recharge_select_package), ShadowToast.getTextOfLatestToast());
    }
}
