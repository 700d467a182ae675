/*
 * Empty abstract class with no members and no behavior of its own.
 */
package com.sylator.xhouse.iot.common.callback;

public abstract class BaseCallbackHolder {
}
