/*
 * Listener for taps and long presses on the list item at a given position.
 */
package com.sylator.xhouse.iot.common.callback;

import android.view.View;

public interface OnItemClickAndLongClickListener {
    void onItemClick(View v, int position);
    void onItemLongClick(View v, int position);
}
