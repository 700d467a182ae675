/*
 * Event with an integer type and two boolean flags, result and data, all public fields set by the
 * constructor and still assignable afterwards.
 */
package com.sylator.xhouse.iot.common.callback;

public class OnKeyBackEvent {
    public int type;
    public boolean result;
    public boolean data;
    public OnKeyBackEvent(int type, boolean result,boolean data){
        this.type=type;
        this.result=result;
        this.data=data;
    }
}
