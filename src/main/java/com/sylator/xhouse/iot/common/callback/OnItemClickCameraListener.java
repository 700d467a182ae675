/*
 * Item click listener that also hands over the clicked item's RadioButton.
 */
package com.sylator.xhouse.iot.common.callback;

import android.view.View;
import android.widget.RadioButton;

public interface OnItemClickCameraListener {

    void onItemClick(View v, int position, RadioButton imageView);

}
