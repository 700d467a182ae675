/*
 * Abstract base pairing a popup window with a click listener.
 */
package com.sylator.xhouse.iot.popwindow;

import android.view.View;
import android.widget.PopupWindow;

public abstract class BasePopWindow extends PopupWindow implements View.OnClickListener {
}
