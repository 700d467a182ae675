package convert;

public final class IntParser {

    private IntParser() {
    }

    /**
     * The number in text, or 0 when text is no number.
     */
    public static int parse(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseValue(String text) {
        return parse(text);
    }
}
