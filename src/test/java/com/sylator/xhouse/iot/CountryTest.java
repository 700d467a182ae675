/*
 * Loads the full region list from the test cloud, filters it by typing a name, and clicks the
 * first row. It then reads the result intent the picker set, checking the region's name and dial
 * code.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.sylator.xhouse.iot.ui.activity.CountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The region list comes from the cloud with each region's name and dial code, and a region found by search is picked. */
@RunWith(RobolectricTestRunner.class)
public class CountryTest {
    @Test
    public void regionFoundBySearchIsPickedWithItsDialCode() throws Exception {
        TestCloud.start();
        CountryActivity regions = Robolectric.buildActivity(CountryActivity.class).setup().get();
        ListView list = regions.findViewById(R.id.country_lv_list);
        // More than 200 rows means the whole region list has arrived, not just part of it.
        TestCloud.waitFor(() -> list.getAdapter().getCount() > 200);
        ((EditText) regions.findViewById(R.id.country_et_search)).setText("France");
        // ListView.performItemClick with a null view and zero id still calls the item-click
        // listener, here for row 0 of the filtered list.
        list.performItemClick(null, 0, 0);
        Intent picked = shadowOf(regions).getResultIntent();
        // Name and dial code both come back as string extras on the result intent.
        assertEquals("France", picked.getStringExtra("countryName"));
        assertEquals("33", picked.getStringExtra("countryNumber"));
    }
}
