/*
 * A final class with no members.
 */
package com.sylator.xhouse.iot.service;

public final class ServiceConstants {
}
