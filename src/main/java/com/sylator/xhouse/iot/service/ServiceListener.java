/*
 * An interface that declares no methods, so implementing it requires nothing.
 */
package com.sylator.xhouse.iot.service;

public interface ServiceListener {
}
