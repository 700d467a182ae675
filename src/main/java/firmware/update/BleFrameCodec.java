package firmware.update;

/**
 * Reads the fields of a lock's menu and status frames.
 */
public abstract class BleFrameCodec {

    /**
     * One hex byte of a frame: "0a" gives 10.
     */
    public static int parseHexByte(String hex) {
        return Integer.parseInt(hex, 16);
    }
}
