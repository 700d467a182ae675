package convert;

/**
 * Number text from device properties.
 */
public abstract class ByteUtils {

    /**
     * Decimal text as an int, e.g. a key code "3".
     */
    public static int toInt(String text) {
        return Integer.parseInt(text);
    }
}
