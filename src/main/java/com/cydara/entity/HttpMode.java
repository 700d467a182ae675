package com.cydara.entity;

/**
 * 服务器模式：DEBUG 为测试服务器，RELEASE 为正式服务器
 */
public enum HttpMode {
    DEBUG,
    RELEASE
}
