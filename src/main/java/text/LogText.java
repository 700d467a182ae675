/*
 * Starts a fresh builder holding text followed by suffix, left open for further appends.
 */
package text;

/**
 * Builders for log text.
 */
public final class LogText {

    private LogText() {
    }

    public static StringBuilder newBuilder(String text, String suffix) {
        return new StringBuilder().append(text).append(suffix);
    }
}
