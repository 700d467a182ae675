/*
 * Holds one public, mutable int type field that starts at 1.
 */
package com.sylator.xhouse.iot.common.callback;

public final class TypeHolder {
    public int type = 1;

}
