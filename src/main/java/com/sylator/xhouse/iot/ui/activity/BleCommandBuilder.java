package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;

import protocol.BleProtocolHelper;

/**
 * Builds the lock parameter and card frames. With BLE control a parameter frame is spaced byte
 * tokens ("21 a1 b2 c3 d4 14") written to the controller; without it the frame is compact hex
 * ("21a1b2c3d414") sent as a SET_MENU value. A value entered as decimal text, or a choice index,
 * goes out as one hex byte. Card frames follow the layout CardCommandHelper describes.
 */
public abstract class BleCommandBuilder {

    public static String[] logAndSplit(String prefix, String text, String tag, String separator) {
        return CardCommandHelper.logAndSplit(prefix, text, tag, separator);
    }

    /**
     * Controller form: the trimmed bleId, separator, then the value as a hex byte.
     */
    public static void supplyId(String bleId, StringBuilder builder, String separator, String value, BleParametersSetListActivity activity) {
        builder.append(bleId.trim());
        builder.append(separator);
        builder.append(CommonUtils.formatHexByteString(value));
        BleParametersSetListActivity.writeCommandData(activity, builder.toString());
    }

    /**
     * SET_MENU form: the compact bleCode, then the value as a hex byte with no spaces.
     */
    public static void supplyIdSuffix(String bleId, StringBuilder builder, String value, BleParametersSetListActivity activity) {
        builder.append(BleProtocolHelper.toBleCode(bleId.trim()));
        builder.append(CommonUtils.formatHexByteString(value).trim());
        BleParametersSetListActivity.sendSetMenu(activity, builder.toString());
    }

    /**
     * Controller form: the choice index as a hex byte after the frame the builder holds.
     */
    public static void putDeviceExtrasOrShowBleParam(int choice, StringBuilder builder, BleParametersSetListActivity activity) {
        builder.append(CommonUtils.toHexByte(choice));
        BleParametersSetListActivity.writeCommandData(activity, builder.toString());
    }

    /**
     * SET_MENU form: the choice index as a hex byte with no spaces.
     */
    public static void showBleParamTrimmed(int choice, StringBuilder builder, BleParametersSetListActivity activity) {
        builder.append(CommonUtils.toHexByte(choice).trim());
        BleParametersSetListActivity.sendSetMenu(activity, builder.toString());
    }

    public static String appendCardType(BleCardListVo vo, StringBuilder builder, String suffix) {
        return CardCommandHelper.appendCardHead(vo, builder, suffix);
    }

    public static void appendCardNo(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        CardCommandHelper.appendCardNoPart(vo, start, end, builder, suffix);
    }

    public static String appendCardNoAndBuild(BleCardListVo vo, int start, int end, StringBuilder builder, String suffix) {
        return CardCommandHelper.appendCardNoRange(vo, start, end, builder, suffix);
    }

    public static void appendYearDigits(String text, int start, int end, StringBuilder builder) {
        CardCommandHelper.appendRange(text, start, end, builder);
    }

    public static String appendDatePartAndBuild(String text, StringBuilder builder) {
        return CardCommandHelper.appendHexAndBuild(text, builder);
    }
}
