/*
 * Declares the presenter steps of QR-code network setup: pick the result server, make the random
 * value for the code, query the server for the device, then stop or release that query.
 */
package com.manager.device.bind.qrcode.contract;

/**
 * 二维码配网
 */
public interface QRConfigResultContract {

    interface IQRConfigResultPresenter {

        /**
         * 初始化查询配网结果的服务器，url为null时用默认地址
         */
        void initQrConfigServer(String url);

        /**
         * 生成二维码用的随机参数
         */
        String getQRConfigRandomUuid();

        /**
         * 向服务器查询扫码配网的设备
         */
        void getQRConfigDevInfo(String qrContent);

        void stopGetQRConfigDevInfo();

        void releaseGetQRConfigDevInfo();
    }
}
