/*
 * Caches a calendar cell's day TextView; it is stored as the cell view's tag.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.widget.TextView;

public final class DayViewHolder {

    TextView tvDay;
}
