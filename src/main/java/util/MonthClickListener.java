package util;

/**
 * Declares no methods. MonthAdapter casts any instance to MonthPickerListener to reach its dialog.
 */
public interface MonthClickListener {
}
