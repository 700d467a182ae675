/*
 * Pairs an int type code with a boolean result; both are set by the constructor and stay publicly
 * writable.
 */
package com.sylator.xhouse.iot.entity;

public class RemoteRelayEvent {
    public int type;
    public boolean result;

    public RemoteRelayEvent(int type, boolean result) {
        this.type = type;
        this.result = result;
    }
}
