/*
 * Caches a month cell's label view; the holder is stored in the cell's tag.
 */
package util;

import android.widget.TextView;

public final class MonthViewHolder {
        TextView tvMonth;
    }
