/*
 * Three named modes (NONE, ALL_JSON_OBJECTS, POLYMORPHIC); the enum carries no data or behavior of
 * its own.
 */
package app.jsonmodel;

public enum ClassDiscriminatorMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC
}
