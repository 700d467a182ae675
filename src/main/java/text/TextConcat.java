/*
 * Joins two or three strings with +, where a null argument becomes the text "null".
 */
package text;

/**
 * Joined strings.
 */
public final class TextConcat {

    private TextConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
