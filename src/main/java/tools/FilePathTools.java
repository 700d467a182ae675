/*
 * Appends two strings to the caller's builder and returns all of its text.
 */
package tools;

public final class FilePathTools {

    private FilePathTools() {
    }

    public static String appendHexText(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
