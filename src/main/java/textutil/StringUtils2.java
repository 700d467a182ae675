/*
 * Starts a fresh builder holding text followed by suffix, open for further appends.
 */
package textutil;

/**
 * Builders for log text.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static StringBuilder builderOf(String text, String suffix) {
        return new StringBuilder().append(text).append(suffix);
    }
}
