package logging;

/**
 * Log text joined into a builder.
 */
public final class LogMessages {

    private LogMessages() {
    }

    public static String join(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
