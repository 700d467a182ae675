package com.manager.account.share;

/**
 * 设备分享管理
 */
public class ShareManager {

    /**
     * 分享操作的种类
     */
    public enum OPERATING {
    }

    /**
     * 分享请求的网络错误
     */
    public enum HTTP_ERROR {
    }
}
