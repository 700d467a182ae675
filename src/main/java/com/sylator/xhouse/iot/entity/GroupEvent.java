/*
 * Carries the result of a typed group operation. One constructor sets a boolean data value; the
 * other sets an integer error id.
 */
package com.sylator.xhouse.iot.entity;

public class GroupEvent {

    public GroupEvent(int type, boolean result, boolean data) {
        this.type = type;
        this.result = result;
        this.data = data;
    }

    /**
     * data is left false here, and the other constructor leaves errorId at 0.
     */
    public GroupEvent(int type, boolean result, int errorId) {
        this.type = type;
        this.result = result;
        this.errorId = errorId;
    }

    public int type;
    public boolean result;
    public boolean data;
    public int errorId;
}
