/*
 * Checks that searching the region picker narrows its list, and that tapping the remaining row
 * sets the activity's result. The cloud is started before the screen, the list is awaited until it
 * holds more than one region, and only then is the search text set.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.sylator.xhouse.iot.ui.activity.CountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The region picker hands back the region of the row tapped in its search results. */
@RunWith(RobolectricTestRunner.class)
public class CountrySearchTest {
    @Test
    public void regionFoundBySearchIsHandedBack() throws Exception {
        // The cloud must be up before the screen is built, since the region list is loaded from
        // it.
        TestCloud.start();
        CountryActivity regions = Robolectric.buildActivity(CountryActivity.class).setup().get();
        ListView list = regions.findViewById(R.id.country_lv_list);
        // Searching before the list loads would filter an empty list, so the test waits for more
        // than one row first.
        TestCloud.waitFor(() -> list.getAdapter().getCount() > 1);
        ((EditText) regions.findViewById(R.id.country_et_search)).setText("Japan");
        // The search text filters the adapter at once: "Japan" leaves exactly one row.
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        // The result intent carries the tapped region's dial code and ISO code as strings.
        assertEquals("81", shadowOf(regions).getResultIntent().getStringExtra("countryNumber"));
        assertEquals("JP", shadowOf(regions).getResultIntent().getStringExtra("isoCode"));
    }
}
