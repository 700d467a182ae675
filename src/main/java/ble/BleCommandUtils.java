package ble;

import protocol.BleProtocolHelper;

/**
 * Lock id forms, as BleProtocolHelper describes them.
 */
public abstract class BleCommandUtils {

    /**
     * The spaced bleId without its spaces, as it follows the opcode of a SET_MENU value.
     */
    public static String formatBleId(String bleId) {
        return BleProtocolHelper.toBleCode(bleId);
    }
}
