/*
 * Event carrying an integer type code for group list listeners.
 */
package com.sylator.xhouse.iot.common.callback;

public class GroupListEvent {
    public int type;
    public GroupListEvent(int type){
        this.type=type;
    }
}
