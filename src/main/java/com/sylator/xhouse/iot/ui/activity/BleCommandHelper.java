package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import protocol.BleProtocolHelper;

/**
 * Builds the parameter frames of the Chinese parameter list screen, in the two forms
 * BleCommandBuilder describes: spaced tokens written to the controller, or compact hex sent as a
 * SET_MENU value.
 */
public abstract class BleCommandHelper {

    public static String[] logAndSplit(String prefix, String text, String tag, String separator) {
        return CardCommandHelper.logAndSplit(prefix, text, tag, separator);
    }

    /**
     * The compact bleCode after the opcode the builder holds.
     */
    public static void appendBleId(String bleId, StringBuilder builder) {
        builder.append(BleProtocolHelper.toBleCode(bleId.trim()));
    }

    /**
     * Controller form: the trimmed bleId, separator, then the value as a hex byte.
     */
    public static void appendValueAndSendToController(String bleId, StringBuilder builder, String separator, String value, BleParametersCNSetListActivity activity) {
        builder.append(bleId.trim());
        builder.append(separator);
        builder.append(CommonUtils.formatHexByteString(value));
        BleParametersCNSetListActivity.sendBytesToController(activity, builder.toString());
    }

    /**
     * SET_MENU form: the compact bleCode, then the value as a hex byte with no spaces.
     */
    public static void appendValueAndSendMenu(String bleId, StringBuilder builder, String value, BleParametersCNSetListActivity activity) {
        appendBleId(bleId, builder);
        builder.append(CommonUtils.formatHexByteString(value).trim());
        BleParametersCNSetListActivity.sendMenuValue(activity, builder.toString());
    }

    public static void appendChoiceAndSendToController(int choice, StringBuilder builder, BleParametersCNSetListActivity activity) {
        builder.append(CommonUtils.toHexByte(choice));
        BleParametersCNSetListActivity.sendBytesToController(activity, builder.toString());
    }

    public static void appendChoiceAndSendMenu(int choice, StringBuilder builder, BleParametersCNSetListActivity activity) {
        builder.append(CommonUtils.toHexByte(choice).trim());
        BleParametersCNSetListActivity.sendMenuValue(activity, builder.toString());
    }

    /**
     * Day, hour, minute and second as hex bytes after the clock frame's year and month.
     */
    public static String appendTimeBytes(int day, StringBuilder builder, int hour, int minute, int second) {
        return CardCommandHelper.appendDateTime(day, builder, hour, minute, second);
    }
}
