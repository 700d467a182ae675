/*
 * Device search screen that inflates its layout, binds the search field and the result list, and
 * sets the title and back handling; nothing in this code attaches listeners or search logic.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public class SearchDeviceActivity extends BaseActivity {

    EditText searchEdt;
    ListView searchResultLv;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_device);
        searchEdt = (EditText) findViewById(R.id.search_edt);
        searchResultLv = (ListView) findViewById(R.id.search_result_lv);
        setBarTitle(getString(R.string.add_device_title));
        registerBack();
    }
}
