/*
 * Event carrying an integer type and a boxed, possibly null, group id for the home fragment.
 */
package com.sylator.xhouse.iot.common.callback;

public class HomeFragmentEvent {
    public int type;
    public Long groupId;
    public HomeFragmentEvent(int type,Long groupId){
        this.type=type;
        this.groupId=groupId;
    }
}
