/*
 * Lists the three possible results of a permission lookup: granted, denied or not found.
 */
package com.sylator.xhouse.iot.camera;

enum Permissions {
    GRANTED,
    DENIED,
    NOT_FOUND
}
