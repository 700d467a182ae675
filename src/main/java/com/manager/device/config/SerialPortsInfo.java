package com.manager.device.config;

/**
 * 串口透传的配置，随配置请求一起带上
 */
public class SerialPortsInfo {
}
