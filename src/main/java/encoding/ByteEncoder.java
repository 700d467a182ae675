package encoding;

/**
 * Hex text for BLE commands.
 */
public final class ByteEncoder {

    private ByteEncoder() {
    }

    /**
     * Splits hex text into space-separated byte pairs, e.g. "A1B2C3" gives "A1 B2 C3".
     */
    public static String encode(String hex) {
        String compact = hex.replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < compact.length(); i += 2) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(compact, i, Math.min(i + 2, compact.length()));
        }
        return builder.toString();
    }
}
