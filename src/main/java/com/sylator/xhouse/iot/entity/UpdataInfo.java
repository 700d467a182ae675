/*
 * Holds a record id, a user id and an isRemind integer flag.
 */
package com.sylator.xhouse.iot.entity;

public class UpdataInfo {
    private long id;
    private long userId;
    private int isRemind;
}
