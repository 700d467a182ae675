package helper;

public final class StatusParser {

    private StatusParser() {
    }

    /**
     * The device status in a hex property value, e.g. "01" gives 1.
     */
    public static int parse(String hex) {
        return Integer.parseInt(hex.trim(), 16);
    }
}
