/*
 * Empty interface with no methods; DefaultTaskParameter is passed where this type is held.
 */
package com.sylator.xhouse.iot.wifi.task;

public interface TaskParameter {
}
