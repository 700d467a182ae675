/*
 * Empties the AddWifiSocketActivity input field, fetched through its static accessor, whenever the
 * bound view is clicked.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

/**
 * 清除EditText内容监听器
 */
public final class ClearTextClickListener implements View.OnClickListener {

    final AddWifiSocketActivity host;

    public ClearTextClickListener(AddWifiSocketActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View arg0) {
        AddWifiSocketActivity.getEdtInput(host).setText("");
    }
}
