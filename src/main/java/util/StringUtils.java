package util;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The number in text, or 0 when text is no number.
     */
    public static int ChangeInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
