/*
 * Declares an interface with no methods or constants.
 */
package util;

public interface Tag2 {
}
