/*
 * Listener for delete and sign actions on the item at a given position.
 */
package com.sylator.xhouse.iot.common.callback;

public interface OnItemDeleteListener {
    void onDeleteClick(int position);

    void onSignClick(int position);
}
