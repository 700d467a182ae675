package format;

public final class TextFormatter {

    private TextFormatter() {
    }

    /**
     * prefix, the number, then suffix, e.g. "第3条...".
     */
    public static String withIndex(int index, String prefix, String suffix) {
        return prefix + index + suffix;
    }
}
