/*
 * Callbacks for moving an item from one position to another and for clicks on an item.
 */
package com.sylator.xhouse.iot.common.callback;

import android.view.View;

public interface RecycleCallBack {
    void onMove(int oldPosition, int newPosition);
    void itemOnClick(int position, View itemView);

}
