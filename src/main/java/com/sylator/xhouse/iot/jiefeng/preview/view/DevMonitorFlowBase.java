/*
 * Empty abstract base type with no members, state or behavior of its own.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

public abstract class DevMonitorFlowBase {
}
