/*
 * Click listener for one row of the bound-phone list that passes its fixed row position to the
 * adapter's delPhone callback.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

public final class DelPhoneClickListener implements View.OnClickListener {
    final GsmLoraBindPhoneListAdapter adapter;
    final int position;

    public DelPhoneClickListener(GsmLoraBindPhoneListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.delPhone.delonClick(this.position);
    }
}
