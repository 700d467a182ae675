/*
 * Carries a fixed 64-byte name buffer and an integer type as public fields that callers fill
 * directly; toString renders the buffer through ByteArrayUtils.ToString.
 */
package com.lib.cloud;

import com.basic.ByteArrayUtils;

import java.io.Serializable;

public class SMediaFileInfo implements Serializable {

    public byte[] st_0_name = new byte[64];
    public int st_1_type;

    public SMediaFileInfo() {
    }

    @Override
    public String toString() {
        return "SMediaFileInfo [st_0_name=" + ByteArrayUtils.ToString(st_0_name) + ", st_1_type=" + st_1_type + "]";
    }
}
