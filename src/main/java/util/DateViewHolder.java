/*
 * Holds a date cell's text view, indicator view and container layout, visible within the package.
 */
package util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

// 日期ViewHolder
public final class DateViewHolder {
	TextView tvDate;
	View viewDateIndicator;
	LinearLayout layoutDateContainer;
}
