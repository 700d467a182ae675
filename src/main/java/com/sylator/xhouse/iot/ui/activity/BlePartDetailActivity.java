/*
 * Shows the part-detail layout and does nothing else; mlist starts empty and nothing in this class
 * fills or reads it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BlePartDetailActivity extends BaseActivity {

    
    List<String> mlist = new ArrayList<String>();
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_detail);
      

    }

}
