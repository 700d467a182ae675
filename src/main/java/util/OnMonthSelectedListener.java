/*
 * Empty interface; MonthPickerDialog stores its month callback under this type.
 */
package util;

public interface OnMonthSelectedListener {
}
