package util;

public final class TypeConverter {

    private TypeConverter() {
    }

    /**
     * The number in text, or 0 when text is no number.
     */
    public static long toLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}
