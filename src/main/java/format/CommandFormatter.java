package format;

/**
 * Writes the lock id into spaced BLE commands after the opcode the builder holds.
 */
public abstract class CommandFormatter {

    /**
     * The trimmed bleId, then suffix, and the whole command so far: builder "14 ", id
     * " a1 b2 c3 d4 " and suffix " " give "14 a1 b2 c3 d4 ".
     */
    public static String appendBleId(String bleId, String suffix, StringBuilder builder) {
        builder.append(bleId.trim());
        builder.append(suffix);
        return builder.toString();
    }
}
