package util;

/**
 * Declares no methods. MonthAdapter casts any instance to DialogDateClickListener to reach its dialog.
 */
public interface MonthClickListener {
}
