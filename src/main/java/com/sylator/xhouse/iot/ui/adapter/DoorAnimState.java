/*
 * Plain mutable holder of door animation values; the left, right and egb update listeners each
 * write one of its fields on every frame.
 */
package com.sylator.xhouse.iot.ui.adapter;

public final class DoorAnimState {

    int doorNum;

    float rotationLeft;

    float rotationRight;

    int lastpro1;

    int lastpro2;

    float animLeft;

    float animRight;

    float animEgb;

    int doorLeft;

    int doorRight;

    int lastDoorLeft;

    int lastDoorRight;

    int hightSleepTime1;

    int hightSleepTime2;
}
