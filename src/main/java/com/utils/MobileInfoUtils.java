/*
 * Makes a random identifier from a type-4 UUID with its dashes removed, leaving 32 hex characters.
 */
package com.utils;

import java.util.UUID;

/**
 * 手机信息
 */
public class MobileInfoUtils {

    /**
     * 随机UUID（不含横线）
     */
    public static String getRandomUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
