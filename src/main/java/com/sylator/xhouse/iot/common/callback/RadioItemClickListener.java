/*
 * Reports a click on a list item together with its view, position and radio button.
 */
package com.sylator.xhouse.iot.common.callback;

import android.view.View;
import android.widget.RadioButton;

/**
 * 描述：radiobutton点击事件
 *
 */

public interface RadioItemClickListener {
    void onRadioItemClick(View v, int position, RadioButton rd);
}
