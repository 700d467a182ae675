/*
 * Ordinals follow the declaration order, Add 0, Drop 1, Update 2, so reordering the constants
 * changes them.
 */
package com.cydara.entity;

/**
 * 设备同步的操作类型
 */
public enum OptionType {
    Add,
    Drop,
    Update
}
