package unicode;

public final class UnicodeUtil {

    private UnicodeUtil() {
    }

    /**
     * Replaces every \\uXXXX escape in text by its character; other text stays as it is.
     */
    public static String convertUnicode(String text) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u') {
                try {
                    builder.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException e) {
                    // not an escape: kept as text below
                }
            }
            builder.append(c);
            i++;
        }
        return builder.toString();
    }
}
