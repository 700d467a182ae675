/*
 * Declares no fields or methods of its own, whatever T is.
 */
package com.cydara.entity;

public class VasBaseResult<T> {
}
