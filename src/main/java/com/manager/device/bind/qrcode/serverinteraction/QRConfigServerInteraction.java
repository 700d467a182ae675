/*
 * Declares a Retrofit endpoint, relative to the URL base, that POSTs to query with parameters B
 * and T.
 */
package com.manager.device.bind.qrcode.serverinteraction;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface QRConfigServerInteraction {
    String URL = "https://pairing.cloud.example/api/";


    /**
     * 通过二维码获取设备的信息
     *
     */
    @POST("query?")
     Call getQrAddDevInfo(@Query("B") String sig,@Query("T")long time);
}
