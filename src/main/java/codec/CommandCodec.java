package codec;

import protocol.BleProtocolHelper;

/**
 * Frame and id text for the camera and parameter screens, in the forms BleProtocolHelper
 * describes.
 */
public abstract class CommandCodec {

    /**
     * A compact frame as spaced byte tokens: "51595A4E" gives "51 59 5A 4E".
     */
    public static String encodeCommand(String frame) {
        return BleProtocolHelper.toBleId(frame);
    }

    public static String toCommand(String frame) {
        return BleProtocolHelper.toBleId(frame);
    }

    /**
     * The spaced bleId without its spaces, as it follows the opcode of a SET_MENU value.
     */
    public static String encode(String bleId) {
        return BleProtocolHelper.toBleCode(bleId);
    }
}
