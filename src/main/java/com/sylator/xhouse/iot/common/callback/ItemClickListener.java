/*
 * Callback interface that receives the clicked view and its position.
 */
package com.sylator.xhouse.iot.common.callback;

import android.view.View;

public interface ItemClickListener {

    public void onItemClick(View v, int position);
}
