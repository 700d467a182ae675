/*
 * Plain data holder with public int type and boolean data and result fields.
 */
package com.sylator.xhouse.iot.common.callback;

public final class StatusInfo {


    public int type;

    /**
     * 数据
     */
    public boolean data;


    public boolean result;
}
