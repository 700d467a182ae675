package versioning;

import protocol.BleProtocolHelper;

/**
 * Dotted version numbers such as "4.4.0".
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /**
     * True when second is a newer release than first, as the firmware screens that call it read it
     * (their update button shows then); false for the same numbers ("1.2" and "1.2.0").
     */
    public static boolean isSameVersion(String first, String second) {
        return BleProtocolHelper.isUpdateAvailable(first, second);
    }

    /**
     * True when version is at least minimum.
     */
    public static boolean checkVersion(String minimum, String version) {
        return compare(version, minimum) >= 0;
    }

    /**
     * The id split into space-separated byte pairs, e.g. "A1B2C3" gives "A1 B2 C3".
     */
    public static String formatAddress(String id) {
        return BleProtocolHelper.toBleId(id);
    }

    private static int compare(String first, String second) {
        String[] a = (first == null ? "" : first.trim()).split("\\.");
        String[] b = (second == null ? "" : second.trim()).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
