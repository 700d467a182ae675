/*
 * Keeps server base URLs in writable static fields; REQUEST_URL copies RS_BASE_URL once at class
 * load, so it does not follow later changes to RS_BASE_URL.
 */
package com.manager.db;

/**
 * 服务器地址，XMFunSDKManager按所选服务器改写
 */
public class Define {

    public static String RS_BASE_URL = "https://rs.cloud.example/";

    public static String REQUEST_URL = RS_BASE_URL;
}
