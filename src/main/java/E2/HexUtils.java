package E2;

/**
 * Hex text and number steps for the device frames and states.
 */
public final class HexUtils {

    /**
     * The hex text with a space after every two digits, e.g. "0B1234" gives "0B 12 34".
     */
    public static String formatHex(String hex) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(hex, i, Math.min(i + 2, hex.length()));
        }
        return builder.toString();
    }

    /**
     * The decimal text as an int, e.g. a device state "1"; a state not reported (null) or not a
     * number gives 0.
     */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
