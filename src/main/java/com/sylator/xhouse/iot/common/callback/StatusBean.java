/*
 * Plain data holder with public type, data and result fields that start at 0 and false.
 */
package com.sylator.xhouse.iot.common.callback;

public final class StatusBean {


    public int type;

    /**
     * 数据
     */
    public boolean data;


    public boolean result;
}
