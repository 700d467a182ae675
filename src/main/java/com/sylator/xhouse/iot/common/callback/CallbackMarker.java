/*
 * Empty interface with no methods, so implementing it adds nothing.
 */
package com.sylator.xhouse.iot.common.callback;

public interface CallbackMarker {
}
