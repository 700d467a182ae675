package util;

public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * The number in text, or 0 when text is no number.
     */
    public static int getNumber(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
