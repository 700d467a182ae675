package frame;

import protocol.BleProtocolHelper;

/**
 * Camera frames for the add-device screen, in the layout codec.HexCodec describes.
 */
public abstract class FrameCodec {

    /**
     * A compact frame as spaced byte tokens: "51595A4E" gives "51 59 5A 4E".
     */
    public static String formatFrame(String frame) {
        return BleProtocolHelper.toBleId(frame);
    }

    /**
     * A reply's command id, read low byte first: "1227" gives 10002.
     */
    public static int parseHexInt(String hex) {
        return BleProtocolHelper.hexToInt(hex);
    }
}
