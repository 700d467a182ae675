/*
 * Empty marker interface that declares no methods, so implementing it adds no behaviour on its
 * own.
 */
package util;

public interface PassWordInputListener {
}
