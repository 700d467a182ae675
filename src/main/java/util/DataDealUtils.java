/*
 * Appends first and then second to builder and returns all of its text, including anything the
 * builder already held.
 */
package util;

public final class DataDealUtils {

    private DataDealUtils() {
    }

    public static String deciphering(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
