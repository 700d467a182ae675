package com.sylator.xhouse.iot.common.tool;

import android.widget.TextView;

/**
 * The text views of one country or time zone row, kept in the row's tag for reuse.
 */
public final class CountryTimeZoneAdapter$ViewHolder {
    public TextView country_name;
    public TextView country_number;
    public TextView country_code;
    public TextView country_sortName;
}
