/*
 * Click listener for one phone row, created with the row's position, that forwards a click to the
 * adapter's testPhone callback with that position.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

public final class TestPhoneClickListener
    implements android.view.View.OnClickListener
{

    public TestPhoneClickListener(GsmLoraBindPhoneListAdapter listAdapter, int itemPosition)
    {
        adapter = listAdapter;
        position = itemPosition;
    }

    public final void onClick(View view)
    {
        adapter.testPhone.testonClick(position);
    }

    final GsmLoraBindPhoneListAdapter adapter;
    final int position;
}
