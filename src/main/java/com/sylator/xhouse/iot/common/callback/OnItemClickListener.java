/*
 * Listener for a tap on a list item, given its view and position.
 */
package com.sylator.xhouse.iot.common.callback;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
