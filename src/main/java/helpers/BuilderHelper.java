/*
 * Starts a new builder with an int, then a suffix: (3, "x") gives "3x".
 */
package helpers;

/**
 * Builders started with a value.
 */
public final class BuilderHelper {

    private BuilderHelper() {
    }

    public static StringBuilder startWithInt(int value, String suffix) {
        return new StringBuilder().append(value).append(suffix);
    }
}
