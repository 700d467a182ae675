/*
 * Wraps a 12-byte date buffer and an integer type, and turns the buffer into a hyphen-free string,
 * into text decoded with ByteArrayUtils.ToGB2312, or into a debug string.
 */
package com.lib.cloud;

import com.basic.ByteArrayUtils;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

import java.io.Serializable;

public class SDateType implements Serializable {
    public final static int NORMAL = 0;
    public final static int MARK = 1;
    public byte[] st_0_date = new byte[12];
    public int st_1_type;

    public SDateType() {
    }

    public String getDate() {
        // Every hyphen is removed, so text such as a-b-c becomes abc, and the result is logged
        // before it is returned.
        String string = ByteArrayUtils.ToString(st_0_date).replace("-", "");
        CameraLogUtils.logConcatError("date:", string, "SDateType");
        return string;
    }

    public String toName() {
        return ByteArrayUtils.ToGB2312(st_0_date, 0, st_0_date.length);
    }

    @Override
    public String toString() {
        return "SMediaFileInfo [st_0_name=" + ByteArrayUtils.ToString(st_0_date) + ", st_1_type=" + st_1_type + "]";
    }
}
