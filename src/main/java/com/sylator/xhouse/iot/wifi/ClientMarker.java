/*
 * Empty marker interface that declares no methods and requires nothing of implementers.
 */
package com.sylator.xhouse.iot.wifi;

public interface ClientMarker {
}
