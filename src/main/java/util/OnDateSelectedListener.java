/*
 * Empty marker type for the date picker's listener field; it declares no methods.
 */
package util;

public interface OnDateSelectedListener{}
