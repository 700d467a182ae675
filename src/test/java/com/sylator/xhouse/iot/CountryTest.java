package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.sylator.xhouse.iot.ui.activity.AreaActivity;
import com.sylator.xhouse.iot.ui.activity.CountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The region list comes from the cloud with each region's name and dial code, and a region found by search is picked. */
@RunWith(RobolectricTestRunner.class)
public class CountryTest {
    @Test
    public void regionFoundBySearchIsPickedWithItsDialCode() throws Exception {
        TestCloud.start();
        CountryActivity regions = Robolectric.buildActivity(CountryActivity.class).setup().get();
        ListView list = regions.findViewById(R.id.country_lv_list);
        TestCloud.waitFor(() -> list.getAdapter().getCount() > 200);
        ((EditText) regions.findViewById(R.id.country_et_search)).setText("France");
        list.performItemClick(null, 0, 0);
        Intent picked = shadowOf(regions).getResultIntent();
        assertEquals("France", picked.getStringExtra("countryName"));
        assertEquals("33", picked.getStringExtra("countryNumber"));
    }

    /** With no area kept and a kept province that takes the China row's second code, confirming that row keeps 100. */
    @Test
    public void areaScreenConfirmsTheChinaCodeOfTheKeptProvince() throws Exception {
        TestCloud.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).edit()
                .putString("province", "\u53f0\u6e7e\u7701").commit();
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class).setup().get();
        area.findViewById(R.id.title_btn_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals(100, area.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).getInt("saveAreaType", -1));
    }
}
